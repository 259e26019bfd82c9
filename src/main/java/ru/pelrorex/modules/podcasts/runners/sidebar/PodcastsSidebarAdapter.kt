/*
 * Supplies one sidebar drawer entry that opens the podcasts screen, and shows it only when the
 * functions config enables podcasts. Choosing the entry by position or by id routes a new podcasts
 * fragment through the main router, and only the position path also records an analytics click. A
 * tab requested earlier through the companion setter is shared by all instances, handed to the
 * fragment once and then cleared. Instances come from Dagger assisted injection through the nested
 * factory, which drops the coroutine scope it is given.
 */
package ru.pelrorex.modules.podcasts.runners.sidebar

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import android.content.Context
import android.os.Bundle

import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.sidebar.DrawerItem
import ru.pelrorex.modules.podcasts.R
import ru.pelrorex.modules.podcasts.ui.fragments.PodcastsFragment
import ru.pelrorex.modules.podcasts.util.PodcastsTabId

class PodcastsSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    private val functionsConfig: FunctionsConfig,
    private val router: MainRouter,
    private val analytics: Analytics
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Builds a fresh selectable item with an accent-tinted podcast icon on each call. The cast to
     * PrimaryDrawerItem lets the chain end with withName on that type, and it throws at runtime if
     * the builder result is not one.
     */
    override fun getItemForPosition(ctx: Context, position: Int, itemType: Int): AbstractDrawerItem<*, *> {
        return (DrawerItem()
                .withSelectable(true)
                .withIconTintingEnabled(true)
                .withSelectedIconColorRes(R.color.accent)
                .withIcon(R.drawable.ic_sidebar_podcast) as PrimaryDrawerItem)
                .withName(R.string.sidebar_podcasts)
    }

    override fun getItemsCount(): Int {
        // A count of 0 hides the entry entirely, and otherwise the only position is 0.
        return if (functionsConfig.isPodcastsEnabled) 1 else 0
    }

    override fun onSidebarItemChosen(position: Int, extras: Bundle?): Boolean {
        // Tracking happens here only, so openings by id are not counted as sidebar clicks.
        analytics.track(SidebarEvents.ClickPodcasts(), MainAppLinks.Sidebar())
        openPodcasts()
        return false
    }

    override fun onSidebarItemChosenById(itemId: Long): Boolean {
        openPodcasts()
        return false
    }

    /**
     * Consumes the pending tab, so the next opening passes null unless the setter is called again
     * in between.
     */
    private fun openPodcasts() {
        router.showFragment(PodcastsFragment.newInstance(tabToOpen))
        tabToOpen = null
    }

    /**
     * There is a single item, so one type covers every position.
     */
    override fun getItemType(position: Int): Int {
        return 0
    }

    companion object {

        // Tab to open on the next sidebar click; reset once used
        private var tabToOpen: PodcastsTabId? = null

        /**
         * The value is stored in the companion, so it applies to whichever instance opens podcasts
         * next, by either path.
         */
        fun setTabToOpen(tabToOpen: PodcastsTabId?) {
            PodcastsSidebarAdapter.tabToOpen = tabToOpen
        }

    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {

        /**
         * The coroutine scope is ignored and the call goes to the Dagger-generated one-argument
         * build.
         */
        override fun build(sidebarItemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): PodcastsSidebarAdapter {
            return build(sidebarItemConfig)
        }

        abstract fun build(sidebarItemConfig: SidebarItemConfig): PodcastsSidebarAdapter

    }

}
