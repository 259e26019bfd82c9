/*
 * Shows a fixed poll request layout for each PollRequestItem. The layout is inflated into an
 * EmptyHolder, and nothing is bound, so the row only shows what the layout itself contains.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.holders.EmptyHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.PollRequestItem

class PollRequestItemAdapterDelegate : AbsListItemAdapterDelegate<PollRequestItem, Item, EmptyHolder>() {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_poll_request
    }

    override fun onCreateViewHolder(parent: ViewGroup): EmptyHolder {
        // attachToRoot is false because the RecyclerView attaches the returned view itself.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return EmptyHolder(view)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) = item is PollRequestItem

    /**
     * The empty body leaves the item's data unused.
     */
    override fun onBindViewHolder(item: PollRequestItem, holder: EmptyHolder, payloads: MutableList<Any>) {}

}
