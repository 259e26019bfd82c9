package ru.pelrorex.modules.core.util.paginator

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import timber.log.Timber

/**
 * A paginator whose list its owner changes in place: [data] hands out the list itself (a new one
 * after reload or refresh), appended pages and other changes are told through [listEvents]. The
 * source is built for the list it fills, so a source may also change that list itself.
 */
class ManualPaginator<Key : Any, Value : Any>(
    private val pageSize: Int,
    coroutineScope: CoroutineScope,
    private val threshold: Int = pageSize / 2,
    private val sourceFactory: (newList: MutableList<Value>, currentList: MutableList<Value>) -> Paginator.Source<Key, Value>
) : Paginator {

    private val coroutineScope = coroutineScope.childSupervisorScope()

    var currentList: MutableList<Value> = mutableListOf()
        private set

    private val _data = MutableStateFlow<List<Value>>(currentList)
    private val _loadStateFlow = MutableStateFlow(Paginator.State())
    private val _sourceFlow = MutableStateFlow<Paginator.Source<Key, Value>?>(null)
    private val _listEvents = Channel<ListEvent>(Channel.UNLIMITED)

    val data: StateFlow<List<Value>>
        get() = _data.asStateFlow()
    val loadStateFlow: StateFlow<Paginator.State>
        get() = _loadStateFlow.asStateFlow()
    val sourceFlow: Flow<Paginator.Source<Key, Value>>
        get() = _sourceFlow.filterNotNull()
    val listEvents: ReceiveChannel<ListEvent>
        get() = _listEvents

    var source: Paginator.Source<Key, Value>
        get() = _sourceFlow.value ?: sourceFactory(currentList, currentList).also { _sourceFlow.value = it }
        private set(value) {
            _sourceFlow.value = value
        }

    private var state: Paginator.State
        get() = _loadStateFlow.value
        set(value) {
            _loadStateFlow.value = value
        }

    private var nextKey: Key? = null

    init {
        // Load the first page as soon as anyone subscribes to the data or the load state
        merge(_data.subscriptionCount, _loadStateFlow.subscriptionCount)
            .filter { count -> count > 0 }
            .take(1)
            .onEach { loadNextPage() }
            .launchIn(this.coroutineScope)
    }

    fun onScroll(position: Int) {
        // After an error, only retry() loads again.
        if (state.isError || currentList.size - position > threshold) {
            return
        }
        loadNextPage()
    }

    fun retry() {
        loadNextPage()
    }

    /**
     * Loads the first page of a new source into a new list; the current list stays until that
     * page arrives, and stays for good when it fails.
     */
    fun refresh() {
        if (state.refresh is Paginator.LoadState.Loading) return
        state = state.refresh()
        val newList = mutableListOf<Value>()
        val newSource = sourceFactory(newList, currentList)
        coroutineScope.launch(Dispatchers.Main) {
            when (val result = load(newSource, null)) {
                is Paginator.Result.Data -> {
                    // Pending appends of the old source are dropped only once the refresh succeeded.
                    coroutineScope.coroutineContext.cancelChildren()
                    source = newSource
                    newList.addAll(result.data)
                    currentList = newList
                    _data.value = newList
                    nextKey = result.nextKey
                    state = Paginator.State(
                        initial = Paginator.LoadState.Loaded,
                        append = if (result.nextKey == null) Paginator.LoadState.Loaded else Paginator.LoadState.NotLoading,
                        refresh = Paginator.LoadState.Loaded
                    )
                }

                is Paginator.Result.Error -> {
                    state = state.refreshError(result.throwable)
                    Timber.e(result.throwable)
                }
            }
        }
    }

    /**
     * Drops the list at once and loads from a new source into a new list.
     */
    fun reload() {
        coroutineScope.coroutineContext.cancelChildren()
        val newList = mutableListOf<Value>()
        source = sourceFactory(newList, currentList)
        currentList = newList
        _data.value = newList
        nextKey = null
        state = Paginator.State()
        loadNextPage()
    }

    private fun loadNextPage() {
        // No overlapping page loads, and none once a page came back with no next key.
        if (state.isLoading || state.isLoaded) return

        state = state.load()
        val list = currentList
        coroutineScope.launch(Dispatchers.Main.immediate) {
            val result = load(source, nextKey)
            // A reload or refresh that cancelled this job drops the page of the replaced source.
            ensureActive()
            when (result) {
                is Paginator.Result.Data -> {
                    if (result.data.isNotEmpty()) {
                        val start = list.size
                        list.addAll(result.data)
                        _listEvents.send(ListEvent.Insert(start, result.data.size))
                    }
                    nextKey = result.nextKey
                    state = state.loaded(result.nextKey)
                }

                is Paginator.Result.Error -> {
                    state = state.error(result.throwable)
                    Timber.e(result.throwable)
                }
            }
        }
    }

    private suspend fun load(source: Paginator.Source<Key, Value>, key: Key?): Paginator.Result<Key, Value> = try {
        source.load(key, pageSize)
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (e: Exception) {
        Paginator.Result.Error(e)
    }
}
