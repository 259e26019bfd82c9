/*
 * Builds a list-adapter delegate that draws PostEditorCtaItem entries and forwards taps on their
 * button to the given callback.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.ui.items.PostEditorCtaItem
import ru.pelrorex.modules.feed_extended.databinding.ItemPostEditorCtaBinding

fun PostEditorCtaAdapterDelegate(onClick: () -> Unit): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<PostEditorCtaItem, Item, ItemPostEditorCtaBinding>(
        viewBinding = { inflater, parent -> ItemPostEditorCtaBinding.inflate(inflater, parent, false) }
    ) {
        // Set once per created view holder, outside any bind block, because the callback needs no
        // item data.
        binding.button.setOnClickListener { onClick() }
    }
