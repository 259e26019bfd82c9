package ru.pelrorex.modules.profile.presentation.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.presentation.adapters.list.EmptyDataAdapterDelegate

/**
 * Placeholder row with no fields; the adapter picks its layout through
 * EmptyDataAdapterDelegate.VIEW_TYPE.
 */
class EmptyDataItem(id: Long) : Item(id) {
    override fun getViewType(): Int {
        return EmptyDataAdapterDelegate.VIEW_TYPE
    }
}
