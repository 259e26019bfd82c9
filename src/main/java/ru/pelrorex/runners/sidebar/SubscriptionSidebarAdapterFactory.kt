/*
 * Creates one SubscriptionSidebarAdapter per sidebar item config, sharing the router and
 * ShowAdHolder given at construction across every adapter it builds. The coroutine scope argument
 * is accepted but not passed to the adapter.
 */
package ru.pelrorex.runners.sidebar

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ads.ShowAdHolder

class SubscriptionSidebarAdapterFactory(
    private val router: IRouter,
    private val showAd: ShowAdHolder,
) : ISidebarItemAdapterFactory {

    override fun build(
        sidebarItemConfig: SidebarItemConfig,
        coroutineScope: CoroutineScope,
        ): SidebarAdapter = SubscriptionSidebarAdapter(sidebarItemConfig, router, showAd)

    companion object

}
