/*
 * Fills a section title row by copying the item's extras onto the row view and then setting the
 * title text.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetSectionTitleBinding
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetSectionTitleItem

/**
 * Because it is a function of the payloads list, it can be passed straight to bind. It ignores
 * payloads, so every bind redraws the whole row.
 */
internal class MatchSnippetSectionTitleBinder(private val holder: AdapterDelegateViewBindingViewHolder<MatchSnippetSectionTitleItem, ItemMatchSnippetSectionTitleBinding>) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        with(holder) {
            Item.copyExtrasToView(item, itemView)

            binding.title.text = item.title
        }
    }
}
