/*
 * Builds a list adapter delegate for ZeroDataNextPageItem entries that, on each bind, copies the
 * item's image, action and message into the root view and wires its callback to report the item's
 * section.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemZeroDataNextPageBinding
import ru.pelrorex.modules.core.ui.feed.items.ZeroDataNextPageItem
import ru.pelrorex.modules.core.ui.items.Item

fun ZeroDataNextPageAdapterDelegate(
        callback: (section: Any) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ZeroDataNextPageItem, Item, ItemZeroDataNextPageBinding>(
        { layoutInflater, parent -> ItemZeroDataNextPageBinding.inflate(layoutInflater, parent, false) }
) {
    bind {
        with(binding.root) {
            // Values of zero or less count as absent; clearing keeps a recycled view from showing
            // the previous item's image or action.
            if (item.image > 0) setImage(item.image) else clearImage()
            if (item.action > 0) setAction(item.action) else clearAction()
            if (item.message > 0) setMessage(item.message)
            setCallback { callback(item.section) }
        }
    }
}
