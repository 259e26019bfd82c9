/*
 * Shows an embedded YouTube video in a list row through a YouTubePlayerView tied to the host
 * lifecycle. The player arrives asynchronously. Until onReady fires, bind only records the video
 * id and start offset, and the ready listener then cues whatever was stored last. After that, each
 * bind cues the new video directly. On destroy the view is released, and it and this holder stop
 * observing the lifecycle.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.YoutubeAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.YoutubeItem
import timber.log.Timber

class YoutubeHolder(
    parent: ViewGroup,
    private val lifecycle: Lifecycle
) : StructuredBodyHolder<YoutubeItem>(
    LayoutInflater.from(parent.context).inflate(YoutubeAdapterDelegate.VIEW_TYPE, parent, false)
), DefaultLifecycleObserver {

    private val youTubePlayerView = itemView as YouTubePlayerView
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * This holds the last parsed start offset, so the ready listener can use it if the player
     * appears after bind.
     */
    private var startTime: Float = DEFAULT_START_TIME
    private var currentVideoId = ""

    init {
        // The view observes the lifecycle on its own, and the holder also registers so that
        // onDestroy can release the view.
        lifecycle.addObserver(youTubePlayerView)
        lifecycle.addObserver(this)

        youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@YoutubeHolder.youTubePlayer = youTubePlayer

                // The stored fields are used because bind may have run before the player existed.
                // If nothing was bound yet, the initial empty id is cued.
                youTubePlayer.cueVideo(currentVideoId, startTime)
            }
        })
    }

    override fun bind(item: YoutubeItem) {
        super.bind(item)

        // The start offset is taken from the raw embed markup, between "?start=" and the next
        // quote; without one, or on a parse failure, the video starts from zero.
        startTime = DEFAULT_START_TIME
        if ("?start=" in item.raw) {
            try {
                // For raw markup containing ?start=42" this yields 42.0. A non-numeric value
                // throws, and the offset stays at zero.
                startTime = item.raw.substringAfter("?start=").substringBefore("\"").toFloat()
            } catch (e: NumberFormatException) {
                Timber.w("Couldn't parse startTime")
            }
        }

        // The id is stored even when the player is ready, so a later onReady cues the current
        // video.
        currentVideoId = item.id
        // Once the player is ready, rebinding cues directly from the parsed startTime.
        youTubePlayer?.cueVideo(item.id, startTime)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        youTubePlayerView.release()

        lifecycle.removeObserver(youTubePlayerView)
        // The holder unregisters itself, so it gets no further callbacks from this lifecycle.
        lifecycle.removeObserver(this)
    }

    companion object {
        private const val DEFAULT_START_TIME = 0f
    }

}
