/*
 * Builds an adapter delegate for ChooseCategoryItem rows that shows a category's name, icon and
 * checked state and reports taps through onCategoryChosen. The click listener is set once per view
 * holder, while bind refreshes the views for whichever item the holder currently shows.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.core.util.CategoriesIconUtils
import ru.pelrorex.modules.storage.model.categories.Category

fun ChooseCategoryItemAdapterDelegate(onCategoryChosen: (Category, Boolean) -> Unit): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<ChooseCategoryItem, Item, ItemChooseCategoryBinding>(
        { layoutInflater, parent ->
            ItemChooseCategoryBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        with(binding) {
            // A tap anywhere on the row toggles the checkbox. The new state is written back to the
            // item so a later rebind shows it, then sent with the category to the callback.
            itemView.setOnClickListener {
                checkbox.toggle()
                item.isChecked = checkbox.isChecked
                onCategoryChosen(item.category, checkbox.isChecked)
            }
        }
        bind {
            with(binding) {
                text.setText(item.category.name)
                icon.setImageResource(CategoriesIconUtils.getCategoryIcon(item.category.id))
                // This overwrites any checked state left by the item a recycled holder showed
                // before.
                checkbox.isChecked = item.isChecked
            }
        }
    }
}
