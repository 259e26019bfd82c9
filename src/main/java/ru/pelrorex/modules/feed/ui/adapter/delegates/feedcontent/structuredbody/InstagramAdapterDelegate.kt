/*
 * Delegate for embedded Instagram posts. Every InstagramHolder gets the parent and the single
 * lifecycle passed in here, and each bind hands it the item.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.InstagramHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.InstagramItem

/**
 * Embedded Instagram posts.
 */
class InstagramAdapterDelegate(
        private val lifecycle: Lifecycle
) : AbsListItemAdapterDelegate<InstagramItem, Item, InstagramHolder>() {

    /**
     * The lifecycle is shared by all holders of this delegate and is fixed at creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup): InstagramHolder = InstagramHolder(parent, lifecycle)

    override fun onBindViewHolder(item: InstagramItem, holder: InstagramHolder, payloads: MutableList<Any>) {
        // Payloads are ignored; the holder redraws from the item alone.
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is InstagramItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_instagram
    }
}
