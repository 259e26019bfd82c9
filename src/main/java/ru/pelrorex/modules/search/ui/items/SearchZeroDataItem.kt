/*
 * A list item for an empty search result, holding the nameStringRes and descriptionStringRes
 * resource ids; both are 0 when not passed.
 */
package ru.pelrorex.modules.search.ui.items

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.R

class SearchZeroDataItem(
        @StringRes val nameStringRes: Int = 0,
        @StringRes val descriptionStringRes: Int = 0
) : Item() {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_zero_data
    }

    override val viewType: Int get() = VIEW_TYPE

}
