/*
 * A selectable list row that pairs one category with a checked flag; its view type is the category
 * layout resource id.
 */
package ru.pelrorex.modules.settings.ui.items.category

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.storage.model.categories.Category

class ChooseCategoryItem(
    val category: Category,
    var isChecked: Boolean
) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    companion object {
        private val VIEW_TYPE = R.layout.item_choose_category
    }
}
