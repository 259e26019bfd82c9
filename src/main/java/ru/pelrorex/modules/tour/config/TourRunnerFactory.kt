/*
 * Chooses which tour runner the app gets: the tournament tour when the config is flagged as the
 * tournament etalon, and the regular tour otherwise.
 */
package ru.pelrorex.modules.tour.config

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.IRunnerFactory
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTournamentEtalon

class TourRunnerFactory(private val config: ApplicationConfig) : IRunnerFactory {

    /**
     * The flag is read on each build call, not once at construction.
     */
    override fun build(): IRunner = if (config.isTournamentEtalon) {
        TourTournamentRunner()
    } else {
        TourRunner()
    }

    companion object
}
