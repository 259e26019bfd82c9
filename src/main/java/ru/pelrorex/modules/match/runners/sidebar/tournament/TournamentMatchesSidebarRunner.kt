/*
 * Opens the sidebar's tournament calendar through the router and chooses the fragment from the
 * injected config on each run call. The bundle argument is not used.
 */
package ru.pelrorex.modules.match.runners.sidebar.tournament

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.match.ui.fragments.TagCalendarFragment
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.fragments.tournament.UberTournamentCalendarFragment

class TournamentMatchesSidebarRunner(
    private val config: TournamentEtalonConfig,
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        // Any positive uberTournamentTagId selects the uber-tournament calendar. Zero or a
        // negative id falls back to a tag calendar for the tournament's own id and tag, flagged as
        // opened from the sidebar.
        router.showFragment(
            if (config.uberTournamentTagId > 0L) {
                UberTournamentCalendarFragment.newInstance()
            } else {
                TagCalendarFragment.newInstance(
                    TagCalendarParams.Tournament(
                        config.tournamentId,
                        config.tournamentTagId,
                    ),
                    fromSidebar = true,
                )
            }
        )
    }
}
