/*
 * Builds and binds the view holder for loading-line rows in a list adapter made of delegates. The
 * layout resource id doubles as the view type, so only items reporting this same id in viewType
 * are routed here; payloads are ignored and every bind passes the whole item to the holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.LoadingLineHolder
import ru.pelrorex.modules.match.ui.items.LoadingLineItem

class LoadingLineAdapterDelegate : AbsListItemAdapterDelegate<LoadingLineItem, Item, LoadingLineHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_loading_line
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
            LoadingLineHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int) =
            item.viewType == VIEW_TYPE

    override fun onBindViewHolder(item: LoadingLineItem, holder: LoadingLineHolder, payloads: MutableList<Any?>) {
        holder.bind(item)
    }
}
