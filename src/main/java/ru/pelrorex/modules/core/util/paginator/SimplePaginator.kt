/*
 * Keeps a growing list of values loaded page by page from a source, and publishes the list, the
 * load state and the current source as flows. The first page loads when anything subscribes to the
 * data or the load state. After that, scrolling near the end loads the next page. refresh and
 * reload swap in a new source from the factory and start over. Every load runs in one child scope,
 * so cancelling that scope's children drops results that are still in flight before the list is
 * reset.
 */
package ru.pelrorex.modules.core.util.paginator

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.pelrorex.modules.utils.extensions.childSupervisorScope

import timber.log.Timber

class SimplePaginator<Key : Any, Value : Any>(
    private val pageSize: Int,
    parentScope: CoroutineScope,
    private val threshold: Int = pageSize / 2,
    sourceFactory: (isRefresh: Boolean) -> Paginator.Source<Key, Value>
) : Paginator {

    /**
     * refresh and reload cancel this scope's children, which stops pending page loads and the
     * first-subscription watcher in init.
     */
    private val coroutineScope = parentScope.childSupervisorScope()

    private val _data = MutableStateFlow<List<Value>>(listOf())
    private val _loadStateFlow = MutableStateFlow(Paginator.State())
    private val _sourceFlow = MutableStateFlow<Paginator.Source<Key, Value>?>(null)
    /**
     * Holds one buffered value and drops the oldest, so tryEmit in updateList never fails, and
     * fast edits merge into a single signal.
     */
    private val _manualListUpdatesFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val data: StateFlow<List<Value>>
        get() = _data.asStateFlow()
    val sourceFlow: Flow<Paginator.Source<Key, Value>>
        get() = _sourceFlow.filterNotNull()
    val loadStateFlow: StateFlow<Paginator.State>
        get() = _loadStateFlow.asStateFlow()
    val manualListUpdatesFlow: SharedFlow<Unit>
        get() = _manualListUpdatesFlow.asSharedFlow()

    private var state: Paginator.State
        get() = _loadStateFlow.value
        set(value) {
            _loadStateFlow.value = value
        }

    val currentList: List<Value>
        get() = _data.value

    var source: Paginator.Source<Key, Value>
        get() = _sourceFlow.value ?: initSource()
        private set(value) {
            _sourceFlow.value = value
        }

    private val sourceFactory: (isRefresh: Boolean) -> Paginator.Source<Key, Value>

    private var nextKey: Key? = null

    init {
        this.sourceFactory = sourceFactory

        // Load the first page as soon as anyone subscribes to the data or the load state
        merge(_data.subscriptionCount, _loadStateFlow.subscriptionCount)
            .filter { count -> count > 0 }
            .take(1)
            .onEach { loadNextPage() }
            .launchIn(coroutineScope)
    }

    private fun initSource(): Paginator.Source<Key, Value> {
        val source = sourceFactory(false)
        _sourceFlow.value = source
        return source
    }

    fun updateList(function: (MutableList<Value>) -> Unit) {
        // Edits a copy, so the StateFlow gets a new list; if the edit changes nothing, the equal
        // list is not emitted again.
        _data.update { data ->
            data.toMutableList().also {
                function(it)
            }
        }
        _manualListUpdatesFlow.tryEmit(Unit)
    }

    fun onScroll(position: Int) {
        // For example, with threshold 10 and 20 items loaded, position 9 gives 11 > 10 and
        // returns, while position 10 gives 10 and loads.
        if (state.isError || currentList.count() - position > threshold) {
            return
        }
        loadNextPage()
    }

    fun retry() {
        loadNextPage()
    }

    fun refresh() {
        // Stops a second refresh from starting while one is running.
        if (state.refresh is Paginator.LoadState.Loading) return
        state = state.refresh()
        val lastSource = sourceFactory(true)
        // The old list stays visible until the new first page arrives; on error, data and source
        // are left as they were.
        coroutineScope.launch(Dispatchers.Main) {
            val result = load(lastSource, null, pageSize)
            when (result) {
                is Paginator.Result.Data -> {
                    // Cancels appends still running against the old source; this coroutine is
                    // cancelled as well, but the lines below never suspend, so they still finish.
                    coroutineScope.coroutineContext.cancelChildren()
                    source = lastSource
                    _data.value = arrayListOf()
                    _data.value = result.data
                    nextKey = result.nextKey

                    state = Paginator.State(
                        refresh = Paginator.LoadState.Loaded,
                        append = if (result.nextKey == null) Paginator.LoadState.Loaded else Paginator.LoadState.NotLoading,
                        initial = Paginator.LoadState.Loaded
                    )
                }

                is Paginator.Result.Error -> {
                    state = state.refreshError(result.throwable)
                    Timber.e(result.throwable)
                }
            }
        }
    }

    fun reload(isRefresh: Boolean = false) {
        // Cancels loads in flight first, so a late page from the old source cannot be appended to
        // the cleared list.
        coroutineScope.coroutineContext.cancelChildren()
        _data.value = arrayListOf()
        source = sourceFactory(isRefresh)
        nextKey = null
        state = Paginator.State()
        loadNextPage()
    }

    fun isFinished(): Boolean = state.isLoaded

    private fun loadNextPage() {
        // Prevents parallel loads of the same nextKey, and any load after the last page.
        if (state.isLoading || state.isLoaded) return

        state = state.load()
        coroutineScope.launch(Dispatchers.Main.immediate) {
            val result = load(source, nextKey, pageSize)
            // If reload or refresh cancelled this job while load was finishing, the result is
            // thrown away here.
            ensureActive()
            when (result) {
                is Paginator.Result.Data -> {
                    if (result.data.isNotEmpty()) {
                        _data.update { data ->
                            data.toMutableList().also {
                                it.addAll(result.data)
                            }
                        }
                    }
                    nextKey = result.nextKey
                    // Passes the new key to State.loaded, which then decides whether further pages
                    // remain.
                    state = state.loaded(result.nextKey)
                }

                is Paginator.Result.Error -> {
                    state = state.error(result.throwable)
                    Timber.e(result.throwable)
                }
            }
        }
    }

    private suspend fun load(
        source: Paginator.Source<Key, Value>,
        nextKey: Key?,
        pageSize: Int
    ): Paginator.Result<Key, Value> = try {
        source.load(nextKey, pageSize)
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (e: Exception) {
        Paginator.Result.Error(e)
    }
}
