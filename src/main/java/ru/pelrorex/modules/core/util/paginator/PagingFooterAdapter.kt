/*
 * Shows at most one footer row for the next page: a progress item while state is Loading, an error
 * item while it is Error, and nothing otherwise. Setting state replaces the adapter's list, which
 * the async differ compares using CommonDiffItemCallback.
 */
package ru.pelrorex.modules.core.util.paginator

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import kotlin.properties.Delegates
import ru.pelrorex.modules.core.ui.feed.delegates.ErrorNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressNextPageAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback

class PagingFooterAdapter(retry: () -> Unit) :
    AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * Every assignment rebuilds the list, even one with an equal value; Loaded and NotLoading both
     * clear the footer.
     */
    var state: Paginator.LoadState by Delegates.observable(Paginator.LoadState.NotLoading) { _, _, _ ->
        val items = when (state) {
            is Paginator.LoadState.Loading -> listOf(ProgressNextPageItem())
            is Paginator.LoadState.Error -> listOf(ErrorNextPageItem())
            else -> emptyList()
        }

        setItems(items)
    }

    init {
        // Each delegate is registered under its own VIEW_TYPE, so both footer item kinds have a
        // view to bind.
        delegatesManager.addDelegate(
            ProgressNextPageAdapterDelegate.VIEW_TYPE,
            ProgressNextPageAdapterDelegate()
        )

        // The error delegate gets a lambda that calls the retry passed to the constructor.
        delegatesManager.addDelegate(
            ErrorNextPageAdapterDelegate.VIEW_TYPE,
            ErrorNextPageAdapterDelegate { retry() }
        )
    }
}
