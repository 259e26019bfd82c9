/*
 * Builds a feed list from a paginator's current items, adding a footer item chosen by the append
 * load state.
 */
package ru.pelrorex.modules.core.util.extensions

import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.SimpleEmptyItem
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator

fun SimplePaginator<*, Item>.getListWithFooter(showEmpty: Boolean): List<Item> {
    return when (val append = loadStateFlow.value.append) {
        Paginator.LoadState.Loading -> currentList + listOf(ProgressNextPageItem())
        // When no append is running or failed, an empty-state item is added only if showEmpty is
        // true; otherwise the current items are returned unchanged.
        Paginator.LoadState.NotLoading, Paginator.LoadState.Loaded -> {
            if (showEmpty) {
                currentList + listOf(SimpleEmptyItem())
            } else {
                currentList
            }
        }
        is Paginator.LoadState.Error -> currentList + listOf(ErrorNextPageItem())
    }
}
