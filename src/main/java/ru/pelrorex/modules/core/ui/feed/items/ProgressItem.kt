/*
 * Marks the position of the full loading row. Having no fields, every ProgressItem equals any
 * other and hashes to the same value as its viewType.
 */
package ru.pelrorex.modules.core.ui.feed.items

import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class ProgressItem : Item() {
    override val viewType: Int
        get() = ProgressAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return viewType
    }
}
