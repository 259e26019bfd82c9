/*
 * Implements ISidebarItemAdapterFactory by building a PodcastsSidebarAdapter from the item config
 * plus the functions config, router and preferences held since construction.
 */
package ru.pelrorex.modules.podcasts.runners.sidebar

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.user.AppPreferences

class PodcastsSidebarAdapterFactory(
    private val functionsConfig: FunctionsConfig,
    private val router: IRouter,
    private val prefs: AppPreferences
) : ISidebarItemAdapterFactory {

    override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
        // The coroutine scope is accepted but not passed to the adapter, and each call yields a
        // new adapter.
        return PodcastsSidebarAdapter(sidebarItemConfig, functionsConfig, router, prefs)
    }
}
