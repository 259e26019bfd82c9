/*
 * Creates a list-adapter delegate for TextOnlineNewNotesSeparatorItem rows that flips the
 * separator's arrow icon vertically according to the item's TextOnlineOrder.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemTextOnlineNewNotesSeparatorBinding
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder
import ru.pelrorex.modules.feed.live.ui.items.TextOnlineNewNotesSeparatorItem

fun TextOnlineNewNotesSeparatorAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<TextOnlineNewNotesSeparatorItem, Item, ItemTextOnlineNewNotesSeparatorBinding>(
        { inflater, parent -> ItemTextOnlineNewNotesSeparatorBinding.inflate(inflater, parent, false) }
    ) {
        // Bind runs each time a recycled view receives an item, and both branches assign scaleY,
        // so a flip left over from a previous item never carries over.
        bind {
            // Flip the arrow icon depending on the notes order
            binding.icon.scaleY = when (item.order) {
                // With a scaleY of 1 the icon keeps its drawn orientation, and with -1 it is
                // mirrored top to bottom.
                TextOnlineOrder.NEW -> 1f
                TextOnlineOrder.OLD -> -1f
            }
        }
    }
