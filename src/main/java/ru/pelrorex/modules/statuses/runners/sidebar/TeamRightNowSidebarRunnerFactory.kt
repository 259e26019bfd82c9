package ru.pelrorex.modules.statuses.runners.sidebar

import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

/**
 * The right-now item of a team's app: the statuses tagged with the team.
 */
class TeamRightNowSidebarRunnerFactory(private val config: TeamEtalonConfig) : ISidebarRunnerFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner = RightNowRunner(config.teamTagId)
}
