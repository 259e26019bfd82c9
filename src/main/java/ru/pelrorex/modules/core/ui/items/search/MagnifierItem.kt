/*
 * Item with no fields whose only role is to pick the magnifier adapter delegate's view type.
 */
package ru.pelrorex.modules.core.ui.items.search

import ru.pelrorex.modules.core.ui.adapters.delegates.search.MagnifierAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item

class MagnifierItem: Item() {

    override fun getViewType(): Int {
        return MagnifierAdapterDelegate.VIEW_TYPE
    }
}
