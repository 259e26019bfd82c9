/*
 * Displays EmptyItem entries in a delegate-based list: it claims only EmptyItem instances and
 * binds them through EmptyHolder.
 */
package ru.pelrorex.modules.core.ui.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.holders.EmptyHolder
import ru.pelrorex.modules.core.ui.items.EmptyItem
import ru.pelrorex.modules.core.ui.items.Item

class EmptyItemAdapterDelegate : AbsListItemAdapterDelegate<Item, Item, EmptyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): EmptyHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type constant is also the layout id, so it is inflated directly.
        val view = inflater.inflate(VIEW_TYPE, parent, false)
        return EmptyHolder(view)
    }

    override fun onBindViewHolder(item: Item, holder: EmptyHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Only EmptyItem instances are claimed; the list and position are not used.
        return item is EmptyItem
    }

    companion object {
        /**
         * A layout resource id, so it stays distinct from other delegates that use their own
         * layout ids.
         */
        val VIEW_TYPE = R.layout.item_empty
    }
}
