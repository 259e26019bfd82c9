/*
 * Adapter delegate for legend rows. Any LegendItem is claimed, inflated from item_legend and fully
 * rebound on every bind.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats.LegendHolder
import ru.pelrorex.modules.match.ui.items.LegendItem

class LegendItemAdapterDelegate : AbsListItemAdapterDelegate<LegendItem, Item, LegendHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        LegendHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: LegendItem, holder: LegendHolder, payloads: MutableList<Any>) {
        // Payloads are not passed on, so a partial change redraws the whole legend row.
        holder.bind(item)
    }

    /**
     * Matching is by Kotlin type, not by the item's viewType property.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) = item is LegendItem

    companion object {
        val VIEW_TYPE = R.layout.item_legend
    }

}
