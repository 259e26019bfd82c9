/*
 * Show-more row at the end of a text online's paged list, drawn with its own layout. Its state
 * says whether the next page is loading or can be requested. Same onlineId means same row, and the
 * content changes only when the state differs.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.feed.R

class TextOnlinePagingItem(
    override val onlineId: String,
    val state: State
) : TextOnlineItem<TextOnlinePagingItem>() {

    override val viewType get() = VIEW_TYPE

    override fun areContentsTheSame(newItem: TextOnlinePagingItem): Boolean {
        return state == newItem.state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextOnlinePagingItem) return false

        if (onlineId != other.onlineId) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onlineId.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextOnlinePagingItem(onlineId=$onlineId, state=$state)"
    }

    companion object {
        val VIEW_TYPE = R.layout.item_text_online_show_more
    }

    /**
     * Going from MORE to LOADING for the same onlineId is diffed as a content change of the
     * existing row, not as a new row.
     */
    enum class State {
        LOADING, MORE
    }

}
