/*
 * Adapter delegate for blog post rows. It claims items whose viewType equals the post type, and it
 * inflates that same value as a layout resource. It builds a PostHolder with the loader and
 * callbacks, and on each bind it passes the item along with the hideTags flag.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.feed.ui.holders.PostHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class BlogpostsAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val onItemTap: (FeedItem) -> Unit,
    private val hideTags: Boolean = false,
    private var onLoadImage: ((Target<Drawable>) -> Unit)? = null
) : AbsListItemAdapterDelegate<FeedItem, Item, PostHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): PostHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return PostHolder(view, imageLoader, onItemTap, onLoadImage)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    override fun onBindViewHolder(
        item: FeedItem, holder: PostHolder, payloads: List<Any>
    ) {
        // hideTags is fixed per delegate and applied on every bind, and payloads are ignored.
        holder.bind(item, hideTags)
    }

    companion object {

        /**
         * Doubles as the layout id inflated in onCreateViewHolder.
         */
        val VIEW_TYPE = FeedItem.VIEW_TYPE_POST
    }
}
