/*
 * Shows the blogs screen for the app's sport when its sidebar item is picked. The Factory takes
 * the id from SportEtalonConfig.sportId and ignores the item config, and run passes that id with
 * false to BlogsFragment.newInstance.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.os.Bundle

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.IRunner
import ru.pelrorex.modules.core.config.app.SportEtalonConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarRunnerFactory
import ru.pelrorex.modules.feed.ui.fragments.BlogsFragment

class BlogsSidebarRunner(
    private val categoryId: Long
) : IRunner {

    override fun run(router: IRouter, bundle: Bundle?) {
        router.showFragment(BlogsFragment.newInstance(categoryId, false))
    }

    class Factory(
        private val config: SportEtalonConfig
    ) : ISidebarRunnerFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig): IRunner {
            return BlogsSidebarRunner(config.sportId)
        }
    }
}
