/*
 * Binds the header row of the podcasts list. Tapping the row passes the header item's link to the
 * adapter callback, and does nothing when that link is empty.
 */
package ru.pelrorex.modules.podcasts.ui.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.podcasts.ui.adapters.PodcastsAdapter
import ru.pelrorex.modules.podcasts.ui.items.PodcastsHeaderItem

class PodcastsHeaderViewHolder(
    itemView: View,
    private val callback: PodcastsAdapter.Callback
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: PodcastsHeaderItem) {
        itemView.setOnClickListener {
            if (item.podcastsAppsLink.isNotEmpty()) {
                callback.openPodcastsStore(item.podcastsAppsLink)
            }
        }
    }
}
