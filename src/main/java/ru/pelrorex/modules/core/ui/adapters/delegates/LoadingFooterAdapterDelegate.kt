/*
 * Shows a footer row for LoadingFooterItem entries in a mixed Item list. View binding inflates the
 * footer layout in onCreateViewHolder, and because binding does nothing, the row always shows the
 * layout as it was inflated.
 */
package ru.pelrorex.modules.core.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemLoadingFooterBinding
import ru.pelrorex.modules.core.ui.holders.LoadingFooterHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.LoadingFooterItem

class LoadingFooterAdapterDelegate : AbsListItemAdapterDelegate<LoadingFooterItem, Item, LoadingFooterHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): LoadingFooterHolder = LoadingFooterHolder(
        ItemLoadingFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is LoadingFooterItem

    /**
     * Left empty because no item data or payload reaches the view, so a recycled footer needs no
     * reset.
     */
    override fun onBindViewHolder(item: LoadingFooterItem, holder: LoadingFooterHolder, payloads: MutableList<Any>) {}

    companion object {
        val VIEW_TYPE: Int = R.layout.item_loading_footer
    }
}
