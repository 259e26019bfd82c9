/*
 * Marks the position of the full error row. Having no fields, every ErrorItem equals any other
 * instance and hashes to its layout id.
 */
package ru.pelrorex.modules.core.ui.feed.items

import ru.pelrorex.modules.core.ui.feed.delegates.ErrorAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class ErrorItem : Item() {
    override val viewType: Int
        get() = ErrorAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return viewType
    }

}
