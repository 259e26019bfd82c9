package ru.pelrorex.modules.notifications.presentation.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.presentation.adapters.list.EmptyDataAdapterDelegate

/**
 * The row shown when the user has no notifications at all.
 */
class EmptyDataItem : Item() {
    override val viewType: Int
        get() = EmptyDataAdapterDelegate.VIEW_TYPE
}
