/*
 * Supplies the row for ShowMoreItem entries in a list of Item. It claims positions holding a
 * ShowMoreItem, inflates the row with the tap callback, and either fully binds the item or passes
 * only the change payloads to the holder.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemShowMoreResultsBinding
import ru.pelrorex.modules.core.ui.holders.search.ShowMoreHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.ShowMoreItem

/**
 * onShowMoreTap is handed to each holder when the holder is created, not on every bind.
 */
class ShowMoreAdapterDelegate(
        private val onShowMoreTap: (id: Int, docTypeId: Int) -> Unit
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean =  items[position] is ShowMoreItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ShowMoreHolder(
                    ItemShowMoreResultsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onShowMoreTap)

    override fun onBindViewHolder(items: List<Item>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ShowMoreHolder).run {
            val item = items[position] as ShowMoreItem
            // An empty payload list means a full bind. When the list is diffed with
            // SearchResultsDiffutilCallback, a changed ShowMoreItem arrives with its new
            // loadingMore value as the payload.
            if (payloads.isEmpty()) bind(item) else update(payloads)
        }
    }

    companion object {
        val VIEW_TYPE = R.layout.item_show_more_results
    }
}
