/*
 * Delegate for embedded YouTube videos. Every YoutubeHolder is created with the parent and the
 * lifecycle given here, and each bind passes the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.YoutubeHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.YoutubeItem

/**
 * Embedded YouTube videos.
 */
class YoutubeAdapterDelegate(
        private val lifecycle: Lifecycle
) : AbsListItemAdapterDelegate<YoutubeItem, Item, YoutubeHolder>() {

    /**
     * The lifecycle is fixed per holder at creation and shared by all of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup): YoutubeHolder = YoutubeHolder(parent, lifecycle)

    override fun onBindViewHolder(item: YoutubeItem, holder: YoutubeHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind is a full one.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is YoutubeItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_youtube
    }
}
