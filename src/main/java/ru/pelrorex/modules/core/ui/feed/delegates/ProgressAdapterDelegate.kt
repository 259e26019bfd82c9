/*
 * Shows a full-list loading indicator for positions that hold a ProgressItem. The layout is
 * inflated straight from VIEW_TYPE without a view binding, and binding does nothing because the
 * row carries no data.
 */
package ru.pelrorex.modules.core.ui.feed.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item

class ProgressAdapterDelegate : AdapterDelegate<List<Item>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return ProgressViewHolder(v)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is ProgressItem
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // nothing
    }

    /**
     * This class holds only the inflated view, since RecyclerView.ViewHolder is abstract and needs
     * a subclass.
     */
    private class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The layout resource id doubles as the view type, which keeps it distinct from the ids
         * used by other delegates.
         */
        val VIEW_TYPE: Int = R.layout.item_progress_feed
    }
}
