/*
 * Shows a blogpost search result row in a RecyclerView adapter built from delegates. isForViewType
 * claims positions that hold a BlogpostSearchItem. onCreateViewHolder inflates the row and wraps
 * it in a holder that carries the callback. onBindViewHolder then hands the item to that holder.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogpostBinding
import ru.pelrorex.modules.core.ui.holders.search.BlogpostSearchHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.BlogpostSearchItem

class BlogpostsSearchAdapterDelegate(
        private val callback: BlogpostSearchHolder.Callback
) : AdapterDelegate<List<Item>>() {

    companion object {

        val VIEW_TYPE = R.layout.item_search_result_blogpost
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the parent with attachToParent false gives the row layout params and leaves
        // attaching the view to RecyclerView.
        val binding = ItemSearchResultBlogpostBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return BlogpostSearchHolder(binding, callback)
    }

    /**
     * Payloads are not passed on, so the holder always binds from the whole item.
     */
    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as BlogpostSearchHolder).bind(items[position] as BlogpostSearchItem)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is BlogpostSearchItem
    }
}
