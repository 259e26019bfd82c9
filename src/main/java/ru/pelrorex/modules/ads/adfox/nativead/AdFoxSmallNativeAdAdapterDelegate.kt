/*
 * Supplies holders for small AdFox native items, inflating the small layout and binding through
 * the shared AdFoxNativeAdHolder.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class AdFoxSmallNativeAdAdapterDelegate : AbsListItemAdapterDelegate<AdFoxSmallNativeAdItem, Item, AdFoxNativeAdHolder>() {

    companion object {
        val VIEW_TYPE = R.layout.item_ad_native_adfox_small
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdFoxNativeAdHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return AdFoxNativeAdHolder(view)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Unlike the big delegates, this one does not check isDirectAd, so direct and non-direct
        // small items share one layout.
        return item is AdFoxSmallNativeAdItem
    }

    override fun onBindViewHolder(item: AdFoxSmallNativeAdItem, viewHolder: AdFoxNativeAdHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
