/*
 * Lists tournament calendar rows by routing each Item to a delegate keyed by its view type:
 * loading lines, matches, section headers and a zero-data row. List updates go through an async
 * differ with TournamentCalendarDiffutilCallback, so diffing runs off the main thread.
 */
package ru.pelrorex.modules.match.ui.adapters.tournament

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarMatchAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.LoadingLineAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.diffutil.TournamentCalendarDiffutilCallback
import ru.pelrorex.modules.match.ui.adapters.holders.CalendarMatchHolder

/**
 * loader and resolver are optional and go straight to the delegates that take them; null values
 * are passed on unchanged.
 */
open class TournamentCalendarAdapter(
    callback: Callback,
    loader: ImageLoader? = null,
    resolver: UrlOpenResolver? = null
) : AsyncListDifferDelegationAdapter<Item>(
        TournamentCalendarDiffutilCallback(),
        AdapterDelegatesManager()
) {
    init {
        delegatesManager
                .addDelegate(LoadingLineAdapterDelegate.VIEW_TYPE, LoadingLineAdapterDelegate())
                .addDelegate(
                        CalendarMatchAdapterDelegate.VIEW_TYPE,
                        CalendarMatchAdapterDelegate(
                                callback,
                                resolver
                        )
                )
                .addDelegate(CalendarSectionAdapterDelegate.VIEW_TYPE, CalendarSectionAdapterDelegate(loader, resolver))
                .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionTap()))
    }

    interface Callback : CalendarMatchHolder.Callback {

        fun onZeroDataActionTap() : () -> Unit
    }
}
