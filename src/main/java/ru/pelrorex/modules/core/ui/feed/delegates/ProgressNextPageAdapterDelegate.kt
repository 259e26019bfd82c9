/*
 * Shows the loading indicator appended below loaded content while the next page loads. Positions
 * holding a ProgressNextPageItem are claimed, and the item_next_page_progress layout is inflated
 * without a binding. Binding does nothing, since the row carries no data.
 */
package ru.pelrorex.modules.core.ui.feed.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.items.Item

class ProgressNextPageAdapterDelegate : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return ProgressNextPageViewHolder(v)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is ProgressNextPageItem
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // nothing
    }

    private class ProgressNextPageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * ProgressNextPageItem.viewType returns this same id, so the item and its delegate agree
         * on a single type value.
         */
        val VIEW_TYPE: Int = R.layout.item_next_page_progress
    }
}
