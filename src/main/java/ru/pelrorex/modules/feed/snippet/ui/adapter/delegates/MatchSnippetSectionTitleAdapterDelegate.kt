/*
 * Creates the delegate for section title rows. It inflates the title layout, accepts only
 * MatchSnippetSectionTitleItem entries and hands binding to a MatchSnippetSectionTitleBinder.
 */
package ru.pelrorex.modules.feed.snippet.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemMatchSnippetSectionTitleBinding
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetSectionTitleItem

fun matchSnippetSectionTitleAdapterDelegate() = adapterDelegateViewBinding<MatchSnippetSectionTitleItem, Item, ItemMatchSnippetSectionTitleBinding>(
    { layoutInflater, parent -> ItemMatchSnippetSectionTitleBinding.inflate(layoutInflater, parent, false) },
    { item, _, _ -> item is MatchSnippetSectionTitleItem }
) {
    // A binder is made for each view holder and runs on every bind of that holder.
    bind(MatchSnippetSectionTitleBinder(this))
}
