/*
 * Creates a list-adapter delegate that shows TextOnlineLoadingItem rows with the
 * ItemTextOnlineLoadingBinding layout, and its bind block is empty, so the row shows only its
 * static layout.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemTextOnlineLoadingBinding
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineLoadingItem

/**
 * The delegate handles only elements of the List<Item> that are TextOnlineLoadingItem instances,
 * and leaves all others to other delegates.
 */
fun TextOnlineLoadingAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<TextOnlineLoadingItem, Item, ItemTextOnlineLoadingBinding>(
        { inflater, parent -> ItemTextOnlineLoadingBinding.inflate(inflater, parent, false) },
    ) { }
