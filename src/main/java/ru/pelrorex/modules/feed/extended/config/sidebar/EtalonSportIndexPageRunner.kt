/*
 * Opens the index feed for the sport id that is read from the sport config once, at construction.
 * The Factory ignores the sidebar item config and delegates to its no-argument build.
 */
package ru.pelrorex.modules.feed.extended.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.extended.ui.fragments.index.IndexFeedFragment

class EtalonSportIndexPageRunner(sportEtalonConfig: SportEtalonConfig) : IRunner {
    private val sportId: Long = sportEtalonConfig.sportId

    override fun run(router: IRouter, bundle: Bundle?) {
        router.showFragment(IndexFeedFragment.newInstance(sportId, false))
    }

    abstract class Factory : ISidebarRunnerFactory {
        /**
         * The item config is dropped, so every sidebar item built by this factory opens the same
         * sport feed.
         */
        override fun build(config: SidebarItemConfig): EtalonSportIndexPageRunner = build()

        abstract fun build(): EtalonSportIndexPageRunner
    }
}
