/*
 * Starts the tournament variant of the tour by launching TournamentTourActivity from the router's
 * context, and does not forward the bundle.
 */
package ru.pelrorex.modules.tour.config

import android.os.Bundle
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.tour.tournament.ui.activity.TournamentTourActivity

class TourTournamentRunner : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        TournamentTourActivity.start(router.context)
    }
}
