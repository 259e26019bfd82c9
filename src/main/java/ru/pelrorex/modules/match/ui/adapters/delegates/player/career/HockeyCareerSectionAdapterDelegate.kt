/*
 * Renders hockey career section rows. Unlike the item delegates, it picks rows by viewType, since
 * one PlayerSectionItem class is shared with the basketball and football section delegates.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.HockeyCareerSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class HockeyCareerSectionAdapterDelegate :
    AbsListItemAdapterDelegate<PlayerSectionItem, Item, HockeyCareerSectionHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int) =
        item.viewType == VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): HockeyCareerSectionHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return HockeyCareerSectionHolder(itemView)
    }

    override fun onBindViewHolder(
        item: PlayerSectionItem, holder: HockeyCareerSectionHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        /**
         * This layout id is both the view type that items must report and the layout inflated for
         * them, so the two must stay the same value.
         */
        val VIEW_TYPE = R.layout.hockey_item_player_career_section
    }
}
