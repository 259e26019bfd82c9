/*
 * Adapter delegate for tournament statistics header rows. Any HeaderItem is claimed, inflated from
 * item_stats_header and fully rebound on every bind.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats.HeaderHolder
import ru.pelrorex.modules.match.ui.items.HeaderItem

class HeaderItemAdapterDelegate : AbsListItemAdapterDelegate<HeaderItem, Item, HeaderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        HeaderHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: HeaderItem, holder: HeaderHolder, payloads: MutableList<Any>) {
        // Payloads are not passed on, so partial changes redraw the whole header.
        holder.bind(item)
    }

    /**
     * Matching is by Kotlin type, not by the item's viewType property.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) = item is HeaderItem

    companion object {
        val VIEW_TYPE = R.layout.item_stats_header
    }

}
