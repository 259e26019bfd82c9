/*
 * Sidebar adapter that offers at most one non-selectable "our apps" drawer item. Two function
 * flags decide whether the item shows at all. Choosing the item, by position or by id, opens the
 * our apps screen through SettingsNavigator with the router's context. The sidebar item config
 * comes in at runtime through the assisted factory, and everything else comes from the graph.
 */
package ru.pelrorex.modules.settings.runners

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem

class OurAppsSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val funcConfig: FunctionsConfig,
    private val router: MainRouter,
    private val settingsNavigator: SettingsNavigator
) : SidebarAdapter(sidebarItemConfig) {

    companion object;

    /**
     * The position, item type and ctx are ignored, so every call returns a new item with the same
     * icon, tint and name.
     */
    override fun getItemForPosition(ctx: Context?, position: Int, itemType: Int): AbstractDrawerItem<*, *> {
        return DrawerItem()
            .withSelectable(false)
            .withIcon(R.drawable.ic_sidebar_our_apps)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.accent)
            .withName(R.string.sidebar_our_apps)
    }

    override fun getItemType(position: Int): Int {
        return 0
    }

    override fun getItemsCount(): Int {
        // Both flags must be true. For example, if enableOurApps is true and showOurAppsInSidebar
        // is false, the count is 0 and no item is shown.
        return if (funcConfig.enableOurApps && funcConfig.showOurAppsInSidebar) 1 else 0
    }

    override fun onSidebarItemChosen(position: Int, extras: Bundle?): Boolean {
        settingsNavigator.openOurApps(router.context)

        // Returns false after navigating, for any position.
        return false
    }

    /**
     * With at most one item, every id maps to position 0.
     */
    override fun getPositionById(id: Long): Int {
        return 0
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        // A choice by id goes through the same position path with no extras, so both paths do the
        // same thing.
        return onSidebarItemChosen(getPositionById(id), null)
    }

    // Builds the adapter from the sidebar item config; the coroutine scope is not needed here
    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): SidebarAdapter {
            return create(sidebarItemConfig)
        }

        /**
         * Dagger generates this method, filling the other constructor parameters from the graph.
         */
        abstract fun create(sidebarItemConfig: SidebarItemConfig): OurAppsSidebarAdapter
    }
}
