/*
 * Delegate for the publication time row. The holder is created from the parent, and each bind
 * passes the item, the current BODY2 size and the payloads.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.FeedContentTimeHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentTimeItem

/**
 * The publication time of an opened document.
 */
class FeedContentTimeAdapterDelegate(
        private val uiPrefs: UIPreferences
) : AbsListItemAdapterDelegate<FeedContentTimeItem, Item, FeedContentTimeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): FeedContentTimeHolder = FeedContentTimeHolder(parent)

    override fun onBindViewHolder(item: FeedContentTimeItem, holder: FeedContentTimeHolder, payloads: MutableList<Any>) {
        // Unlike the other content delegates here, this one passes payloads through. A partial
        // update sent with notifyItemChanged(position, payload) therefore reaches the holder.
        holder.bind(item, uiPrefs.getTextSizeF(TextFamily.BODY2), payloads)
    }

    /**
     * Matching is by type only; the position and neighbouring items are not looked at.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentTimeItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_time
    }
}
