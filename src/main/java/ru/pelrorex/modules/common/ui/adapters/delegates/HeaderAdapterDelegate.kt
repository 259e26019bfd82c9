/*
 * Binds `TournamentTableHeaderItem` entries to the table header row. Items are chosen by runtime
 * type, the holder is built from an inflated binding with no callback, and each bind hands the
 * whole item over.
 */
package ru.pelrorex.modules.common.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTableHeaderBinding
import ru.pelrorex.modules.common.ui.adapters.holders.HeaderViewHolder
import ru.pelrorex.modules.common.ui.items.TournamentTableHeaderItem
import ru.pelrorex.modules.core.ui.items.Item

class HeaderAdapterDelegate : AbsListItemAdapterDelegate<TournamentTableHeaderItem, Item, HeaderViewHolder>() {

    /**
     * Routing relies on the item's class, not on its `viewType` value.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is TournamentTableHeaderItem

    override fun onCreateViewHolder(parent: ViewGroup): HeaderViewHolder {
        val binding = ItemTournamentTableHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * Payloads are ignored, so any change rebinds the entire header.
     */
    override fun onBindViewHolder(item: TournamentTableHeaderItem, holder: HeaderViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        /**
         * The header layout id serves as the view type key registered in the adapter.
         */
        val VIEW_TYPE = R.layout.item_tournament_table_header
    }
}
