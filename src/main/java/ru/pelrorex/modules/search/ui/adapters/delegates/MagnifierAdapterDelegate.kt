/*
 * Builds an adapter delegate for MagnifierItem entries within a list of Item.
 */
package ru.pelrorex.modules.search.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.search.databinding.ItemSearchMagnifierBinding
import ru.pelrorex.modules.search.ui.items.MagnifierItem

fun MagnifierAdapterDelegate(): AdapterDelegate<List<Item>> {
    // The setup block is empty, so rows show the inflated layout as is, with no binding or click
    // handling.
    return adapterDelegateViewBinding<MagnifierItem, Item, ItemSearchMagnifierBinding>(
        viewBinding = { inflater, parent -> ItemSearchMagnifierBinding.inflate(inflater, parent, false) }
    ) {
    }
}
