/*
 * Adapter delegate that inflates the banner layout into a BannerAdHolder and passes each
 * DfpBannerItem to bindData; the layout resource id serves as VIEW_TYPE.
 */
package ru.pelrorex.modules.core.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class StrBannerAdapterDelegate : AbsListItemAdapterDelegate<DfpBannerItem, Item, BannerAdHolder>() {

    companion object {

        val VIEW_TYPE = R.layout.item_strbody_banner_ad
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerAdHolder {
        return BannerAdHolder(LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false))
    }

    override fun onBindViewHolder(item: DfpBannerItem, holder: BannerAdHolder, payloads: MutableList<Any>) {
        holder.bindData(item)
    }

    /**
     * Matching is by the viewType value, not by class, so any Item reporting this layout id is
     * routed here.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }
}
