/*
 * Builds the single bookmarks entry in the sidebar drawer and routes taps to the bookmarks pager.
 * When the history onboarding asks for a badge, the item gets a "new" badge whose click closes the
 * sidebar on MainActivity and opens the history tab. One coroutine also waits for the first
 * onboarding open event so it can refresh the item. A tab requested through setTabToOpen is shared
 * across instances and is consumed by the next open.
 */
package ru.pelrorex.modules.feed.config.sidebar

import android.content.Context
import android.os.Bundle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import com.mikepenz.materialdrawer.model.AbstractDrawerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

import ru.pelrorex.modules.core.analytics.SidebarEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.MainAppLinks
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.sidebar.CustomBadgeDrawerItem
import ru.pelrorex.modules.core.ui.sidebar.NewBadgeStyle
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.fragments.BookmarksPagerFragment
import ru.pelrorex.modules.feed.util.FeedHistorySidebarOnboarding
import ru.pelrorex.modules.feed.util.tabs.BookmarkTabId

class BookmarksSidebarAdapter @AssistedInject constructor(
    @Assisted sidebarItemConfig: SidebarItemConfig,
    @Assisted private val coroutineScope: CoroutineScope,
    private val router: MainRouter,
    private val analytics: Analytics,
    private val feedHistoryOnboarding: FeedHistorySidebarOnboarding
) : SidebarAdapter(sidebarItemConfig) {

    /**
     * Prevents launching another collector each time the drawer item is rebuilt. It stays non-null
     * after the first launch, even once the take(1) flow completes, so later rebuilds never
     * collect again.
     */
    private var feedHistoryOpenEventsJob: Job? = null

    override fun getItemsCount(): Int = 1

    override fun getItemType(position: Int): Int = 0

    override fun getItemForPosition(context: Context, position: Int, type: Int): AbstractDrawerItem<*, *> {
        val item = CustomBadgeDrawerItem()
        item.withIcon(R.drawable.ic_sidebar_bookmarks)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.accent)
            .withName(R.string.sidebar_bookmarks)

        val shouldShowBadge = feedHistoryOnboarding.shouldShowBadge()
        if (shouldShowBadge) {
            item.withBadgeStyle(NewBadgeStyle())
                .withBadge(R.string.sidebar_badge_new)
            item.withOnBadgeClickListener {
                    (router.context as? MainActivity)?.toggleSidebar()
                    openBookmarks(BookmarkTabId.HISTORY)
                }

            // take(1) ends collection after the first open event. notifyDataSetChange then
            // rebuilds the item, and shouldShowBadge decides again whether the badge is drawn.
            if (feedHistoryOpenEventsJob == null) {
                feedHistoryOpenEventsJob = feedHistoryOnboarding.openEvents.take(1)
                    .onEach { notifyDataSetChange() }
                    .launchIn(coroutineScope)
            }
        }

        return item
    }

    override fun onSidebarItemChosen(position: Int, bundle: Bundle?): Boolean {
        // Only a tap by position is tracked in analytics; choosing by id opens bookmarks without
        // an event.
        analytics.track(SidebarEvents.ClickBookmarks(), MainAppLinks.Sidebar())
        openBookmarks()
        return false
    }

    override fun onSidebarItemChosenById(id: Long): Boolean {
        openBookmarks()
        return false
    }

    /**
     * The default is read at call time, so a pending tab is used once and then cleared. For
     * example, setTabToOpen(HISTORY) followed by a sidebar tap opens HISTORY, and the next tap
     * passes null. The badge click passes HISTORY explicitly but still clears any pending tab.
     */
    private fun openBookmarks(
        tabId: BookmarkTabId? = tabToOpen
    ) {
        router.showFragment(BookmarksPagerFragment.newInstance(tabId))
        tabToOpen = null
    }

    @AssistedFactory
    abstract class Factory : ISidebarItemAdapterFactory {
        abstract override fun build(itemConfig: SidebarItemConfig, coroutineScope: CoroutineScope): BookmarksSidebarAdapter
    }

    companion object {
        /**
         * Kept in the companion object, so it is shared by all adapter instances and stays set
         * until some adapter opens bookmarks.
         */
        private var tabToOpen: BookmarkTabId? = null

        fun setTabToOpen(id: BookmarkTabId?) {
            tabToOpen = id
        }
    }
}
