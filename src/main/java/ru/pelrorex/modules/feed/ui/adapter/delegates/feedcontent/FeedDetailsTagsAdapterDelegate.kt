/*
 * Delegate for the tag row. Each holder is created with onTagClick, onLoadImage and the image
 * loader, all shared across holders, and each bind hands the holder only the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.ui.holders.content.FeedDetailsTagsHolder
import ru.pelrorex.modules.feed.ui.items.content.details.FeedDetailsTagsItem

/**
 * The tags of an opened document; a tap opens the tag.
 */
class FeedDetailsTagsAdapterDelegate(
        private val onTagClick: (Tag) -> Unit,
        private val onLoadImage: (Target<Drawable>) -> Unit,
        private val imageLoader: ImageLoader
) : AbsListItemAdapterDelegate<FeedDetailsTagsItem, Item, FeedDetailsTagsHolder>() {

    /**
     * The callbacks are fixed per holder at creation. onLoadImage takes the same Glide Target of
     * Drawable that FeedListLoadImageReference forwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FeedDetailsTagsHolder = FeedDetailsTagsHolder(parent, onTagClick, onLoadImage, imageLoader)

    override fun onBindViewHolder(item: FeedDetailsTagsItem, holder: FeedDetailsTagsHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so every bind is a full one.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedDetailsTagsItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_details_tags
    }
}
