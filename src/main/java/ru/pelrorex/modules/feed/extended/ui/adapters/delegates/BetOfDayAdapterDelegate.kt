/*
 * Draws BetOfDayItem rows in a list adapter made of delegates. isForViewType claims matching
 * items, onCreateViewHolder inflates the binding and passes both callbacks to the holder, and
 * onBindViewHolder hands each item to the holder. The caller supplies logo loading and click
 * handling.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.ItemBetOfDayBinding
import ru.pelrorex.modules.feed.extended.ui.holders.BetOfDayViewHolder
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem

class BetOfDayAdapterDelegate(
        private val loadTeamLogo: (String?, ImageView) -> Unit,
        private val onBetOfDayClick: (BetOfDayItem) -> Unit
) : AbsListItemAdapterDelegate<BetOfDayItem, Item, BetOfDayViewHolder>() {

    companion object {
        /**
         * The layout resource id also serves as the view type value.
         */
        @LayoutRes
        val VIEW_TYPE = R.layout.item_bet_of_day
    }

    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is BetOfDayItem

    override fun onCreateViewHolder(parent: ViewGroup): BetOfDayViewHolder {
        // attachToParent is false because the list attaches the row itself; parent only provides
        // layout params.
        val binding = ItemBetOfDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetOfDayViewHolder(binding, loadTeamLogo, onBetOfDayClick)
    }

    /**
     * Payloads are ignored, so every bind calls bindData in full.
     */
    override fun onBindViewHolder(item: BetOfDayItem, holder: BetOfDayViewHolder, payloads: List<Any>) = holder.bindData(item)

}
