/*
 * Renders football career section rows, chosen by matching view type, because the same
 * PlayerSectionItem class also feeds the basketball and hockey section delegates.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.FootballCareerSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class FootballCareerSectionAdapterDelegate :
    AbsListItemAdapterDelegate<PlayerSectionItem, Item, FootballCareerSectionHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int) =
        item.viewType == VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): FootballCareerSectionHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return FootballCareerSectionHolder(itemView)
    }

    override fun onBindViewHolder(
        item: PlayerSectionItem, holder: FootballCareerSectionHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.football_item_player_career_section
    }
}
