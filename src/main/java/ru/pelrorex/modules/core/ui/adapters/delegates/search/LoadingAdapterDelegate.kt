/*
 * Renders LoadingItem entries in a list of Item values. The adapter first asks isForViewType
 * whether this delegate matches, then calls onCreateViewHolder to inflate the loading layout into
 * a LoadingHolder. After that, onBindViewHolder passes each item to that holder.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemLoadingBinding
import ru.pelrorex.modules.core.ui.holders.LoadingHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingItem

class LoadingAdapterDelegate : AbsListItemAdapterDelegate<LoadingItem, Item, LoadingHolder>() {

    override fun onBindViewHolder(item: LoadingItem, holder: LoadingHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): LoadingHolder {
        // attachToRoot is false because the list adds the row to the parent itself.
        val binding = ItemLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return LoadingHolder(binding)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is LoadingItem
    }

    companion object {
        /**
         * Layout resource id exposed as a view type constant.
         */
        val VIEW_TYPE = R.layout.item_loading
    }
}
