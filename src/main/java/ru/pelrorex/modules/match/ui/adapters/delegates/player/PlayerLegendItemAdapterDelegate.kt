/*
 * Supplies legend rows to a delegate-based RecyclerView adapter. It inflates the legend layout
 * into a PlayerLegendHolder and hands each item to holder.bind. Items are matched by their
 * viewType value rather than by their class.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.PlayerLegendHolder
import ru.pelrorex.modules.match.ui.items.player.PlayerLegendItem

class PlayerLegendItemAdapterDelegate : AbsListItemAdapterDelegate<PlayerLegendItem, Item, PlayerLegendHolder>() {
    companion object {
        /**
         * The layout resource id also serves as the view-type value that isForViewType compares
         * against.
         */
        val VIEW_TYPE = R.layout.item_legend
    }

    override fun onCreateViewHolder(parent: ViewGroup): PlayerLegendHolder {
        val v = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return PlayerLegendHolder(v)
    }

    override fun onBindViewHolder(item: PlayerLegendItem, holder: PlayerLegendHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Any Item whose viewType equals this layout id is routed here, whatever its class.
        return item.viewType == VIEW_TYPE
    }
}
