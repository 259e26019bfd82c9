/*
 * Builds an adapter delegate for ManualUpdateNoteItem entries in an Item list. It sets each row's
 * text from the item's title.
 */
package ru.pelrorex.modules.core.manualupdate.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.databinding.ItemManualUpdateNoteBinding
import ru.pelrorex.modules.core.manualupdate.items.ManualUpdateNoteItem
import ru.pelrorex.modules.core.ui.items.Item

fun ManualUpdateNoteAdapterDelegate() = adapterDelegateViewBinding<ManualUpdateNoteItem, Item, ItemManualUpdateNoteBinding>(
    { layoutInflater, root -> ItemManualUpdateNoteBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.textView.setText(item.title)
    }
}
