/*
 * Supplies the RecyclerView row for EmptyDataItem entries of a List<Item>. isForViewType picks the
 * row by item type and onCreateViewHolder inflates the empty-data binding. Each bind only hands
 * the delegate's ACallback to the emptyData view, so no field of the item is read.
 */
package ru.pelrorex.modules.notifications.presentation.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.databinding.ItemEmptyDataBinding
import ru.pelrorex.modules.notifications.presentation.items.EmptyDataItem
import ru.pelrorex.modules.utils.callbacks.ACallback

class EmptyDataAdapterDelegate(
    private val callback: ACallback
) : AdapterDelegate<List<Item>>() {
    companion object {
        val VIEW_TYPE: Int = R.layout.item_empty_data
    }

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        // Indexes the list directly, so position must lie inside items.
        return items[position] is EmptyDataItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemEmptyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmptyDataViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as EmptyDataViewHolder).binding.emptyData.callback = callback
    }

    /**
     * Keeping the binding lets binds reach emptyData without looking views up.
     */
    private class EmptyDataViewHolder(val binding: ItemEmptyDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
