/*
 * Delegate for the document title. The holder wraps an ItemFeedContentTitleBinding inflated here,
 * and each bind passes the item with the TITLE text size rather than BODY2.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemFeedContentTitleBinding
import ru.pelrorex.modules.feed.ui.holders.content.details.FeedContentTitleHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTitleItem

/**
 * The title of an opened document.
 */
class FeedContentTitleAdapterDelegate(
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<FeedContentTitleItem, Item, FeedContentTitleHolder>() {

    /**
     * The binding is inflated unattached, because the RecyclerView attaches holder views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FeedContentTitleHolder = FeedContentTitleHolder(ItemFeedContentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(item: FeedContentTitleItem, holder: FeedContentTitleHolder, payloads: MutableList<Any>) {
        // The TITLE size is read on every bind, so a text size change shows once the row rebinds.
        // Payloads are ignored.
        holder.bind(item, uiPrefs.getTextSizeF(TextFamily.TITLE))
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentTitleItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        /**
         * This is the key used when the delegate is registered with an adapter's delegates
         * manager, as TopCommentsHeaderAdapter does with its own delegate.
         */
        val VIEW_TYPE = R.layout.item_feed_content_title
    }
}
