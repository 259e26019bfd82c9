/*
 * A list item with no data whose view type is the magnifier layout resource id.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.R

class MagnifierItem : Item() {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_magnifier
    }

    override val viewType: Int get() = VIEW_TYPE
}
