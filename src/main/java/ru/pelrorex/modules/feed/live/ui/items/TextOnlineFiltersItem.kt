/*
 * List item holding a text online's current sort order and its important-only toggle. Diffing
 * compares every field through equals. A change is described as a list of string payloads, so a
 * bound view can update only the control whose value changed instead of rebinding the whole row.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder

class TextOnlineFiltersItem(
    override val onlineId: String,
    val order: TextOnlineOrder,
    val onlyImportant: Boolean
) : TextOnlineItem<TextOnlineFiltersItem>() {

    override val viewType get() = VIEW_TYPE

    override fun areContentsTheSame(newItem: TextOnlineFiltersItem): Boolean {
        return this == newItem
    }

    /**
     * Names each field that differs. For example, if only onlyImportant flipped, the result is
     * ["PAYLOAD_IMPORTANT"]. If both fields changed, both names are listed. Identical items return
     * an empty list, never null.
     */
    override fun getChangePayload(other: TextOnlineFiltersItem): Any? {
        val payloads = mutableListOf<String>()

        if (order != other.order) {
            payloads.add("PAYLOAD_ORDER")
        }

        if (onlyImportant != other.onlyImportant) {
            payloads.add("PAYLOAD_IMPORTANT")
        }

        return payloads
    }

    /**
     * areContentsTheSame delegates here, so every field compared in this method also decides
     * whether the row counts as changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextOnlineFiltersItem) return false

        if (onlineId != other.onlineId) return false
        if (order != other.order) return false
        if (onlyImportant != other.onlyImportant) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onlineId.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + onlyImportant.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextOnlineFiltersItem(onlineId=$onlineId, order=$order, onlyImportant=$onlyImportant)"
    }

    companion object {
        val VIEW_TYPE = R.layout.item_text_online_filters
    }
}
