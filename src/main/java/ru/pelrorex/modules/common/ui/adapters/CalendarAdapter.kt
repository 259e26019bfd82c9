/*
 * Renders a calendar list of section rows, match rows and an empty-state row, diffing each
 * submitted `Item` list with `CommonDiffItemCallback`. One `Callback` serves both match-row
 * actions and the empty-state action.
 */
package ru.pelrorex.modules.common.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.common.ui.adapters.delegates.CalendarMatchAdapterDelegate
import ru.pelrorex.modules.common.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.common.ui.adapters.holders.CalendarMatchViewHolder
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback

class CalendarAdapter(callback: Callback) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * Each delegate is keyed by its own layout resource id, so the view type integers cannot
     * collide.
     */
    init {
        delegatesManager
            .addDelegate(CalendarSectionAdapterDelegate.VIEW_TYPE, CalendarSectionAdapterDelegate())
            .addDelegate(CalendarMatchAdapterDelegate.VIEW_TYPE, CalendarMatchAdapterDelegate(callback))
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }

    interface Callback : CalendarMatchViewHolder.Callback {
        fun onZeroDataActionClick(): () -> Unit
    }
}
