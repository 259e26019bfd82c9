/*
 * Shows a blog search result row in a RecyclerView adapter built from delegates. A BlogSearchItem
 * at a position selects this delegate. Each new holder gets the inflated row and the shared
 * callback, and binding passes both the item and the update payloads to the holder.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogBinding
import ru.pelrorex.modules.core.ui.holders.search.BlogSearchHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.BlogSearchItem

class BlogsSearchAdapterDelegate(
        private val callback: BlogSearchHolder.Callback
) : AdapterDelegate<List<Item>>() {

    companion object {

        val VIEW_TYPE = R.layout.item_search_result_blog
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemSearchResultBlogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return BlogSearchHolder(binding, callback)
    }

    /**
     * Forwarding payloads lets the holder tell a partial change from a full rebind, for which
     * RecyclerView passes an empty list.
     */
    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as BlogSearchHolder).bind(items[position] as BlogSearchItem, payloads)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is BlogSearchItem
    }
}
