/*
 * A list row that carries a resolved group name string; its view type is the title layout resource
 * id.
 */
package ru.pelrorex.modules.settings.ui.items.category

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R

class ChooseCategoryTitleItem(
    val name: String
) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    companion object {
        private val VIEW_TYPE = R.layout.item_choose_category_title
    }
}
