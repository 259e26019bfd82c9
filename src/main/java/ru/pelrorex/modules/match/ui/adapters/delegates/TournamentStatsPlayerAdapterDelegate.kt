/*
 * Adapter delegate for player rows in tournament statistics. It claims an item when item.viewType
 * equals the item_tournament_stats_player layout id, not by Kotlin type. The library then casts
 * the claimed item to TournamentStatsPlayerItem for onBindViewHolder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats.TournamentStatsPlayerHolder
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatsPlayerItem

class TournamentStatsPlayerAdapterDelegate constructor(
        private val callback: TournamentStatsPlayerHolder.Callback,
        private val flagHelper: FlagHelper
) : AbsListItemAdapterDelegate<TournamentStatsPlayerItem, Item, TournamentStatsPlayerHolder>() {

    /**
     * Every holder receives the same callback and flagHelper instances given to the delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TournamentStatsPlayerHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return TournamentStatsPlayerHolder(view, callback, flagHelper)
    }

    override fun onBindViewHolder(item: TournamentStatsPlayerItem, holder: TournamentStatsPlayerHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind redraws the whole row.
        holder.bind(item)
    }

    /**
     * An item of another class that reports this viewType would fail the cast at bind time, so
     * this id must only be used by TournamentStatsPlayerItem.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    companion object {
        val VIEW_TYPE = R.layout.item_tournament_stats_player
    }
}
