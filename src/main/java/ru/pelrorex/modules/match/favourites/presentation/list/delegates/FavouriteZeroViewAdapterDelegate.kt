/*
 * Shows each FavouriteZeroViewItem as a static inflated layout with nothing to bind. The layout
 * resource id also serves as the view type, which is the key FavouritesAdapter registers this
 * delegate under, so it cannot clash with the other delegates' layouts.
 */
package ru.pelrorex.modules.match.favourites.presentation.list.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.favourites.presentation.list.items.FavouriteZeroViewItem

class FavouriteZeroViewAdapterDelegate : AdapterDelegate<List<Item>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return ZeroViewFavouriteViewHolder(view)
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position] is FavouriteZeroViewItem
    }

    /**
     * No per-item data is read, so the inflated layout is shown exactly as it was created.
     */
    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // do nothing
    }

    class ZeroViewFavouriteViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val VIEW_TYPE = R.layout.favourite_zero_view
    }
}
