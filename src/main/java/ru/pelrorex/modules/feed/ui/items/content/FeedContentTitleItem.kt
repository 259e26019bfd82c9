/*
 * Describes a title row in the feed content list, identified for diffing by its title text alone.
 */
package ru.pelrorex.modules.feed.ui.items.content

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentTitleAdapterDelegate

class FeedContentTitleItem(val title: String) : Item(), DiffItem<FeedContentTitleItem> {

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: FeedContentTitleItem): Boolean {
        return title == newItem.title
    }

    /**
     * Always true, because the title is the only data and equal titles already match as the same
     * item.
     */
    override fun areContentsTheSame(newItem: FeedContentTitleItem): Boolean = true

    companion object {
        private val VIEW_TYPE = FeedContentTitleAdapterDelegate.VIEW_TYPE
    }
}
