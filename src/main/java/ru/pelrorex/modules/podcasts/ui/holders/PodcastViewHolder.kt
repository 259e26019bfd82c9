/*
 * Fills one podcast row from a PodcastItem. The title and brief go straight into the view binding.
 * Loading the cover image and reacting to taps are left to the Callback passed in by whoever
 * creates the holder.
 */
package ru.pelrorex.modules.podcasts.ui.holders

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.podcasts.databinding.ItemPodcastBinding
import ru.pelrorex.modules.podcasts.ui.items.PodcastItem

class PodcastViewHolder(
    itemView: View,
    private val callback: Callback
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemPodcastBinding.bind(itemView)

    fun bind(item: PodcastItem) = binding.run {
        textPodcastTitle.text = item.title
        textPodcastDesc.text = item.brief

        with(callback) {
            loadImage(item.img, imagePodcast)
            // Each bind replaces the listener, so a recycled row opens the podcast it currently
            // shows.
            itemView.setOnClickListener {
                openPodcasts(item.applink, item.title)
            }
        }
    }

    interface Callback {
        fun openPodcasts(applink: String, title: String)
        fun loadImage(img: String, imageView: ImageView)
    }
}
