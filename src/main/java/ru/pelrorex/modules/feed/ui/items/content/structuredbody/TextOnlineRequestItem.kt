/*
 * Placeholder block keyed by an onlineId string; it implements EmptyItem and takes
 * EmptyItemAdapterDelegate's view type.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.EmptyItem

class TextOnlineRequestItem(
        val onlineId: String
) : StructuredBodyItem<TextOnlineRequestItem>(), EmptyItem {
    override val viewType: Int
        get() = EmptyItemAdapterDelegate.VIEW_TYPE
    override fun areItemsTheSame(newItem: TextOnlineRequestItem): Boolean {
        // An equal onlineId means the same item, and the content check never reports a change.
        return onlineId == newItem.onlineId
    }

    override fun areContentsTheSame(newItem: TextOnlineRequestItem): Boolean {
        return true
    }
}
