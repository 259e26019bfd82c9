/*
 * Creates and binds PodcastViewHolder rows for PodcastItem entries, and uses the item_podcast
 * layout id both as the view type and as the layout to inflate.
 */
package ru.pelrorex.modules.podcasts.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.podcasts.R
import ru.pelrorex.modules.podcasts.ui.holders.PodcastViewHolder
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem

class PodcastAdapterDelegate(
    private val callback: PodcastViewHolder.Callback
) : AbsListItemAdapterDelegate<PodcastItem, Item, PodcastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): PodcastViewHolder {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return PodcastViewHolder(view, callback)
    }

    override fun onBindViewHolder(item: PodcastItem, holder: PodcastViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so even a partial change rebinds the whole row.
        holder.bind(item)
    }

    /**
     * Matching uses viewType alone, so only PodcastItem instances may report this value, because
     * binding casts to PodcastItem.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    companion object {
        val VIEW_TYPE = R.layout.item_podcast
    }

}
