/*
 * Adapter delegate that renders GoogleSmallNativeAdItem entries of an Item list with the small
 * native layout, reusing the same GoogleNativeAdHolder as the big delegate.
 */
package ru.pelrorex.modules.ads.google.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class GoogleSmallNativeAdAdapterDelegate : AbsListItemAdapterDelegate<GoogleSmallNativeAdItem, Item, GoogleNativeAdHolder>() {

    companion object {
        /**
         * The layout resource id doubles as the view type, so it differs from the big delegate's.
         */
        val VIEW_TYPE = R.layout.item_ad_native_admob_small
    }

    override fun onCreateViewHolder(parent: ViewGroup): GoogleNativeAdHolder =
        GoogleNativeAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: GoogleSmallNativeAdItem, holder: GoogleNativeAdHolder, payloads: MutableList<Any>) =
        holder.bind(item)

    /**
     * Matching on the concrete class keeps big items out of this delegate.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is GoogleSmallNativeAdItem
}
