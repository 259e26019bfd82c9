/*
 * Handles EmptyItem entries in a list of Item by inflating R.layout.item_empty into an
 * EmptyHolder, with no data bound to it.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.EmptyHolder
import ru.pelrorex.modules.feed.ui.items.content.EmptyItem

class EmptyItemAdapterDelegate : AbsListItemAdapterDelegate<Item, Item, EmptyHolder>() {
    companion object {
        val VIEW_TYPE = R.layout.item_empty
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyHolder {
        return EmptyHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))
    }

    /**
     * Returns false for every Item that is not an EmptyItem, so this delegate builds no other
     * rows.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item is EmptyItem
    }

    override fun onBindViewHolder(item: Item, holder: EmptyHolder, payloads: List<Any>) {
        // Nothing to bind
    }
}
