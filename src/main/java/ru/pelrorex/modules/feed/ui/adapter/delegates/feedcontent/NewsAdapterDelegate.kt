/*
 * Turns feed items into news rows. A DelegateNewsHolder is built on an inflated item_news binding
 * together with the press handler, and each item is bound into it.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemNewsBinding
import ru.pelrorex.modules.feed.ui.holders.content.DelegateNewsHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class NewsAdapterDelegate(
    private val onItemPress: (FeedItem) -> Unit
) : AbsListItemAdapterDelegate<FeedItem, Item, DelegateNewsHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_news
    }

    override fun onCreateViewHolder(parent: ViewGroup): DelegateNewsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DelegateNewsHolder(
            ItemNewsBinding.inflate(layoutInflater, parent, false),
            onItemPress
        )
    }

    override fun onBindViewHolder(
        item: FeedItem,
        holder: DelegateNewsHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so partial updates also rebind the whole item.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        // Any FeedItem matches, whatever its viewType, so for video items both this check and
        // FeedVideoAdapterDelegate's check answer true.
        return item is FeedItem
    }
}
