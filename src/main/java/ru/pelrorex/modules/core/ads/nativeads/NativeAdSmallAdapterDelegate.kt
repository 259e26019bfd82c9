/*
 * Adapter delegate for small native ads: it claims every NativeAdSmallItem by type check, inflates
 * the small native ad layout into a NativeAdHolder and hands the item to that holder's bind.
 */
package ru.pelrorex.modules.core.ads.nativeads

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class NativeAdSmallAdapterDelegate : AbsListItemAdapterDelegate<NativeAdSmallItem, Item, NativeAdHolder>() {

    companion object {

        /**
         * The layout resource id doubles as the view type, following the same pattern as the big
         * native delegate.
         */
        val VIEW_TYPE = R.layout.item_admob_small
    }

    override fun onCreateViewHolder(parent: ViewGroup) = NativeAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is NativeAdSmallItem

    override fun onBindViewHolder(item: NativeAdSmallItem, holder: NativeAdHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
