/*
 * Creates the delegate for TextOnlinePagingItem rows, which shows a show-more layout and asks the
 * TextOnlineController for the next page when the row is tapped.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemTextOnlineShowMoreBinding
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.live.ui.items.TextOnlinePagingItem

fun TextOnlineShowMoreAdapterDelegate(
    controller: TextOnlineController,
): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<TextOnlinePagingItem, Item, ItemTextOnlineShowMoreBinding>(
        { inflater, parent -> ItemTextOnlineShowMoreBinding.inflate(inflater, parent, false) }
    ) {
        // The listener is set once per view holder rather than on each bind, and it reads no item
        // data, so every tap on the row calls loadMore().
        binding.root.setOnClickListener { controller.loadMore() }
        // No item fields are displayed, so binding does nothing.
        bind { }
    }
