/*
 * Binds `CalendarSectionItem` entries to section rows. Items are chosen by type check, the layout
 * is inflated without attaching to the parent, and the holder receives each item as a full rebind.
 * Section rows take no callback.
 */
package ru.pelrorex.modules.common.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemAutoBiathlonCalendarSectionBinding
import ru.pelrorex.modules.common.ui.adapters.holders.CalendarSectionViewHolder
import ru.pelrorex.modules.common.ui.items.CalendarSectionItem
import ru.pelrorex.modules.core.ui.items.Item

class CalendarSectionAdapterDelegate : AbsListItemAdapterDelegate<CalendarSectionItem, Item, CalendarSectionViewHolder>() {

    /**
     * Any `CalendarSectionItem` is routed here by its runtime type alone.
     */
    override fun isForViewType(item: Item, items: List<Item>, position: Int): Boolean = item is CalendarSectionItem

    override fun onCreateViewHolder(parent: ViewGroup): CalendarSectionViewHolder {
        val binding = ItemAutoBiathlonCalendarSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalendarSectionViewHolder(binding)
    }

    /**
     * Payloads are not consulted; every bind redraws the whole row.
     */
    override fun onBindViewHolder(item: CalendarSectionItem, holder: CalendarSectionViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    companion object {
        /**
         * Reuses the section layout's resource id as the unique view type key.
         */
        val VIEW_TYPE = R.layout.item_auto_biathlon_calendar_section
    }
}
