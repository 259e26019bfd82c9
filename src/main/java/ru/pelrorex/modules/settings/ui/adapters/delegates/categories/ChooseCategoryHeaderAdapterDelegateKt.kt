/*
 * Builds a view-binding adapter delegate that draws ChooseCategoryHeaderItem entries of an Item
 * list as a header. It inflates the layout without attaching it to the parent and sets the root
 * view's text from the item's string resource id.
 */
@file:JvmName("ChooseCategoryHeaderAdapterDelegateKt")

package ru.pelrorex.modules.settings.ui.adapters.delegates.categories

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryHeaderBinding
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryHeaderItem

fun ChooseCategoryHeaderAdapterDelegate(): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ChooseCategoryHeaderItem, Item, ItemChooseCategoryHeaderBinding>(
    { li, parent -> ItemChooseCategoryHeaderBinding.inflate(li, parent, false) }
) {
    bind {
        binding.root.setText(item.textResId)
    }
}
