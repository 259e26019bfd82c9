/*
 * Loading placeholder for one text online. Its identity, equality and hash rest on onlineId alone,
 * so a new loading item for the same online is never reported as changed.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.feed.R

class TextOnlineLoadingItem(
    override val onlineId: String,
) : TextOnlineItem<TextOnlineLoadingItem>() {

    override val viewType get() = VIEW_TYPE

    override fun areContentsTheSame(newItem: TextOnlineLoadingItem): Boolean {
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextOnlineLoadingItem) return false

        if (onlineId != other.onlineId) return false

        return true
    }

    override fun hashCode(): Int {
        return onlineId.hashCode()
    }

    override fun toString(): String {
        return "TextOnlineLoadingItem(onlineId=$onlineId)"
    }

    companion object {
        val VIEW_TYPE = R.layout.item_text_online_loading
    }
}
