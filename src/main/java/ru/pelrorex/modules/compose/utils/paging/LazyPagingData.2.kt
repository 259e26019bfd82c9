package ru.pelrorex.modules.compose.utils.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import ru.pelrorex.modules.core.util.paginator.SimplePaginator

@Composable
fun <Value> PagingDataHolder<Value>.observe(cacheEnabled: Boolean = false): LazyPagingData<Value> {
    // Keyed on this holder, so a new holder builds a fresh LazyPagingData while recompositions
    // reuse the same one and its cached state.
    val data = remember(this) {
        LazyPagingData(
            dataFlow = dataFlow,
            loadStateFlow = loadStateFlow,
            onScroll = onScroll,
            retry = retry,
            cacheEnabled = cacheEnabled,
        )
    }
    // Data and load state are collected separately for as long as this data instance is composed
    LaunchedEffect(data) { data.collectData() }
    LaunchedEffect(data) { data.collectLoadState() }
    return data
}

/**
 * Bound method references forward scroll positions and retries straight to this paginator.
 */
fun <T> SimplePaginator<*, T>.getDataHolder(): PagingDataHolder<T> {
    return PagingDataHolder(
        dataFlow = data,
        loadStateFlow = loadStateFlow,
        onScroll = ::onScroll,
        retry = ::retry,
    )
}

fun <T> LazyListScope.items(
    items: LazyPagingData<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T) -> Unit
) {
    items(
        count = items.itemCount,
        key = when {
            // peek is used for keys so that computing a key does not count as an access and
            // trigger paging, unlike the get in item content.
            key != null -> { index: Int -> key(items.peek(index)) }
            else -> null
        },
    ) { index -> itemContent(items[index]) }
}
