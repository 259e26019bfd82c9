/*
 * Renders the zero-data row of a search list through a RecyclerView adapter built from delegates.
 * A SearchZeroDataItem at a position selects this delegate. It inflates the row binding into a
 * SearchZeroDataHolder and, on each bind, passes the item to it.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchZeroDataBinding
import ru.pelrorex.modules.core.ui.holders.search.SearchZeroDataHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.SearchZeroDataItem

class SearchZeroDataAdapterDelegate : AdapterDelegate<List<Item>>() {

    companion object {

        val VIEW_TYPE = R.layout.item_search_zero_data
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating against the parent without attaching lets the layout's root params apply while
        // RecyclerView adds the view itself.
        val binding = ItemSearchZeroDataBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return SearchZeroDataHolder(binding)
    }

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as SearchZeroDataHolder).bind(items[position] as SearchZeroDataItem)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is SearchZeroDataItem
    }
}
