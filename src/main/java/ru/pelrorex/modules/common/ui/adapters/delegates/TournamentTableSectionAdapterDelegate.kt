/*
 * Binds `TournamentTableSectionItem` entries to section rows within the tournament table. Holders
 * take no callback, the layout is inflated without attaching, and each bind passes the full item.
 */
package ru.pelrorex.modules.common.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTableSectionBinding
import ru.pelrorex.modules.common.ui.adapters.holders.TournamentTableSectionViewHolder
import ru.pelrorex.modules.common.ui.items.TournamentTableSectionItem
import ru.pelrorex.modules.core.ui.items.Item

class TournamentTableSectionAdapterDelegate : AbsListItemAdapterDelegate<TournamentTableSectionItem, Item, TournamentTableSectionViewHolder>() {

    /**
     * An item is routed here only when its `viewType` equals this layout id, rather than by class.
     * The base class then handles it as a `TournamentTableSectionItem`.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item.viewType == VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): TournamentTableSectionViewHolder {
        val binding = ItemTournamentTableSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentTableSectionViewHolder(binding)
    }

    /**
     * Payloads are not used, so partial updates rebind the whole section row.
     */
    override fun onBindViewHolder(item: TournamentTableSectionItem, holder: TournamentTableSectionViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        /**
         * The section layout id is both the key in the adapter and the `viewType` that section
         * items must carry.
         */
        val VIEW_TYPE = R.layout.item_tournament_table_section
    }
}
