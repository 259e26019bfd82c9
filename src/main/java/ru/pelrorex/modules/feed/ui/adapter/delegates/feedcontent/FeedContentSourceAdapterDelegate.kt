/*
 * Delegate for the source link row. Each holder is created with the parent and the same
 * onUrlClick, and each bind passes the item with the current BODY2 text size.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.FeedContentSourceHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentSourceItem

/**
 * The source of an opened news item, a link.
 */
class FeedContentSourceAdapterDelegate(
        private val uiPrefs: UIPreferences,
        private val onUrlClick: (String) -> Unit
) : AbsListItemAdapterDelegate<FeedContentSourceItem, Item, FeedContentSourceHolder>() {

    /**
     * The callback is fixed per holder at creation, not per bind, so using a different one needs a
     * new delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FeedContentSourceHolder = FeedContentSourceHolder(parent, onUrlClick)

    override fun onBindViewHolder(item: FeedContentSourceItem, holder: FeedContentSourceHolder, payloads: MutableList<Any>) {
        // The payloads list is not used, so each bind is a full one.
        holder.bind(item, uiPrefs.getTextSizeF(TextFamily.BODY2))
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentSourceItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_source
    }
}
