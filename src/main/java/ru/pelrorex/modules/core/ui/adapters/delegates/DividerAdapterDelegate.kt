/*
 * Turns DividerItem entries of a mixed Item list into rows built from the divider layout. The
 * adapter-delegates manager calls isForViewType to pick this delegate, then calls
 * onCreateViewHolder once per new view and onBindViewHolder for each item shown.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.holders.DividerViewHolder
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item

class DividerAdapterDelegate : AbsListItemAdapterDelegate<DividerItem, Item, DividerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): DividerViewHolder {
        // Passing parent with attachToRoot false applies the layout's XML params and leaves
        // attaching the view to RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return DividerViewHolder(view)
    }

    override fun onBindViewHolder(
        item: DividerItem,
        holder: DividerViewHolder,
        payloads: MutableList<Any>,
    ) {
        holder.bindData(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is DividerItem
    }

    companion object {
        val VIEW_TYPE: Int = R.layout.item_divider
    }
}
