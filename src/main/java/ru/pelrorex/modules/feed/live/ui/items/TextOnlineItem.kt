/*
 * Base for text online list items. Diffing treats two items with the same onlineId as one entry,
 * and each subclass defines content equality.
 */
package ru.pelrorex.modules.feed.live.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

abstract class TextOnlineItem<T: TextOnlineItem<T>>: Item(), DiffItem<T> {

    abstract val onlineId: String

    override fun areItemsTheSame(newItem: T): Boolean {
        return onlineId == newItem.onlineId
    }
}
