/*
 * Matches an item to this delegate by its viewType alone, ignoring the item list and position.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.FeedItem

internal object RecommenderArticleAdapterDelegate2ViewTypeMatcher :
    (Item, List<Item>, Int) -> Boolean by {
        item, _, _ -> item.viewType == FeedItem.VIEW_TYPE_RECOMMENDER_ARTICLE_2
}
