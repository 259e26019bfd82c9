/*
 * Builds a SettingsSidebarAdapter for each sidebar item config. Every adapter built by one factory
 * gets the same router and push-settings onboarding instance that the factory holds.
 */
package ru.pelrorex.runners.sidebar

import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.push.NewPushSettingsOnboarding
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import kotlinx.coroutines.CoroutineScope

class SettingsSidebarAdapterFactory(
        private val router: IRouter,
        private val pushSettingsOnboarding: NewPushSettingsOnboarding
) : ISidebarItemAdapterFactory {
    override fun build(sidebarItemConfig: SidebarItemConfig, scope: CoroutineScope): SidebarAdapter = SettingsSidebarAdapter(sidebarItemConfig, router, pushSettingsOnboarding)
}
