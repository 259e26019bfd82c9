/*
 * Opens the news feed for the app's sport from the sidebar. The Factory discards the item config
 * and hands SportEtalonConfig.sportId to the runner, which passes it with false to
 * NewsFragment.newInstance on each run.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment

class EtalonSportNewsFeedSidebarRunner(
    private val sportId: Long
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        router.showFragment(NewsFragment.newInstance(sportId, false))
    }

    class Factory(
        private val config: SportEtalonConfig
    ) : ISidebarRunnerFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
            return EtalonSportNewsFeedSidebarRunner(config.sportId)
        }
    }
}
