/*
 * Marks the next-page loading row. All instances are equal and hash to the layout id that is also
 * returned as viewType.
 */
package ru.pelrorex.modules.core.ui.feed.items

import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class ProgressNextPageItem : Item(), DiffItem<ProgressNextPageItem> {
    override val viewType: Int
        get() = ProgressNextPageAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return viewType
    }

    /**
     * Both diff checks return true, so swapping one instance for another during a diff leaves the
     * loading row in place with no change.
     */
    override fun areItemsTheSame(newItem: ProgressNextPageItem) = true

    override fun areContentsTheSame(newItem: ProgressNextPageItem) = true
}
