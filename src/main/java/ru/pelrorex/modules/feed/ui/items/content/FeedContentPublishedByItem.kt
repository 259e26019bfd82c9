/*
 * Describes a "published by" line for the feed content list, identified for diffing by its
 * publishedBy text alone.
 */
package ru.pelrorex.modules.feed.ui.items.content

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentPublishedByAdapterDelegate

class FeedContentPublishedByItem(val publishedBy: String) : Item(), DiffItem<FeedContentPublishedByItem>, CopyrightItem {

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: FeedContentPublishedByItem): Boolean = this.publishedBy == newItem.publishedBy

    /**
     * Always true, because publishedBy is the only field and it already decides identity, so an
     * item found again is never reported as changed.
     */
    override fun areContentsTheSame(newItem: FeedContentPublishedByItem): Boolean = true

    companion object {
        /**
         * Shared with the delegate so the adapter routes this item to it.
         */
        private val VIEW_TYPE = FeedContentPublishedByAdapterDelegate.VIEW_TYPE
    }
}
