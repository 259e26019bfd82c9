/*
 * Supplies football standings rows to a delegate-based RecyclerView adapter. isForViewType claims
 * any Item that is a FootballTableItem, onCreateViewHolder inflates item_football_table into a
 * FootballTableItemHolder, and onBindViewHolder hands the item to that holder. Every holder this
 * delegate creates shares the click callback passed to the constructor.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.tournament

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.table.FootballTableItemHolder
import ru.pelrorex.modules.match.ui.items.tournament.table.FootballTableItem

class FootballTableItemAdapterDelegate(
    private val onTableItemClick: (Long) -> Unit
) : AbsListItemAdapterDelegate<FootballTableItem, Item, FootballTableItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FootballTableItemHolder {
        return FootballTableItemHolder(
            itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false),
            onTableItemClick = onTableItemClick
        )
    }

    override fun onBindViewHolder(
        item: FootballTableItem,
        holder: FootballTableItemHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is FootballTableItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_football_table
    }
}
