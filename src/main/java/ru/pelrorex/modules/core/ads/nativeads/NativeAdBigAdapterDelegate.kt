/*
 * Adapter delegate for big native ads: it claims every NativeAdBigItem by type check, inflates the
 * big native ad layout into a NativeAdHolder and hands the item to that holder's bind.
 */
package ru.pelrorex.modules.core.ads.nativeads

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class NativeAdBigAdapterDelegate : AbsListItemAdapterDelegate<NativeAdBigItem, Item, NativeAdHolder>() {

    companion object {

        /**
         * The layout resource id doubles as the view type that NativeAdHelper compares against
         * when placing ads.
         */
        val VIEW_TYPE = R.layout.item_admob_big
    }

    override fun onCreateViewHolder(parent: ViewGroup) = NativeAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is NativeAdBigItem

    override fun onBindViewHolder(item: NativeAdBigItem, holder: NativeAdHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
