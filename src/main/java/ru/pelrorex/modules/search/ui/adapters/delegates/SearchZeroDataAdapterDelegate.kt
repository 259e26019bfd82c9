/*
 * Builds a list adapter delegate that draws a SearchZeroDataItem as an empty-state row with an
 * optional name and description. Each text view is shown only when the item carries a string
 * resource id for it.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.databinding.ItemSearchZeroDataBinding
import ru.pelrorex.modules.search.ui.items.SearchZeroDataItem

fun SearchZeroDataAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SearchZeroDataItem, Item, ItemSearchZeroDataBinding>(
        viewBinding = { layoutInflater, parent -> ItemSearchZeroDataBinding.inflate(layoutInflater, parent, false) },
        block = {
            bind {
                // Ids of zero or below mean absent: the view is hidden and keeps whatever text it
                // had, since nothing is set.
                if (item.nameStringRes > 0) {
                    // Visibility is set in both branches because recycled rows may keep the
                    // visibility left by an earlier item.
                    binding.name.isVisible = true
                    binding.name.setText(item.nameStringRes)
                } else {
                    binding.name.isVisible = false
                }
                // The description follows the same rule on its own, so a row can show a name
                // alone, a description alone, both or neither.
                if (item.descriptionStringRes > 0) {
                    binding.description.isVisible = true
                    binding.description.setText(item.descriptionStringRes)
                } else {
                    binding.description.isVisible = false
                }
            }
        }
    )
