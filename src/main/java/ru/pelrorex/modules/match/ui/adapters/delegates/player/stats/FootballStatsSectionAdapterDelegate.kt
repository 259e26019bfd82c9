/*
 * Renders PlayerSectionItem headers with the football section layout. The class is shared with the
 * basketball and hockey section delegates, so the item's viewType has to equal this layout id.
 * Only then does the adapter route creation and binding here.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.FootballStatsSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class FootballStatsSectionAdapterDelegate : AbsListItemAdapterDelegate<PlayerSectionItem, Item, FootballStatsSectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FootballStatsSectionHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return FootballStatsSectionHolder(view)
    }

    override fun onBindViewHolder(item: PlayerSectionItem, holder: FootballStatsSectionHolder, payloads: List<Any>) {
        // Binding takes no payloads, so the whole header is redrawn on each bind.
        holder.bind(item)
    }

    /**
     * For example, an item whose viewType is the basketball section layout id fails this check.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item.viewType == VIEW_TYPE

    companion object {
        val VIEW_TYPE = R.layout.football_item_player_stats_section
    }
}
