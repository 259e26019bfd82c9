/*
 * Builds personal feed view and click events whose value is the document type name and id joined
 * by a slash, for example a type name T and id 42 give "T/42".
 */
package ru.pelrorex.modules.feed.extended.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.statuses.ui.items.StatusItem

object PersonalFeedEvents {

    fun ViewPersonalFeedItem(item: Item): SimpleEvent {
        // Items that are neither statuses nor feed items give SimpleEvent.EMPTY instead of an
        // event.
        return buildEventValue(item)?.let { value -> SimpleEvent("feed/view", value) } ?: SimpleEvent.EMPTY
    }

    fun ClickPersonalFeedItem(item: Item): SimpleEvent {
        return buildEventValue(item)?.let { value -> SimpleEvent("feed/click", value) } ?: SimpleEvent.EMPTY
    }

    private fun buildEventValue(item: Item) = when (item) {
        is StatusItem -> {
            // Statuses always use the STATUS doc type rather than a type taken from the item.
            Pair(DocType.STATUS.typeName, item.statusId)
        }
        is FeedItem -> {
            Pair(item.docType.typeName, item.feedId)
        }
        else -> null
    }?.let { "${it.first}/${it.second}" }
}
