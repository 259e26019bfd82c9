package ru.pelrorex.modules.feed.ui.builders

import javax.inject.Inject
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.ui.items.FeedItem

/**
 * Builds the list items of recommended documents: feed items marked as recommendations, so taps
 * on them are reported to the recommender.
 */
class RecommenderItemsBuilder @Inject constructor(private val feedItemBuilder: FeedItemBuilder) {

    /** Only news, articles, posts and videos can be recommended; another type throws. */
    fun buildArticle(feed: Feed): FeedItem = requireNotNull(feedItemBuilder.build(feed, recommendation = true)) {
        "No item for a recommended document of type ${feed.docTypeId}"
    }
}
