/*
 * A list row that holds a string resource id for a heading; its view type is the header layout
 * resource id.
 */
package ru.pelrorex.modules.settings.ui.items.category

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R

class ChooseCategoryHeaderItem(
    @StringRes val textResId: Int
) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    companion object {
        private val VIEW_TYPE = R.layout.item_choose_category_header
    }
}
