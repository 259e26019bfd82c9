/*
 * List item that shows an error message for one text online, using its own layout. Diffing matches
 * it by onlineId and reports a content change only when the message text differs.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.feed.R

class TextOnlineErrorItem(
    override val onlineId: String,
    val message: String,
) : TextOnlineItem<TextOnlineErrorItem>() {

    override val viewType get() = VIEW_TYPE

    override fun areContentsTheSame(newItem: TextOnlineErrorItem): Boolean {
        return message == newItem.message
    }

    /**
     * equals and hashCode both cover onlineId and message. If a field is added, both must be
     * updated together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextOnlineErrorItem) return false

        if (onlineId != other.onlineId) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onlineId.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextOnlineErrorItem(onlineId=$onlineId, message=$message)"
    }

    companion object {
        val VIEW_TYPE = R.layout.item_text_online_error
    }
}
