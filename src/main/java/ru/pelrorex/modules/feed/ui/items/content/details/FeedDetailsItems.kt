package ru.pelrorex.modules.feed.ui.items.content.details

import ru.pelrorex.modules.core.ui.items.Item

/**
 * The items built from a document's details: its tags, shown under the body, and the related
 * documents with their section title.
 */
class FeedDetailsItems(tags: List<Item>, related: List<Item>) {
    val tagItems: List<Item> = tags
    val relatedFeedItems: List<Item> = related
}
