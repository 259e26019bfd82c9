/*
 * Plugs daily-bonus native ad rows into a list adapter that holds mixed Item rows. isForViewType
 * claims only DailyBonusAdItem entries, onCreateViewHolder inflates a fresh row for each holder,
 * and onBindViewHolder hands the item to the holder and ignores payloads.
 */
package ru.pelrorex.modules.core.ads.nativeads.dailybonus

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemAdDailyBonusBinding
import ru.pelrorex.modules.core.ui.items.Item

class DailyBonusAdAdapterDelegate :
    AbsListItemAdapterDelegate<DailyBonusAdItem, Item, DailyBonusAdViewHolder>() {

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is DailyBonusAdItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DailyBonusAdViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the inflated root its layout params.
        val binding = ItemAdDailyBonusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyBonusAdViewHolder(binding)
    }

    override fun onBindViewHolder(
            item: DailyBonusAdItem,
            holder: DailyBonusAdViewHolder,
            payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    companion object {
        /**
         * The layout resource id doubles as the view-type number, so it does not clash with other
         * rows that use their own layout id in the same way.
         */
        val VIEW_TYPE = R.layout.item_ad_daily_bonus
    }
}
