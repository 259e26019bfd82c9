/*
 * Delegate for embedded Vimeo videos. It needs nothing from outside, creates each holder from the
 * parent alone, and on each bind passes only the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.VimeoHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.VimeoItem

/**
 * Embedded Vimeo videos.
 */
class VimeoAdapterDelegate() : AbsListItemAdapterDelegate<VimeoItem, Item, VimeoHolder>() {

    /**
     * Unlike the Instagram, Twitter and YouTube delegates, this one is given no callback or
     * lifecycle.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VimeoHolder = VimeoHolder(parent)

    override fun onBindViewHolder(item: VimeoItem, holder: VimeoHolder, payloads: MutableList<Any>) {
        // Payloads are ignored, so each bind is a full one.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is VimeoItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_vimeo
    }
}
