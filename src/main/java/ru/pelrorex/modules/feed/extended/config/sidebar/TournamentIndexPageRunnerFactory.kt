/*
 * A sidebar factory that always builds a TournamentIndexPageRunner from the tournament, tournament
 * tag and sport ids in the TournamentEtalonConfig it holds.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class TournamentIndexPageRunnerFactory(
    private val config: TournamentEtalonConfig
) : ISidebarRunnerFactory {
    /**
     * The sidebarItemConfig argument is unused, so every call yields a runner for the same
     * configured tournament.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return TournamentIndexPageRunner(
            config.tournamentId,
            config.tournamentTagId,
            config.sportId
        )
    }
}
