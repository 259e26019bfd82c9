/*
 * Renders SuggestionsItem rows. It claims positions holding that item type, inflates
 * ItemSearchSuggestionsBinding, and gives each new SuggestionsHolder the shared
 * SuggestionTagView.Callback, so taps inside suggestion tags reach whoever built the delegate.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchSuggestionsBinding
import ru.pelrorex.modules.core.ui.holders.search.SuggestionsHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SuggestionsItem
import ru.pelrorex.modules.core.ui.view.search.SuggestionTagView

class SuggestionsAdapterDelegate(
        private val callback: SuggestionTagView.Callback
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean = items[position] is SuggestionsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            SuggestionsHolder(
                    ItemSearchSuggestionsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    callback
            )

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as SuggestionsHolder).bind(items[position] as SuggestionsItem)
    }

    companion object {
        /**
         * The layout resource id doubles as the view-type integer, which keeps it distinct from
         * the other delegates' layouts.
         */
        val VIEW_TYPE = R.layout.item_search_suggestions
    }
}
