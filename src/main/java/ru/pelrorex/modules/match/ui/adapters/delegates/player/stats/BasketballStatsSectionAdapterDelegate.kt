/*
 * Shows PlayerSectionItem headers with the basketball section layout. The football and hockey
 * section delegates take PlayerSectionItem too, so this one selects by viewType instead of by
 * class. Only items whose viewType equals this layout id reach onCreateViewHolder and
 * onBindViewHolder here.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.BasketballStatsSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class BasketballStatsSectionAdapterDelegate : AbsListItemAdapterDelegate<PlayerSectionItem, Item, BasketballStatsSectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BasketballStatsSectionHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return BasketballStatsSectionHolder(view)
    }

    override fun onBindViewHolder(item: PlayerSectionItem, holder: BasketballStatsSectionHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * A section item that carries another layout id, such as the hockey section one, returns false
     * and goes to its own delegate.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item.viewType == VIEW_TYPE

    companion object {
        /**
         * The layout id is also the match key, so a basketball section item must be built with
         * exactly this value as its viewType.
         */
        val VIEW_TYPE = R.layout.basketball_item_player_section
    }
}
