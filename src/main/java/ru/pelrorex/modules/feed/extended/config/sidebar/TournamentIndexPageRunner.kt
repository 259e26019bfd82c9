/*
 * Opens a tournament feed as a sidebar page. Tournament id, tournament tag id and sport id are
 * copied from the injected tournament config once, at construction, and later passed as source
 * params. On run, the lazily resolved navigator creates a fragment with root navigation allowed
 * and the sidebar feed title, and the router shows it. Dagger implements the Factory.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.os.Bundle

import dagger.Lazy

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.navigator.TournamentFeedNavigator
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams

class TournamentIndexPageRunner @AssistedInject constructor(
    config: TournamentEtalonConfig,
    private val tournamentFeedNavigator: Lazy<TournamentFeedNavigator>,
) : IRunner {
    private val tournamentId: Long = config.tournamentId
    private val tournamentTagId: Long = config.tournamentTagId
    private val sportId: Long = config.sportId

    override fun run(router: IRouter, bundle: Bundle?) {
        val sourceParams = TournamentFeedSourceParams(tournamentId, tournamentTagId, sportId)
        // get() resolves the navigator on the first run, not when the runner is built.
        router.showFragment(tournamentFeedNavigator.get().createFragment(
            sourceParams = sourceParams,
            allowRootNavigation = true,
            titleRes = R.string.sidebar_feed
        ))
    }

    @AssistedFactory
    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The item config is ignored; build() needs no assisted arguments.
         */
        override fun build(config: SidebarItemConfig): TournamentIndexPageRunner = build()

        abstract fun build(): TournamentIndexPageRunner
    }
}
