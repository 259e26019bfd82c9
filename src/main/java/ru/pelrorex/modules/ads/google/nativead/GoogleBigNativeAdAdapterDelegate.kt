/*
 * Adapter delegate that renders GoogleBigNativeAdItem entries of an Item list with the big native
 * layout, reusing the shared GoogleNativeAdHolder.
 */
package ru.pelrorex.modules.ads.google.nativead

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class GoogleBigNativeAdAdapterDelegate : AbsListItemAdapterDelegate<GoogleBigNativeAdItem, Item, GoogleNativeAdHolder>() {

    companion object {
        /**
         * The layout resource id doubles as the view type, keeping it distinct from the small
         * delegate's layout.
         */
        val VIEW_TYPE = R.layout.item_ad_native_admob_big
    }

    override fun onCreateViewHolder(parent: ViewGroup): GoogleNativeAdHolder =
        GoogleNativeAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: GoogleBigNativeAdItem, holder: GoogleNativeAdHolder, payloads: MutableList<Any>) =
        holder.bind(item)

    /**
     * Matching on the concrete class keeps small items out of this delegate.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is GoogleBigNativeAdItem
}
