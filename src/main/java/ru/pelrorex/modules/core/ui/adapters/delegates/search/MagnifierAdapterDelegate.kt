/*
 * Adds a static magnifier row to a RecyclerView adapter built from delegates, for positions that
 * hold a MagnifierItem. The row is inflated from the layout in VIEW_TYPE and wrapped in a plain
 * SimpleViewHolder, and nothing is bound per item.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.MagnifierItem

class MagnifierAdapterDelegate : AdapterDelegate<List<Item>>() {

    companion object {

        /**
         * The layout resource id that onCreateViewHolder inflates.
         */
        val VIEW_TYPE = R.layout.item_search_magnifier
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(VIEW_TYPE, parent, false)

        return SimpleViewHolder(view)
    }

    /**
     * The row shows no item data, so a recycled view needs no update.
     */
    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // No op
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is MagnifierItem
    }
}
