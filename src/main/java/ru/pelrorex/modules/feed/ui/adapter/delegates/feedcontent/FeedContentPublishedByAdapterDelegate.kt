/*
 * Delegate for the publisher row. It is matched by type in isForViewType and built from the parent
 * alone. Each bind passes the item plus the BODY2 size read from the preferences at that moment.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.FeedContentPublishedByHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentPublishedByItem

/**
 * Who published an opened document.
 */
class FeedContentPublishedByAdapterDelegate(
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<FeedContentPublishedByItem, Item, FeedContentPublishedByHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FeedContentPublishedByHolder = FeedContentPublishedByHolder(parent)

    override fun onBindViewHolder(item: FeedContentPublishedByItem, holder: FeedContentPublishedByHolder, payloads: MutableList<Any>) {
        // Reading the size here rather than at creation lets a changed text setting show on the
        // next rebind. Payloads are dropped, so a partial update redraws the whole row.
        holder.bind(item, uiPrefs.getTextSizeF(TextFamily.BODY2))
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentPublishedByItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_published_by
    }
}
