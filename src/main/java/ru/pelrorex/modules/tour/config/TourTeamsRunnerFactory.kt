package ru.pelrorex.modules.tour.config

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.IRunnerFactory

/** Builds the runner that shows the tournament tour's teams (TourTeamsActivity's "tour_teams"). */
class TourTeamsRunnerFactory : IRunnerFactory {

    override fun build(): IRunner = TourTeamsRunner()
}
