/*
 * Delegate for the blog row of an opened post. The holder gets the inflated layout and onBlogClick
 * at creation, and each bind passes the item with the current BODY2 text size.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.FeedContentBlogTitleHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentBlogTitleItem

/**
 * The blog of an opened post; a tap opens the blog.
 */
class FeedContentBlogTitleAdapterDelegate(
        private val uiPrefs: UIPreferences,
        private val onBlogClick: (blogId: Long, blogName: String) -> Unit
) : AbsListItemAdapterDelegate<FeedContentBlogTitleItem, Item, FeedContentBlogTitleHolder>() {

    /**
     * Inflates VIEW_TYPE here with attachToRoot false, because the RecyclerView adds holder views
     * to the parent itself. The same onBlogClick is shared by every holder this delegate creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FeedContentBlogTitleHolder = FeedContentBlogTitleHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false), onBlogClick)

    override fun onBindViewHolder(item: FeedContentBlogTitleItem, holder: FeedContentBlogTitleHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, and each bind rereads the text size, so a changed setting shows on
        // the next rebind.
        holder.bind(item, uiPrefs.getTextSizeF(TextFamily.BODY2))
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentBlogTitleItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_blog_title
    }
}
