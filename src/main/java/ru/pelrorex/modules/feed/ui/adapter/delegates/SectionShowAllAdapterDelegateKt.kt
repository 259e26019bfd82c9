package ru.pelrorex.modules.feed.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemSectionShowAllBinding
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowAllItem

fun SectionShowAllAdapterDelegate(
    onShowAllClick: (SectionShowAllItem<*>) -> Unit,
): AdapterDelegate<List<Item>> =
    DslViewBindingListAdapterDelegate<SectionShowAllItem<*>, Item, ItemSectionShowAllBinding>(
        SectionShowAllBindingInflater,
        { item, _, _ -> item is SectionShowAllItem<*> },
        {
            // The listener is set once per holder but reads item when clicked, so it always gets
            // the currently bound item.
            binding.root.setOnClickListener { onShowAllClick(item) }
            // Binding work lives in a separate action so each rebind runs it without creating new
            // listeners.
            bind(SectionShowAllBindAction(this))
        },
        SectionShowAllLayoutInflater,
    )
