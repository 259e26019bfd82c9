/*
 * Adapter delegate for article rows in a list of Item. isForViewType claims items whose viewType
 * is the article type. onCreateViewHolder inflates the matching layout and builds an ArticleHolder
 * with the shared preferences, image loader, tap callback and optional image-load callback.
 * onBindViewHolder then passes each item to that holder.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.holders.ArticleHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class ArticlesAdapterDelegate(
    private val uiPrefs: UIPreferences,
    private val imageLoader: ImageLoader,
    private val onItemTap: (FeedItem) -> Unit,
    private val onLoadImage: ((Target<Drawable>) -> Unit)? = null
) : AbsListItemAdapterDelegate<FeedItem, Item, ArticleHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ArticleHolder {
        // VIEW_TYPE is passed as the layout resource, so the article view type value is also its
        // layout id.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return ArticleHolder(view, uiPrefs, imageLoader, onItemTap, onLoadImage)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }

    /**
     * Payloads are ignored, so every bind, including a partial change, rebinds the whole row.
     */
    override fun onBindViewHolder(item: FeedItem, holder: ArticleHolder, payloads: List<Any>) {
        holder.bindData(item)
    }

    companion object {

        val VIEW_TYPE = FeedItem.VIEW_TYPE_ARTICLE
    }
}
