/*
 * Describes an authors line for the feed content list. An item is identified by its authorsGroup
 * text, and its contents always compare as equal.
 */
package ru.pelrorex.modules.feed.ui.items.content

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentAuthorsAdapterDelegate

class FeedContentAuthorsItem(val authorsGroup: String) : Item(), CopyrightItem, DiffItem<FeedContentAuthorsItem> {

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: FeedContentAuthorsItem): Boolean {
        return this.authorsGroup == newItem.authorsGroup
    }

    /**
     * Always true, because authorsGroup is the only data and it already decides identity, so a
     * matched item never needs rebinding.
     */
    override fun areContentsTheSame(newItem: FeedContentAuthorsItem): Boolean = true

    companion object {
        /**
         * Read from the adapter delegate so this item and the delegate that draws it share one
         * view type.
         */
        private val VIEW_TYPE = FeedContentAuthorsAdapterDelegate.VIEW_TYPE
    }
}
