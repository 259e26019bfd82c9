/*
 * Opens a team feed as a sidebar page, using team id, team tag id and sport id that are copied
 * from the injected team config at construction. On run it builds source params that include
 * matches without a matches section name. It then asks the lazily resolved navigator for a
 * fragment that allows root navigation and uses the sidebar feed title. Dagger implements the
 * Factory, whose no-argument build takes no assisted values.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.os.Bundle

import dagger.Lazy

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.navigator.TeamFeedNavigator
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams

class EtalonTeamIndexPageRunner @AssistedInject constructor(
    config: TeamEtalonConfig,
    private val navigator: Lazy<TeamFeedNavigator>,
) : IRunner {
    private val teamId: Long = config.teamId
    private val teamTagId: Long = config.teamTagId
    private val sportId: Long = config.sportId

    override fun run(router: IRouter, bundle: Bundle?) {
        // The navigator is resolved on the first run, not when the runner is built.
        router.showFragment(navigator.get().createFragment(
            sourceParams = TeamFeedSourceParams(
                teamId,
                teamTagId,
                sportId,
                true,
                withMatches = true,
                withMatchesSectionName = false
            ),
            allowRootNavigation = true,
            titleRes = R.string.sidebar_feed
        ))
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The sidebar item config is ignored; all inputs come from the injected team config.
         */
        override fun build(config: SidebarItemConfig): EtalonTeamIndexPageRunner = build()

        abstract fun build(): EtalonTeamIndexPageRunner
    }
}
