package ru.pelrorex.modules.statuses.runners.sidebar

import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * The right-now item of a tournament's app: the statuses tagged with the tournament.
 */
class TournamentRightNowSidebarRunnerFactory(private val config: TournamentEtalonConfig) : ISidebarRunnerFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner = RightNowRunner(config.tournamentTagId)
}
