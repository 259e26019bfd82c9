/*
 * Creates and binds the podcasts header row, and uses the item_podcasts_header layout id both as
 * the view type and as the layout to inflate. Unlike the podcast row delegate, it takes the full
 * PodcastsAdapter.Callback, so the header holder can reach openPodcastsStore.
 */
package ru.pelrorex.modules.podcasts.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.podcasts.R
import ru.pelrorex.modules.podcasts.ui.adapters.PodcastsAdapter
import ru.pelrorex.modules.podcasts.ui.holders.PodcastsHeaderViewHolder
import ru.pelrorex.modules.podcasts.ui.items.PodcastsHeaderItem

class PodcastsHeaderAdapterDelegate(
    private val callback: PodcastsAdapter.Callback
) : AbsListItemAdapterDelegate<PodcastsHeaderItem, Item, PodcastsHeaderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): PodcastsHeaderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        // The row is inflated without attaching it, and RecyclerView adds it later.
        return PodcastsHeaderViewHolder(view, callback)
    }

    override fun onBindViewHolder(item: PodcastsHeaderItem, holder: PodcastsHeaderViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so every update rebinds the whole header.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Matching uses viewType alone, so only PodcastsHeaderItem may report this value, because
        // binding casts to that class.
        return item.viewType == VIEW_TYPE
    }

    companion object {
        val VIEW_TYPE = R.layout.item_podcasts_header
    }

}
