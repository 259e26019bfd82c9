/*
 * Handles list items whose viewType equals the item_dfp_banner layout id. It inflates that layout
 * into a BannerAdHolder and binds the item through bindData, ignoring payloads.
 */
package ru.pelrorex.modules.core.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item

class DfpBannerAdapterDelegate : AbsListItemAdapterDelegate<DfpBannerItem, Item, BannerAdHolder>() {

    companion object {
        /**
         * The layout id serves as the view type, and DfpBannerItem.VIEW_TYPE points to this value,
         * so matching is by id rather than by class.
         */
        val VIEW_TYPE = R.layout.item_dfp_banner
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerAdHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return BannerAdHolder(view)
    }

    override fun onBindViewHolder(item: DfpBannerItem, holder: BannerAdHolder, payloads: List<Any>) {
        holder.bindData(item)
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean {
        return item.viewType == VIEW_TYPE
    }
}
