/*
 * Binds `CalendarMatchItem` entries to match rows. `isForViewType` picks the items,
 * `onCreateViewHolder` inflates the layout and passes the shared callback to each holder, and
 * binding forwards the item to the holder.
 */
package ru.pelrorex.modules.common.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemAutoBiathlonCalendarMatchBinding
import ru.pelrorex.modules.common.ui.adapters.holders.CalendarMatchViewHolder
import ru.pelrorex.modules.common.ui.items.CalendarMatchItem
import ru.pelrorex.modules.core.ui.items.Item

class CalendarMatchAdapterDelegate(private val callback: CalendarMatchViewHolder.Callback) : AbsListItemAdapterDelegate<CalendarMatchItem, Item, CalendarMatchViewHolder>() {

    /**
     * Selection is by runtime type, so any `CalendarMatchItem` lands here whatever its `viewType`.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is CalendarMatchItem

    override fun onCreateViewHolder(parent: ViewGroup): CalendarMatchViewHolder {
        // Inflating against the parent without attaching gives the row proper layout params, while
        // `RecyclerView` adds it itself.
        val binding = ItemAutoBiathlonCalendarMatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarMatchViewHolder(binding, callback)
    }

    /**
     * Payloads are ignored, so partial updates rebind the whole row.
     */
    override fun onBindViewHolder(item: CalendarMatchItem, holder: CalendarMatchViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        /**
         * The layout resource id doubles as the view type key registered in the adapter.
         */
        val VIEW_TYPE = R.layout.item_auto_biathlon_calendar_match
    }
}
