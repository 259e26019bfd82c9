/*
 * Predicate matching the first recommender article view type; it ignores the list and the
 * position.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.FeedItem

internal val IsRecommenderArticle1 =
    { item: Item, _: List<Item>, _: Int -> item.viewType == FeedItem.VIEW_TYPE_RECOMMENDER_ARTICLE_1 }
