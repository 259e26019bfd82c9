/*
 * Opens the team stats screen as a standalone sidebar screen for the team set in the injected
 * TeamEtalonConfig. Factory implements ISidebarRunnerFactory by ignoring the SidebarItemConfig it
 * receives. It then builds a runner with no assisted arguments, so every value comes from the
 * injected config.
 */
package ru.pelrorex.modules.match.runners.sidebar.team

import android.os.Bundle
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.match.ui.fragments.team.TeamStatsFragment

class TeamStatsSidebarRunner @AssistedInject constructor(
    private val config: TeamEtalonConfig
) : IRunner {

    override fun run(router: IRouter, data: Bundle?) {
        // categoryId is filled from the config's sportId, and the data bundle is ignored.
        router.showFragment(TeamStatsFragment.newInstance(
            teamId = config.teamId,
            tagId = config.teamTagId,
            categoryId = config.sportId,
            fromSidebar = true,
            isStandalone = true
        ))
    }

    companion object {}

    @AssistedFactory
    abstract class Factory: ISidebarRunnerFactory {
        override fun build(config: SidebarItemConfig): IRunner = build()

        abstract fun build(): TeamStatsSidebarRunner
    }
}
