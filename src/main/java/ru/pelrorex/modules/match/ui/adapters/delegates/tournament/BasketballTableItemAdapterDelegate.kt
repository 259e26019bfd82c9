/*
 * Supplies basketball standings rows to a delegate-based RecyclerView adapter. isForViewType
 * claims any Item that is a BasketballTableItem, onCreateViewHolder inflates item_basketball_table
 * into a BasketballTableItemHolder, and onBindViewHolder hands the item to that holder. Every
 * holder this delegate creates shares the click callback passed to the constructor.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.tournament

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.table.BasketballTableItemHolder
import ru.pelrorex.modules.match.ui.items.tournament.table.BasketballTableItem

class BasketballTableItemAdapterDelegate(
    private val onTableItemClick: (Long) -> Unit
) : AbsListItemAdapterDelegate<BasketballTableItem, Item, BasketballTableItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BasketballTableItemHolder {
        return BasketballTableItemHolder(
            itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false),
            onTableItemClick = onTableItemClick
        )
    }

    override fun onBindViewHolder(
        item: BasketballTableItem,
        holder: BasketballTableItemHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is BasketballTableItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_basketball_table
    }
}
