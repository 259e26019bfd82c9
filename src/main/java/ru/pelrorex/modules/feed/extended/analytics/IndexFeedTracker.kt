/*
 * Single entry point that fans each index feed view or click out to the specialised trackers. A
 * view goes to six trackers in turn with the visible item, and the block tracker also gets the
 * whole list. A feed item click goes to the bandit and block trackers; post editor and world cup
 * clicks go only to their own tracker.
 */
package ru.pelrorex.modules.feed.extended.analytics

import javax.inject.Inject
import ru.pelrorex.modules.ads.analytics.AdsViewTracker
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.worldcup.analytics.WorldCupBannerTracker

class IndexFeedTracker @Inject constructor(
    private val teaserViewTracker: TeaserViewTracker,
    private val banditTracker: BanditSupertopTracker,
    private val postEditorCtaTracker: PostEditorCtaTracker,
    private val adsViewTracker: AdsViewTracker,
    private val blockTracker: IndexFeedBlockTracker,
    private val worldCupBannerTracker: WorldCupBannerTracker
) {

    fun trackView(items: List<Item>, firstVisiblePosition: Int, visibleItem: Item, appLink: AppLink) {
        teaserViewTracker.track(visibleItem, appLink)
        banditTracker.trackTeaserView(visibleItem)
        adsViewTracker.track(visibleItem, appLink)
        postEditorCtaTracker.trackView(visibleItem, appLink)
        // The block tracker only stores the app link on scroll; its events come from clicks.
        blockTracker.trackScroll(items, firstVisiblePosition, appLink)
        worldCupBannerTracker.trackView(visibleItem, appLink)
    }

    fun trackFeedItemClick(items: List<Item>, feed: FeedItem, appLink: AppLink) {
        // The bandit win is recorded before the block event for the same click.
        banditTracker.trackClick(feed)
        blockTracker.trackFeedItemClick(items, feed, appLink)
    }

    fun trackPostEditorCtaClick(appLink: AppLink) {
        postEditorCtaTracker.trackClick(appLink)
    }

    fun trackWorldCupItemClick(appLink: AppLink) {
        worldCupBannerTracker.trackClick(appLink)
    }
}
