/*
 * Forwards every item view to the teaser tracker. When post tracking is switched on, it also
 * reports the first view of each blog post.
 */
package ru.pelrorex.modules.feed.analytics

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.ui.items.FeedItem

class FeedListTracker @Inject constructor(
    private val teaserViewTracker: TeaserViewTracker,
    private val analytics: Analytics,
) {
    /**
     * Holds the feed ids of blog posts already reported. Nothing in this class removes them, so
     * each post is reported at most once per tracker instance.
     */
    private val shownPosition = mutableSetOf<Long>()

    var trackPostItemViews: Boolean = false

    fun trackView(item: Item, appLink: AppLink) {
        teaserViewTracker.track(item, appLink)

        if (trackPostItemViews && item is FeedItem) {
            if (item.docType == DocType.BLOG_POST && !shownPosition.contains(item.feedId)) {
                shownPosition += item.feedId
                analytics.track(FeedEvents.ViewPostFeedItem(item), appLink)
            }
        }
    }
}
