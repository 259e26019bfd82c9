/*
 * Adapter delegate for tournament table header rows whose layout varies by sport. The sportId
 * fixed at construction picks the layout when a holder is created. isForViewType accepts items
 * whose viewType is any of the three header layout ids, and binding is skipped for an item with an
 * empty name.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.table.TournamentTableHeaderHolder
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableHeaderItem

internal class TournamentTableHeaderAdapterDelegate(private val sportId: Long)
    : AbsListItemAdapterDelegate<TournamentTableHeaderItem, Item, TournamentTableHeaderHolder>() {

    /**
     * The item's own viewType does not affect which layout is inflated. For example, with sportId
     * equal to Categories.HOCKEY.id, an item reporting the basketball layout id still gets the
     * hockey layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TournamentTableHeaderHolder {
        // Header layout depends on the sport; football layout is the fallback
        val viewType = when (sportId) {
            Categories.HOCKEY.id -> VIEW_TYPE_HOCKEY
            Categories.BASKETBALL.id -> VIEW_TYPE_BASKETBALL
            else -> VIEW_TYPE_FOOTBALL
        }

        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return TournamentTableHeaderHolder(view)
    }

    override fun onBindViewHolder(item: TournamentTableHeaderItem, holder: TournamentTableHeaderHolder, payloads: MutableList<Any>) {
        // With an empty name, bind is not called, so the holder keeps the inflated layout's
        // defaults or whatever a recycled holder last showed.
        if (item.name.isNotEmpty()) {
            holder.bind(item)
        }
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        val viewType = item.viewType
        // Accepting all three ids lets one delegate serve any sport's header item. The item's
        // class is not checked, so only TournamentTableHeaderItem should report these ids.
        return viewType == VIEW_TYPE_BASKETBALL || viewType == VIEW_TYPE_FOOTBALL || viewType == VIEW_TYPE_HOCKEY
    }

    companion object {
        val VIEW_TYPE_FOOTBALL = R.layout.item_tournament_table_header_football
        val VIEW_TYPE_HOCKEY = R.layout.item_tournament_table_header_hockey
        val VIEW_TYPE_BASKETBALL = R.layout.item_tournament_table_header_basketball
    }
}
