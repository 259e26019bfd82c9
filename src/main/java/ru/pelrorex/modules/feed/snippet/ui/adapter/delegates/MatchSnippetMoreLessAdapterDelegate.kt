/*
 * Builds the toggle row's delegate. The click listener is set once per holder, while bind only
 * refreshes the extras and the label, so the row always reports whichever item it shows at the
 * moment.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetShowMoreBinding
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetMoreLessItem

/**
 * The "show all" / "collapse" row of a match snippet; a tap goes to onClick.
 */
fun matchSnippetMoreLessAdapterDelegate(onClick: (MatchSnippetMoreLessItem) -> Unit) =
    adapterDelegateViewBinding<MatchSnippetMoreLessItem, Item, ItemMatchSnippetShowMoreBinding>(
        { layoutInflater, parent -> ItemMatchSnippetShowMoreBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is MatchSnippetMoreLessItem }
    ) {
        // The item is read at tap time, so a recycled row reports the item it currently shows.
        binding.root.setOnClickListener { onClick(item) }

        bind {
            Item.copyExtrasToView(item, itemView)
            // When more is true the row shows the expand text; when it is false it shows the
            // collapse text.
            binding.textView.setText(if (item.more) R.string.match_snippet_more else R.string.match_snippet_less)
        }
    }
