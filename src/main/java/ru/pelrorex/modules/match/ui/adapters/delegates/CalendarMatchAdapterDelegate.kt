/*
 * Adapter delegate that inflates and binds calendar match rows. It claims only CalendarMatchItem
 * instances and builds each holder from item_calendar_match with the shared callback and the
 * optional urlOpenResolver. Binding is either a full bind or a partial update, chosen by whether
 * change payloads arrived.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.holders.CalendarMatchHolder
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem

internal class CalendarMatchAdapterDelegate
constructor(
    private val callback: CalendarMatchHolder.Callback,
    private val urlOpenResolver: UrlOpenResolver?
) : AbsListItemAdapterDelegate<CalendarMatchItem, Item, CalendarMatchHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): CalendarMatchHolder {
        val view = LayoutInflater.from(parent.context).inflate(VIEW_TYPE, parent, false)
        return CalendarMatchHolder(view, callback, urlOpenResolver)
    }

    // An empty payload list means a full rebind, such as a fresh or recycled row. A non-empty list
    // carries change payloads, which update receives so the holder can refresh only part of the
    // row.
    override fun onBindViewHolder(item: CalendarMatchItem, holder: CalendarMatchHolder, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(item)
        } else {
            holder.update(item, payloads)
        }
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is CalendarMatchItem
    }

    companion object {
        /**
         * The layout resource id doubles as the view type id.
         */
        val VIEW_TYPE = R.layout.item_calendar_match
    }
}
