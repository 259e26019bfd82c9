/*
 * Renders the section rows of the basketball career list, choosing them by view type rather than
 * by class, because the football and hockey section delegates take the same PlayerSectionItem
 * type.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.BasketballCareerSectionHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class BasketballCareerSectionAdapterDelegate :
    AbsListItemAdapterDelegate<PlayerSectionItem, Item, BasketballCareerSectionHolder>() {

    /**
     * Matches only items whose viewType equals this layout id. Such items must be
     * PlayerSectionItem, since the base class casts them to that type before binding.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int) =
        item.viewType == VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup): BasketballCareerSectionHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return BasketballCareerSectionHolder(itemView)
    }

    override fun onBindViewHolder(
        item: PlayerSectionItem, holder: BasketballCareerSectionHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.basketball_item_player_career_section
    }
}
