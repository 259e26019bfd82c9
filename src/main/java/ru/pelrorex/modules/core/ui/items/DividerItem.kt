/*
 * List item for a divider row. Rows with the same dividerId count as the same item, and their
 * contents always compare equal.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.ui.adapters.delegates.DividerAdapterDelegate
import ru.pelrorex.modules.core.ui.util.DiffItem

class DividerItem @JvmOverloads constructor(
    private val dividerId: Long = 0L
) : Item(), DiffItem<DividerItem> {

    companion object {
        @JvmField
        val VIEW_TYPE = DividerAdapterDelegate.VIEW_TYPE
    }

    override val viewType: Int
        get() = VIEW_TYPE

    /**
     * Dividers built with the default id 0 all match one another.
     */
    override fun areItemsTheSame(newItem: DividerItem) = dividerId == newItem.dividerId

    override fun areContentsTheSame(newItem: DividerItem) = true

}
