/*
 * Supplies rows for HockeyStatsItem entries, inflated from the hockey player-stats layout.
 * isForViewType claims the item, onCreateViewHolder inflates the layout and wraps it with the
 * shared callback, and onBindViewHolder passes the item to the holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.HockeyStatsItemHolder
import ru.pelrorex.modules.match.ui.items.player.stats.HockeyStatsItem

class HockeyStatsItemAdapterDelegate(
        private val callback: HockeyStatsItemHolder.Callback
) : AbsListItemAdapterDelegate<HockeyStatsItem, Item, HockeyStatsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HockeyStatsItemHolder {
        // attachToRoot false lets the RecyclerView add the view itself; attaching it here as well
        // would give it two parents.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return HockeyStatsItemHolder(view, callback)
    }

    override fun onBindViewHolder(item: HockeyStatsItem, holder: HockeyStatsItemHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * The class check alone routes the item, so HockeyStatsItem must not also be claimed by
     * another delegate.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is HockeyStatsItem

    companion object {
        val VIEW_TYPE = R.layout.hockey_item_player_stats
    }
}
