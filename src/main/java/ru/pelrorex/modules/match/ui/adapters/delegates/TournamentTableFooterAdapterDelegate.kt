/*
 * Adapter delegate for the footer row of a tournament table. It claims items whose viewType equals
 * the item_tournament_table_footer layout id, inflates that layout and binds the footer item in
 * full.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.table.TournamentTableFooterHolder
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableFooterItem

class TournamentTableFooterAdapterDelegate : AbsListItemAdapterDelegate<TournamentTableFooterItem, Item, TournamentTableFooterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): TournamentTableFooterHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return TournamentTableFooterHolder(view)
    }

    override fun onBindViewHolder(item: TournamentTableFooterItem, holder: TournamentTableFooterHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind redraws the whole footer.
        holder.bind(item)
    }

    /**
     * Matching is by the viewType value, so an item of any other class that reports this id would
     * fail the cast to TournamentTableFooterItem.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    companion object {
        val VIEW_TYPE = R.layout.item_tournament_table_footer
    }

}
