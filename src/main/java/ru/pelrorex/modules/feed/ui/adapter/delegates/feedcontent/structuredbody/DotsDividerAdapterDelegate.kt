/*
 * Supplies the divider row for a list adapter built from AdapterDelegates. isForViewType accepts
 * only DotsDividerItem, onCreateViewHolder inflates the layout held in VIEW_TYPE into a
 * DotsDividerHolder, and onBindViewHolder forwards each item to it.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.DotsDividerHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.DotsDividerItem

class DotsDividerAdapterDelegate : AbsListItemAdapterDelegate<DotsDividerItem, Item, DotsDividerHolder>() {

    /**
     * Inflating with attachToRoot set to false lets the RecyclerView attach the row itself while
     * the parent's layout params are still applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup): DotsDividerHolder =
            DotsDividerHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: DotsDividerItem, holder: DotsDividerHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is DotsDividerItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_dots_divider
    }
}
