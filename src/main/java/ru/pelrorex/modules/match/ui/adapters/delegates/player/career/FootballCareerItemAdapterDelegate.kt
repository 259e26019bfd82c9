/*
 * Renders FootballCareerItem rows: the delegate claims any item of that class, inflates the
 * football career row layout for each new holder along with the shared callback, and binds the
 * item on every bind.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.player.career

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.FootballCareerItemHolder
import ru.pelrorex.modules.match.ui.items.player.career.FootballCareerItem

class FootballCareerItemAdapterDelegate(
    private val callback: FootballCareerItemHolder.Callback
) : AbsListItemAdapterDelegate<FootballCareerItem, Item, FootballCareerItemHolder>() {

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is FootballCareerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FootballCareerItemHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        // Every holder gets the same callback instance this delegate was built with.
        return FootballCareerItemHolder(itemView, callback)
    }

    override fun onBindViewHolder(
        item: FootballCareerItem, holder: FootballCareerItemHolder, payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial change rebinds the whole row.
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.football_item_player_career
    }
}
