/*
 * Supplies the coefficients header row to a delegate-based RecyclerView adapter. The adapter calls
 * isForViewType to pick this delegate for MatchCoefsHeaderItem entries, then calls
 * onCreateViewHolder once per new view and onBindViewHolder each time a header item is shown. The
 * image loader and tap callback given to the constructor are handed to every holder it creates.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.matchcoefs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.holders.match.MatchCoefsHeaderViewHolder
import ru.pelrorex.modules.match.ui.items.match.MatchCoefsHeaderItem

class MatchCoefsHeaderDelegateAdapter(
    private val imageLoader: ImageLoader,
    private val onUrlTap: (Item, id: Long?) -> Unit
) : AbsListItemAdapterDelegate<MatchCoefsHeaderItem, Item, MatchCoefsHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): MatchCoefsHeaderViewHolder {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView while still
        // applying the parent's layout params.
        val v = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return MatchCoefsHeaderViewHolder(v, imageLoader, onUrlTap)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is MatchCoefsHeaderItem
    }

    /**
     * Payloads are ignored, so every bind, partial updates included, redraws the whole header
     * through the holder.
     */
    override fun onBindViewHolder(item: MatchCoefsHeaderItem, holder: MatchCoefsHeaderViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        val VIEW_TYPE = R.layout.item_bookmaker_coefs_header
    }
}
