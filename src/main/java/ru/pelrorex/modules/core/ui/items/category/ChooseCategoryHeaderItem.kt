/*
 * Header list item that holds a string resource id and uses the category header layout as its view
 * type.
 */
package ru.pelrorex.modules.core.ui.items.category

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class ChooseCategoryHeaderItem(val textResId: Int) : Item() {

    companion object {}

    override fun getViewType(): Int {
        return R.layout.item_choose_category_header
    }
}
