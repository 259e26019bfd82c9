/*
 * Creates a NewsFeedSidebarRunner for team apps, fixing the application type to ETALON_TEAM so the
 * runner builds a TEAM tag applink. It passes teamId and teamTagId from TeamEtalonConfig
 * regardless of the sidebar item config.
 */
package ru.pelrorex.modules.feed.config.sidebar

import javax.inject.Inject

import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.navigator.TagFeedNavigator

class TeamNewsFeedSidebarRunnerFactory @Inject constructor(
    private val config: TeamEtalonConfig,
    private val tagFeedNavigator: TagFeedNavigator
) : ISidebarRunnerFactory {

    override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
        // teamTagId, not teamId, is what the runner uses to load and link the feed.
        return NewsFeedSidebarRunner(tagFeedNavigator, ApplicationType.ETALON_TEAM, config.teamId, config.teamTagId)
    }
}
