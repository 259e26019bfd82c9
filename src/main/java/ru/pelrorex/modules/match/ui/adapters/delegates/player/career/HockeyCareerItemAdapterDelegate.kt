/*
 * Renders HockeyCareerItem rows in the player career list: isForViewType selects items by class,
 * onCreateViewHolder inflates the hockey row layout and gives the holder the callback, and
 * onBindViewHolder passes the item to the holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.HockeyCareerItemHolder
import ru.pelrorex.modules.match.ui.items.player.career.HockeyCareerItem

class HockeyCareerItemAdapterDelegate(
    private val callback: HockeyCareerItemHolder.Callback
) : AbsListItemAdapterDelegate<HockeyCareerItem, Item, HockeyCareerItemHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is HockeyCareerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): HockeyCareerItemHolder {
        // Inflating against parent without attaching gives the row the parent's layout params, and
        // RecyclerView then adds the view itself.
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return HockeyCareerItemHolder(itemView, callback)
    }

    override fun onBindViewHolder(
        item: HockeyCareerItem, holder: HockeyCareerItemHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.hockey_item_player_career
    }
}
