/*
 * Adapter delegate for calendar section rows. It claims CalendarSectionItem instances, inflates
 * item_calendar_section, and passes the optional image loader and URL resolver to each holder.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.holders.calendar.CalendarSectionHolder
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem

/**
 * Both dependencies default to null, so a caller may omit either one and the holder then receives
 * null for it.
 */
class CalendarSectionAdapterDelegate(
        private val imageLoader: ImageLoader? = null,
        private val urlOpenResolver: UrlOpenResolver? = null
) : AbsListItemAdapterDelegate<CalendarSectionItem, Item, CalendarSectionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): CalendarSectionHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return CalendarSectionHolder(view, imageLoader, urlOpenResolver)
    }

    /**
     * Payloads are ignored, so every bind, even one for a partial change notification, calls
     * bindData with the whole item.
     */
    override fun onBindViewHolder(item: CalendarSectionItem, holder: CalendarSectionHolder, payloads: MutableList<Any>) {
        holder.bindData(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is CalendarSectionItem
    }

    companion object {
        val VIEW_TYPE = R.layout.item_calendar_section
    }
}
