package ru.pelrorex.modules.compose.utils.paging

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import ru.pelrorex.modules.core.util.paginator.Paginator

@Stable
class LazyPagingData<Value>(
    private val dataFlow: StateFlow<List<Value>>,
    private val loadStateFlow: StateFlow<Paginator.State>,
    private val onScroll: (index: Int) -> Unit,
    private val retry: () -> Unit,
    private val autoRetry: Boolean
) {
    var data: List<Value> by mutableStateOf(dataFlow.value)
        private set

    var loadState: Paginator.State by mutableStateOf(loadStateFlow.value)
        private set

    val itemCount: Int
        get() = data.size

    /**
     * Reading an item reports the scroll position so more pages can load; after an append error,
     * autoRetry retries instead.
     */
    fun get(index: Int): Value {
        when (loadState.append) {
            is Paginator.LoadState.Error -> if (autoRetry) retry() else onScroll(index)
            else -> onScroll(index)
        }
        return data[index]
    }

    /**
     * Reads an item without reporting a scroll, so no page load or retry is triggered.
     */
    fun peek(index: Int): Value {
        return data[index]
    }

    /**
     * Stays suspended while collecting; only the newest list is kept if emissions arrive faster
     * than they are applied.
     */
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
