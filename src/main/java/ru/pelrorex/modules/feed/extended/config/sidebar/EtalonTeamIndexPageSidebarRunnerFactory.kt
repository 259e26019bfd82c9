/*
 * A sidebar factory that always builds an EtalonTeamIndexPageRunner from the team, team tag and
 * sport ids in the TeamEtalonConfig it was given.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory

class EtalonTeamIndexPageSidebarRunnerFactory(
    private val config: TeamEtalonConfig
) : ISidebarRunnerFactory {
    /**
     * The sidebar item config is ignored, so every sidebar item built here gets a runner for the
     * same configured team.
     */
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return EtalonTeamIndexPageRunner(
            config.teamId,
            config.teamTagId,
            config.sportId
        )
    }
}
