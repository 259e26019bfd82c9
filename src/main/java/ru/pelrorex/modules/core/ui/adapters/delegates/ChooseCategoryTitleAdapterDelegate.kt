/*
 * Builds a DSL adapter delegate for a category title row: it inflates the row binding and writes
 * the item's name into its title view on each bind.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryTitleBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryTitleItem

fun ChooseCategoryTitleAdapterDelegate(): AdapterDelegate<List<Item>> =
        adapterDelegateViewBinding<ChooseCategoryTitleItem, Item, ItemChooseCategoryTitleBinding>(
                { layoutInflater, root -> ItemChooseCategoryTitleBinding.inflate(layoutInflater, root, false) },
                { item, _, _ -> item is ChooseCategoryTitleItem }
        ) {
            bind {
                binding.title.setText(item.name)
            }
        }
