/*
 * Sidebar adapter for a single settings drawer item. A click tracks an analytics event and then
 * opens main preferences on the screen held in the companion's screenToOpen. After opening, that
 * value goes back to MAIN. A choice by id opens the same way but does not track the click.
 */
package ru.pelrorex.modules.settings.runners

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem
import ru.pelrorex.modules.core.util.SettingsScreenId
import ru.pelrorex.modules.settings.R

class SettingsSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val router: MainRouter,
    private val settingsNavigator: SettingsNavigator,
    private val analytics: Analytics
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Every position gets the same badge item, because the count is fixed at one.
     */
    override fun getItemForPosition(context: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *> {
        return CustomBadgeDrawerItem()
            .withSelectable(false)
            .withIcon(R.drawable.ic_sidebar_settings)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.accent)
            .withName(R.string.sidebar_preferences)
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun getItemsCount(): Int {
        return 1
    }

    override fun onSidebarItemChosen(position: Int, extras: Bundle?): Boolean {
        // Only this path reports a click to analytics; onSidebarItemChosenById skips tracking.
        analytics.track(SidebarEvents.ClickSettings(), MainAppLinks.Sidebar())
        openSettings()
        return false
    }

    /**
     * The id is ignored; any id opens settings.
     */
    override fun onSidebarItemChosenById(id: Long): Boolean {
        openSettings()
        return false
    }

    private fun openSettings() {
        // screenToOpen is read before the reset, so a value set elsewhere affects only the next
        // opening. For example, if it is set to some screen X, the first click opens X, and the
        // second click opens MAIN.
        settingsNavigator.openMainPreferences(router.context, screenToOpen)
        screenToOpen = SettingsScreenId.MAIN
    }

    /**
     * Because the value lives in the companion, every instance of the adapter reads and resets the
     * same value.
     */
    companion object {
        // Screen opened on the next settings click; reset to MAIN after each opening
        var screenToOpen: SettingsScreenId = SettingsScreenId.MAIN
    }

    // Builds the adapter from the sidebar item config; the coroutine scope is not needed here
    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        /**
         * The coroutine scope is dropped, and Dagger fills the rest of the constructor when create
         * is called.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
            return create(sidebarItemConfig)
        }

        abstract fun create(sidebarItemConfig: SidebarItemConfig): SettingsSidebarAdapter
    }
}
