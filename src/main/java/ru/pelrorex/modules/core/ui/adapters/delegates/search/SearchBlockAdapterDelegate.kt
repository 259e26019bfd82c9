/*
 * Renders a search block row in a RecyclerView adapter built from delegates. isForViewType claims
 * positions that hold a SearchBlockItem. onCreateViewHolder inflates the row binding into a
 * SearchBlockHolder, which takes no callback, and onBindViewHolder gives it the item.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchBlockBinding
import ru.pelrorex.modules.core.ui.holders.search.SearchBlockHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.SearchBlockItem

class SearchBlockAdapterDelegate : AdapterDelegate<List<Item>>() {

    companion object {

        val VIEW_TYPE = R.layout.item_search_block
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSearchBlockBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return SearchBlockHolder(binding)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is SearchBlockItem
    }

    /**
     * Both casts depend on this being called only for holders this delegate created and for
     * positions its isForViewType matched; otherwise they throw ClassCastException. Payloads are
     * dropped.
     */
    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as SearchBlockHolder).bind(items[position] as SearchBlockItem)
    }
}
