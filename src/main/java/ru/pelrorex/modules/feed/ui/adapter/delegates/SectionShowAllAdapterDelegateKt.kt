/*
 * Builds the delegate for 'show all' section rows, claiming any SectionShowAllItem whatever its
 * type argument, showing its text and reporting taps to onShowAllClick.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemSectionShowAllBinding
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem

fun SectionShowAllAdapterDelegate(
    onShowAllClick: (SectionShowAllItem<*>) -> Unit,
): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SectionShowAllItem<*>, Item, ItemSectionShowAllBinding>(
        SectionShowAllBindingInflater,
        { item, _, _ -> item is SectionShowAllItem<*> },
        SectionShowAllLayoutInflater,
    ) {
            // Set once per holder; item is read at click time, so the callback receives whichever
            // item is currently bound.
            binding.root.setOnClickListener { onShowAllClick(item) }
            // bind runs on each rebind without creating new listeners.
            bind { binding.root.text = item.text }
    }
