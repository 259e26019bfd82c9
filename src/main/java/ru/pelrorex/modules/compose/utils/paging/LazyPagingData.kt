/*
 * Adapts a paginator for lazy lists: its item and load-state flows are mirrored into Compose
 * state, and reading an item by index reports that position so more pages can load. observe turns
 * a holder into a remembered LazyPagingData and starts its collectors, and the items extension
 * renders it, using peek for keys so that key lookups do not trigger loading.
 */
package ru.pelrorex.modules.compose.utils.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator

@Stable
class LazyPagingData<Value>(
    private val dataFlow: StateFlow<List<Value>>,
    private val loadStateFlow: StateFlow<Paginator.State>,
    private val onScroll: (index: Int) -> Unit,
    private val retry: () -> Unit,
    private val autoRetry: Boolean
) {
    /**
     * Seeded from the flow's current value so the first frame shows existing items before
     * collection starts.
     */
    var data: List<Value> by mutableStateOf(dataFlow.value)
        private set

    var loadState: Paginator.State by mutableStateOf(loadStateFlow.value)
        private set

    val itemCount: Int
        get() = data.size

    /**
     * With append in Error and autoRetry true, reading an item calls retry instead of onScroll;
     * otherwise onScroll gets the index. An index outside data throws.
     */
    operator fun get(index: Int): Value {
        when (loadState.append) {
            is Paginator.LoadState.Error -> if (autoRetry) retry() else onScroll(index)
            else -> onScroll(index)
        }
        return data[index]
    }

    fun peek(index: Int): Value {
        return data[index]
    }

    internal suspend fun collectData() {
        dataFlow.collectLatest {
            data = it
        }
    }

    internal suspend fun collectLoadState() {
        loadStateFlow.collectLatest {
            loadState = it
        }
    }
}

/**
 * The instance is remembered per holder, so a changed autoRetry has no effect until the holder
 * itself changes.
 */
@Composable
fun <Value> PagingDataHolder<Value>.observe(autoRetry: Boolean = false): LazyPagingData<Value> {
    val data = remember(this) {
        LazyPagingData(
            dataFlow = dataFlow,
            loadStateFlow = loadStateFlow,
            onScroll = onScroll,
            retry = retry,
            autoRetry = autoRetry,
        )
    }
    // Data and load state are collected separately for as long as this data instance is composed
    LaunchedEffect(data) { data.collectData() }
    LaunchedEffect(data) { data.collectLoadState() }
    return data
}

fun <T : Any> SimplePaginator<*, T>.getDataHolder(): PagingDataHolder<T> {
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
            // peek reads without notifying the paginator, so computing keys does not request
            // pages.
            key != null -> { index: Int -> key(items.peek(index)) }
            else -> null
        },
    ) { index -> itemContent(items[index]) }
}
