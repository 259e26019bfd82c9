/*
 * Marks the next-page error row. Every instance equals any other and hashes to the layout id it
 * returns as viewType.
 */
package ru.pelrorex.modules.core.ui.feed.items

import ru.pelrorex.modules.core.ui.feed.delegates.ErrorNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class ErrorNextPageItem : Item(), DiffItem<ErrorNextPageItem> {
    override val viewType: Int
        get() = ErrorNextPageAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return viewType
    }

    /**
     * With no fields, any old and new instance count as the same item with the same content, so a
     * diff keeps the existing row instead of replacing it.
     */
    override fun areItemsTheSame(newItem: ErrorNextPageItem) = true

    override fun areContentsTheSame(newItem: ErrorNextPageItem) = true

}
