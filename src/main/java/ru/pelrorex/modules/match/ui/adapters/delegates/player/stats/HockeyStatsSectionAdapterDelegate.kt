/*
 * Draws PlayerSectionItem headers with the hockey section layout. The three sport section
 * delegates share that class, so this one claims an item only when the item's viewType equals this
 * layout id. The adapter then creates and binds the holder through this delegate.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.HockeyStatsSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class HockeyStatsSectionAdapterDelegate : AbsListItemAdapterDelegate<PlayerSectionItem, Item, HockeyStatsSectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): HockeyStatsSectionHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return HockeyStatsSectionHolder(view)
    }

    override fun onBindViewHolder(item: PlayerSectionItem, holder: HockeyStatsSectionHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Any mismatch, including a viewType never set to a section layout, returns false here.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item.viewType == VIEW_TYPE

    companion object {
        val VIEW_TYPE = R.layout.hockey_item_player_stats_section
    }
}
