/*
 * Separator item tied to a text online and a sort order, drawn with its own layout.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder

class TextOnlineNewNotesSeparatorItem(
    override val onlineId: String,
    val order: TextOnlineOrder
) : TextOnlineItem<TextOnlineNewNotesSeparatorItem>() {

    override val viewType get() = VIEW_TYPE

    /**
     * Identity also requires the same order. Switching the order therefore makes diffing treat the
     * separator as removed and reinserted, not kept in place.
     */
    override fun areItemsTheSame(newItem: TextOnlineNewNotesSeparatorItem): Boolean {
        return super.areItemsTheSame(newItem) && order == newItem.order
    }

    override fun areContentsTheSame(newItem: TextOnlineNewNotesSeparatorItem): Boolean {
        return true
    }

    companion object {
        val VIEW_TYPE = R.layout.item_text_online_new_notes_separator
    }
}
