/*
 * Factory for the notifications sidebar adapter. Each build call creates a new adapter from the
 * given item config, wired to the same router and badge counter that the factory holds.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter
import kotlinx.coroutines.CoroutineScope

class NotificationSidebarAdapterFactory(
    private val router: IRouter,
    private val badgeCounter: BadgeCounter,
    auth: AuthManager
) : ISidebarItemAdapterFactory {

    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter {
        return NotificationSidebarAdapter(sidebarItemConfig, router, badgeCounter)
    }
}
