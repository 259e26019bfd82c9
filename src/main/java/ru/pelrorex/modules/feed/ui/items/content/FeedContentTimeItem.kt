/*
 * Describes a time row in the feed content list whose text is a styled SpannableStringBuilder.
 * Diffing identifies a row by its plain text and treats only the live flag as content, so a
 * live-state switch can arrive as a partial payload.
 */
package ru.pelrorex.modules.feed.ui.items.content

import android.text.SpannableStringBuilder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.FeedContentTimeAdapterDelegate

data class FeedContentTimeItem(
    val time: SpannableStringBuilder,
    val isLive: Boolean,
    val isActive: Boolean
) : Item(), DiffItem<FeedContentTimeItem> {

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: FeedContentTimeItem): Boolean {
        // Compares the characters via toString, so two builder instances holding the same text
        // count as the same item.
        return this.time.toString() == newItem.time.toString()
    }

    override fun areContentsTheSame(newItem: FeedContentTimeItem): Boolean {
        // isActive takes no part here, so a change to isActive alone is not reported as a content
        // change.
        return this.isLive == newItem.isLive
    }

    override fun getChangePayload(newItem: FeedContentTimeItem): Any? {
        // Returns "is_live" only when the time is equal and the live flag differs, so the delegate
        // can update just the live state. Otherwise null asks for a full rebind.
        return if (this.time == newItem.time && this.isLive != newItem.isLive) {
            "is_live"
        } else null
    }

    companion object {
        private val VIEW_TYPE = FeedContentTimeAdapterDelegate.VIEW_TYPE
    }
}
