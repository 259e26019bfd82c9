/*
 * Renders BasketballCareerItem rows in a delegate-based RecyclerView list: isForViewType claims
 * rows by their class, onCreateViewHolder inflates the basketball career layout and hands the
 * shared callback to each new holder, and onBindViewHolder fills that holder from the item.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.BasketballCareerItemHolder
import ru.pelrorex.modules.match.ui.items.player.career.BasketballCareerItem

/**
 * The one callback given here is passed to every holder this delegate creates.
 */
class BasketballCareerItemAdapterDelegate(
    private val callback: BasketballCareerItemHolder.Callback
) : AbsListItemAdapterDelegate<BasketballCareerItem, Item, BasketballCareerItemHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is BasketballCareerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BasketballCareerItemHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself, so parent only
        // supplies the layout params.
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return BasketballCareerItemHolder(itemView, callback)
    }

    override fun onBindViewHolder(
        item: BasketballCareerItem, holder: BasketballCareerItemHolder, payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.basketball_item_player_career
    }
}
