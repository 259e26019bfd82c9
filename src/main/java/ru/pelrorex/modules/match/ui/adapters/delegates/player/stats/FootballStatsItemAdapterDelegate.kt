/*
 * Builds and fills rows for FootballStatsItem entries from the football player-stats layout. The
 * adapter picks the delegate through isForViewType, inflates a row with onCreateViewHolder, and
 * binds it in onBindViewHolder. The callback from the constructor goes to every holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.FootballStatsItemHolder
import ru.pelrorex.modules.match.ui.items.player.stats.FootballStatsItem

class FootballStatsItemAdapterDelegate(
        private val callback: FootballStatsItemHolder.Callback
) : AbsListItemAdapterDelegate<FootballStatsItem, Item, FootballStatsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FootballStatsItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        // A holder is created only here, so every recycled row keeps the callback it was given at
        // creation.
        return FootballStatsItemHolder(view, callback)
    }

    override fun onBindViewHolder(item: FootballStatsItem, holder: FootballStatsItemHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Matches by class alone, so any FootballStatsItem lands here whatever its viewType.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is FootballStatsItem

    companion object {
        val VIEW_TYPE = R.layout.football_item_player_stats
    }
}
