/*
 * Renders ZeroDataItem entries in the same create, match and bind order as the loading delegate.
 * In addition, it hands the constructor's callback to every ZeroDataViewHolder it creates.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemZeroDataBinding
import ru.pelrorex.modules.core.ui.holders.ZeroDataViewHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem

/**
 * The callback is stored once and shared by all holders. It is never invoked in this class; when
 * it runs is decided by ZeroDataViewHolder.
 */
class ZeroDataAdapterDelegate(private val callback: () -> Unit) : AbsListItemAdapterDelegate<ZeroDataItem, Item, ZeroDataViewHolder>() {

    override fun onBindViewHolder(item: ZeroDataItem, holder: ZeroDataViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ZeroDataViewHolder {
        val binding = ItemZeroDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZeroDataViewHolder(binding, callback)
    }

    /**
     * The match is by type alone, so a ZeroDataItem at any position goes to this delegate.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is ZeroDataItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_zero_data
    }

}
