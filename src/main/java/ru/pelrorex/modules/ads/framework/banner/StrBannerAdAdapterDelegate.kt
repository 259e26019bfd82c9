/*
 * Renders StrBannerAdItem entries of an Item list. isForViewType claims items by their type,
 * onCreateViewHolder inflates the strbody banner layout into a BannerAdHolder, and
 * onBindViewHolder passes the item to the holder without using payloads.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.core.ui.items.Item

class StrBannerAdAdapterDelegate : AbsListItemAdapterDelegate<StrBannerAdItem, Item, BannerAdHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): BannerAdHolder =
        BannerAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))

    override fun onBindViewHolder(item: StrBannerAdItem, holder: BannerAdHolder, payloads: List<Any>) {
        holder.bindData(item)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is StrBannerAdItem

    companion object {
        /**
         * The layout resource id also serves as the view type, and StrBannerAdItem returns it so
         * item and delegate match.
         */
        val VIEW_TYPE = R.layout.item_strbody_banner_ad
    }
}
