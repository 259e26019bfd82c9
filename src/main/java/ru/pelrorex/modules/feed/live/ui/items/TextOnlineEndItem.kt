/*
 * Marks the end of a text online's list, and is drawn by the shared empty-item delegate rather
 * than by a layout of its own.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.core.ui.delegates.EmptyItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.EmptyItem

class TextOnlineEndItem(
    override val onlineId: String,
) : TextOnlineItem<TextOnlineEndItem>(), EmptyItem {

    override val viewType get() = EmptyItemAdapterDelegate.VIEW_TYPE

    override fun areContentsTheSame(newItem: TextOnlineEndItem): Boolean {
        // Has no data besides onlineId, so a matched item never counts as changed.
        return true
    }
}
