/*
 * Loading row item, mapped to LoadingLineAdapterDelegate's view type and hidden unless created
 * with visible true.
 */
package ru.pelrorex.modules.match.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.LoadingLineAdapterDelegate

class LoadingLineItem(
    val visible: Boolean = false
) : Item() {
    override val viewType: Int get() {
        return LoadingLineAdapterDelegate.VIEW_TYPE
    }
}
