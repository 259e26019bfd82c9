/*
 * Builds the sidebar runner for the tournament news feed. The sidebar item config is not
 * consulted; the tournament id and tag id both come from the injected TournamentEtalonConfig. The
 * resulting NewsFeedSidebarRunner is marked as ETALON_TOURNAMENT and shares the injected
 * TagFeedNavigator, so every build call yields a runner with the same values.
 */
package ru.pelrorex.modules.feed.config.sidebar

import javax.inject.Inject

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator

class TournamentNewsFeedSidebarRunnerFactory @Inject constructor(
    private val config: TournamentEtalonConfig,
    private val tagFeedNavigator: TagFeedNavigator
) : ISidebarRunnerFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        return NewsFeedSidebarRunner(
            tagFeedNavigator = tagFeedNavigator,
            applicationType = ApplicationType.ETALON_TOURNAMENT,
            id = config.tournamentId,
            tagId = config.tournamentTagId
        )
    }
}
