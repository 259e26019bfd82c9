/*
 * Shows each EmptyFavouriteItem placeholder, the empty top-zone slot that FavouritesAdapter
 * creates, as a static inflated layout with nothing to bind. The layout resource id also serves as
 * the view type, which is the key FavouritesAdapter registers this delegate under.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.favourites.presentation.list.items.EmptyFavouriteItem

class EmptyFavouriteAdapterDelegate : AdapterDelegate<List<Item>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return EmptyFavouriteViewHolder(view)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is EmptyFavouriteItem
    }

    /**
     * The placeholder carries no data that the layout uses, so the view looks the same at every
     * position.
     */
    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // do nothing
    }

    class EmptyFavouriteViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Each delegate uses a different layout, so using the layout id as the view type keeps the
         * keys distinct.
         */
        val VIEW_TYPE = R.layout.item_empty_favourite
    }
}
