/*
 * Supplies holders for big AdFox native items flagged as direct ads, inflating a separate direct
 * layout but binding through the same AdFoxNativeAdHolder as the non-direct delegate.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class AdFoxBigNativeDirectAdAdapterDelegate : AbsListItemAdapterDelegate<AdFoxBigNativeAdItem, Item, AdFoxNativeAdHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_ad_native_adfox_big_direct
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdFoxNativeAdHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return AdFoxNativeAdHolder(view)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Mirrors the non-direct delegate's check with the flag inverted, so isDirectAd alone
        // decides which big layout an item gets.
        return item is AdFoxBigNativeAdItem && item.isDirectAd
    }

    override fun onBindViewHolder(item: AdFoxBigNativeAdItem, viewHolder: AdFoxNativeAdHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
