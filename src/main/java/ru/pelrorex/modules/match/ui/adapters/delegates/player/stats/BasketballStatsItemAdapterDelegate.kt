/*
 * Turns each BasketballStatsItem in a mixed Item list into a row inflated from the basketball
 * player-stats layout. The adapter calls isForViewType to pick this delegate, then
 * onCreateViewHolder to build a row and onBindViewHolder to fill it. Every holder gets the same
 * callback.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.BasketballStatsItemHolder
import ru.pelrorex.modules.match.ui.items.player.stats.BasketballStatsItem

class BasketballStatsItemAdapterDelegate(
        private val callback: BasketballStatsItemHolder.Callback
) : AbsListItemAdapterDelegate<BasketballStatsItem, Item, BasketballStatsItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BasketballStatsItemHolder {
        // Passing parent with attachToRoot false sizes the row by the parent's layout params but
        // leaves attaching it to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return BasketballStatsItemHolder(view, callback)
    }

    override fun onBindViewHolder(item: BasketballStatsItem, holder: BasketballStatsItemHolder, payloads: List<Any>) {
        // Payloads are ignored, so even a partial update rebinds the whole item.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is BasketballStatsItem

    companion object {
        val VIEW_TYPE = R.layout.basketball_item_player_stats
    }
}
