/*
 * Lets the list adapter show video feed entries. An item is claimed when its viewType equals
 * FeedItem.VIEW_TYPE_VIDEO. For each such row a FeedVideoHolder is built with the image loader,
 * the nullable image-load callback and the tap handler, and each claimed item is bound into it.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.ui.holders.FeedVideoHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class FeedVideoAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val onItemTap: (FeedItem) -> Unit,
    private val onLoadImage: ((Target<Drawable>) -> Unit)?
) : AbsListItemAdapterDelegate<FeedItem, Item, FeedVideoHolder>() {

    companion object {
        val VIEW_TYPE = FeedItem.VIEW_TYPE_VIDEO
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup): FeedVideoHolder {
        // The view type constant doubles as the layout resource id passed to inflate. The row is
        // not attached to the parent here, because the RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return FeedVideoHolder(view, imageLoader, onLoadImage, onItemTap)
    }

    override fun onBindViewHolder(
        item: FeedItem,
        holder: FeedVideoHolder,
        payloads: MutableList<Any>
    ) {
        holder.bindData(item)
    }
}
