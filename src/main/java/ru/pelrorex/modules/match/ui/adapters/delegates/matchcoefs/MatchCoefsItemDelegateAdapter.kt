/*
 * Supplies one bookmaker coefficients row per BookmakerItem to a delegate-based RecyclerView
 * adapter. It matches items by type, inflates the row layout, and passes the shared image loader
 * and tap callback into each holder it creates. Binding always hands the whole item to the holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.matchcoefs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.holders.match.MatchCoefsItemViewHolder
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem

class MatchCoefsItemDelegateAdapter(
    private val imageLoader: ImageLoader,
    private val onUrlTap: (Item, url: String?) -> Unit
) : AbsListItemAdapterDelegate<BookmakerItem, Item, MatchCoefsItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): MatchCoefsItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return MatchCoefsItemViewHolder(v, imageLoader, onUrlTap)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is BookmakerItem
    }

    /**
     * Payloads are ignored, so every bind redraws the full row.
     */
    override fun onBindViewHolder(item: BookmakerItem, holder: MatchCoefsItemViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.item_bookmaker_coefs
    }
}
