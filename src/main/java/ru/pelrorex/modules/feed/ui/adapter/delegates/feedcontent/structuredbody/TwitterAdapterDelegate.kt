/*
 * Delegate for embedded tweets. It keeps the lifecycle, the video and non-video layouts and the
 * fullscreen callback, and passes all of them with the parent to every TwitterHolder it creates.
 * Each bind passes only the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.TwitterHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.TwitterItem

/**
 * Embedded tweets; their videos can go full screen in videoLayout.
 */
class TwitterAdapterDelegate(
        private val lifecycle: Lifecycle,
        private val videoLayout: ViewGroup,
        private val nonVideoLayout: View,
        private val fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback
) : AbsListItemAdapterDelegate<TwitterItem, Item, TwitterHolder>() {

    /**
     * Every holder shares the same videoLayout and nonVideoLayout, so those views belong to the
     * screen rather than to one row.
     */
    override fun onCreateViewHolder(parent: ViewGroup): TwitterHolder = TwitterHolder(parent, lifecycle, videoLayout, nonVideoLayout, fullscreenCallback)

    override fun onBindViewHolder(item: TwitterItem, holder: TwitterHolder, payloads: MutableList<Any>) {
        // Payloads are ignored; the holder sees only the item.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is TwitterItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_twitter
    }
}
