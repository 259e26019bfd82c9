/*
 * Sends a view event for each teaser feed entry to analytics and to the recommender. This happens
 * at most once per post id for the lifetime of the tracker instance.
 */
package ru.pelrorex.modules.feed.analytics.helper

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.TeaserEvents
import ru.pelrorex.modules.feed.api.RecommenderInteraction
import ru.pelrorex.modules.feed.api.helper.RecommenderHelper
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.ui.items.TeaserItem

class TeaserViewTracker @Inject constructor(
        private val analytics: Analytics,
        private val recommenderHelper: RecommenderHelper
) {

    private val trackedIds = mutableSetOf<Long>()

    fun track(item: Item, appLink: AppLink?, data: Map<String, Any?>? = null) {
        if (item !is TeaserItem) return
        val feed = item.teaserFeed ?: return

        // Items with no feed, or with a post id of zero or less, are skipped and not remembered.
        val postId = feed.postId.takeIf { it > 0 } ?: return
        if (postId in trackedIds) return

        trackToAnalytics(feed, appLink, data)
        trackToRecommender(feed, item)

        // The id is stored only after both sends, so if either send throws, the teaser can be
        // tracked again later.
        trackedIds += postId
    }

    private fun trackToAnalytics(feed: Feed, appLink: AppLink?, data: Map<String, Any?>?) {
        analytics.track(event = TeaserEvents.ViewTeaser(feed),
                link = appLink,
                data = data)
    }

    private fun trackToRecommender(feed: Feed, item: Item) {
        recommenderHelper.sendData(RecommenderInteraction.forTeaserView(feed, item))
    }

}
