package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.storage.model.categories.Category

/**
 * A category of the toolbar switcher, shown by its name.
 */
class CategorySwitcherItem(val category: Category) : SwitcherItem {
    override val textResId: Int get() = -1
    override val text: String? get() = category.name
}
