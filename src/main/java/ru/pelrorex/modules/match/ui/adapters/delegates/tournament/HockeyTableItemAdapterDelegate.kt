/*
 * Supplies hockey standings rows to a delegate-based RecyclerView adapter. isForViewType claims
 * any Item that is a HockeyTableItem, onCreateViewHolder inflates item_hockey_table into a
 * HockeyTableItemHolder, and onBindViewHolder hands the item to that holder. Every holder this
 * delegate creates shares the click callback passed to the constructor.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.tournament

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.table.HockeyTableItemHolder
import ru.pelrorex.modules.match.ui.items.tournament.table.HockeyTableItem

class HockeyTableItemAdapterDelegate(
    private val handleClick: (Long) -> Unit
) : AbsListItemAdapterDelegate<HockeyTableItem, Item, HockeyTableItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HockeyTableItemHolder {
        return HockeyTableItemHolder(
            itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false),
            handleClick = handleClick
        )
    }

    override fun onBindViewHolder(
        item: HockeyTableItem,
        holder: HockeyTableItemHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is HockeyTableItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_hockey_table
    }
}
