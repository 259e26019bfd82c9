/*
 * Shows an error footer for LoadingMoreErrorItem entries and wires it to a retry callback given
 * when the delegate is built. The manager selects it via isForViewType and inflates the footer
 * binding once per holder, then each bind hands the callback to the holder.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemLoadingMoreErrorFooterBinding
import ru.pelrorex.modules.core.ui.holders.LoadingMoreErrorHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingMoreErrorItem

class LoadingMoreErrorAdapterDelegate(
    private val onRetry: () -> Unit
) : AbsListItemAdapterDelegate<LoadingMoreErrorItem, Item, LoadingMoreErrorHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LoadingMoreErrorHolder = LoadingMoreErrorHolder(
        ItemLoadingMoreErrorFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        item: LoadingMoreErrorItem,
        holder: LoadingMoreErrorHolder,
        payloads: MutableList<Any>
    ) {
        // Only the shared onRetry is passed and the item's fields and payloads are not read, so
        // every error row runs the same callback.
        holder.bind(onRetry)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is LoadingMoreErrorItem

    companion object {
        val VIEW_TYPE: Int = R.layout.item_loading_more_error_footer
    }
}
