/*
 * Renders TagSearchItem search results. Positions holding a TagSearchItem are claimed here, each
 * new row gets the shared TagSearchHolder.Callback, and binding always redraws the full item.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultTagBinding
import ru.pelrorex.modules.core.ui.holders.search.TagSearchHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.TagSearchItem

class TagSearchAdapterDelegate(
        private val callback: TagSearchHolder.Callback
) : AdapterDelegate<List<Item>>() {

    /**
     * The cast in onBindViewHolder relies on this check having matched the same position.
     */
    override fun isForViewType(items: List<Item>, position: Int): Boolean = items[position] is TagSearchItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            TagSearchHolder(
                    ItemSearchResultTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    callback
            )

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TagSearchHolder).bind(items[position] as TagSearchItem)
    }

    companion object {
        val VIEW_TYPE = R.layout.item_search_result_tag
    }
}
