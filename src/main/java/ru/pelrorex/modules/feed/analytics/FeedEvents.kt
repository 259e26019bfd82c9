/*
 * Builds the feed view event for a blog post, valued blog_post/ plus its feed id.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.feed.ui.items.FeedItem

object FeedEvents {

    fun ViewPostFeedItem(feedItem: FeedItem) = SimpleEvent(
        event = "view",
        value = "blog_post/${feedItem.feedId}",
    )

}
