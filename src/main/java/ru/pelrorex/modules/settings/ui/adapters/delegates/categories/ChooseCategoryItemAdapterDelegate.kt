package ru.pelrorex.modules.settings.ui.adapters.delegates.categories

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CategoriesIconUtils
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.storage.model.categories.Category

/**
 * A category row with a check box. With single selection a tap checks this row and unchecks every
 * other row of the list that getList returns; with multiple selection it toggles this row only.
 */
fun ChooseCategoryItemAdapterDelegate(
    multipleSelection: Boolean,
    getList: () -> List<Item>,
    onItemSelected: (Category, Boolean) -> Unit,
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ChooseCategoryItem, Item, ItemChooseCategoryBinding>(
    { layoutInflater, parent -> ItemChooseCategoryBinding.inflate(layoutInflater, parent, false) }
) {
    itemView.setOnClickListener {
        if (multipleSelection) {
            item.isChecked = !item.isChecked
        } else {
            getList().filterIsInstance<ChooseCategoryItem>().forEach { it.isChecked = it === item }
        }
        binding.checkbox.isChecked = item.isChecked
        onItemSelected(item.category, item.isChecked)
    }
    bind {
        with(binding) {
            text.text = item.category.name
            icon.setImageResource(CategoriesIconUtils.getCategoryIcon(item.category.id))
            checkbox.isChecked = item.isChecked
        }
    }
}
