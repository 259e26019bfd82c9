/*
 * Supplies the list adapter with holders for big AdFox native ads that are not direct ads,
 * inflating the big layout and leaving all binding to AdFoxNativeAdHolder.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class AdFoxBigNativeAdAdapterDelegate : AbsListItemAdapterDelegate<AdFoxBigNativeAdItem, Item, AdFoxNativeAdHolder>() {

    companion object {
        /**
         * The layout resource id also serves as this delegate's view type.
         */
        val VIEW_TYPE = R.layout.item_ad_native_adfox_big
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdFoxNativeAdHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return AdFoxNativeAdHolder(view)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        // Direct-ad big items are left to the direct delegate, so each big item matches exactly
        // one of the two.
        return item is AdFoxBigNativeAdItem && !item.isDirectAd
    }

    override fun onBindViewHolder(item: AdFoxBigNativeAdItem, viewHolder: AdFoxNativeAdHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }
}
