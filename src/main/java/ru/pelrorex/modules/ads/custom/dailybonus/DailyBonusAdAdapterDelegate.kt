/*
 * Lets an adapter-delegates list show daily-bonus native ad rows. Any DailyBonusAdItem is matched
 * to this delegate, which inflates the item_ad_daily_bonus layout into a view holder sharing the
 * delegate's ImageLoader, and binding passes the whole item to that holder.
 */
package ru.pelrorex.modules.ads.custom.dailybonus

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.databinding.ItemAdDailyBonusBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader

class DailyBonusAdAdapterDelegate(private val imageLoader: ImageLoader) :
    AbsListItemAdapterDelegate<DailyBonusAdItem, Item, DailyBonusAdViewHolder>() {

    companion object {
        /**
         * The layout resource id is also used as the view type number.
         */
        val VIEW_TYPE = R.layout.item_ad_daily_bonus
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is DailyBonusAdItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DailyBonusAdViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = ItemAdDailyBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyBonusAdViewHolder(binding, imageLoader)
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row and records another
     * impression.
     */
    override fun onBindViewHolder(item: DailyBonusAdItem, holder: DailyBonusAdViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }
}
