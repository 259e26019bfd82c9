/*
 * Builds an adapter delegate that renders ChooseCategoryHeaderItem entries of a mixed Item list,
 * inflating one view binding per row and showing the item's text resource.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryHeaderBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.category.ChooseCategoryHeaderItem

fun ChooseCategoryHeaderAdapterDelegate(): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<ChooseCategoryHeaderItem, Item, ItemChooseCategoryHeaderBinding>(
        { layoutInflater, parent ->
            ItemChooseCategoryHeaderBinding.inflate(layoutInflater, parent, false)
        }
    ) {
        bind {
            // The root view serves directly as the text view, and the string is resolved from the
            // item's resource id each time a row is rebound.
            binding.root.setText(item.textResId)
        }
    }
}
