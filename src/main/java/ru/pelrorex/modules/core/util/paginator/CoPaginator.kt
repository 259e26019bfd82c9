/*
 * Loads a list page by page from a Source, keeping the items in a state flow and tracking progress
 * in a State with initial, append and refresh slots. Loads run in coroutines under a supervisor
 * job tied to the parent scope, and each page is appended in place and announced through
 * listEvents. The constructor loads the first page, and onScroll and retry ask for more. refresh
 * swaps in a new source and list only when its first page succeeds, while reload clears everything
 * at once and starts again.
 */
package ru.pelrorex.modules.core.util.paginator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.sendInsertEvent
import ru.pelrorex.modules.core.util.paginator.CoPaginator.LoadState.Error
import ru.pelrorex.modules.core.util.paginator.CoPaginator.LoadState.Loaded
import ru.pelrorex.modules.core.util.paginator.CoPaginator.LoadState.Loading
import ru.pelrorex.modules.core.util.paginator.CoPaginator.LoadState.NotLoading

class CoPaginator<Key : Any, Value : Any>(
	private val pageSize: Int,
	parentScope: CoroutineScope,
	private val sourceFactory: (currentList: List<Value>) -> Source<Key, Value>,
) {
	/**
	 * A SupervisorJob child of the parent's job, so a failed load does not cancel the parent, and
	 * cancelChildren here stops only this paginator's loads.
	 */
	private val coroutineScope = parentScope + SupervisorJob(parentScope.coroutineContext[Job])
	private val _data = MutableStateFlow<MutableList<Value>>(mutableListOf())
	private val _loadStateFlow: MutableStateFlow<State> = MutableStateFlow(State())
	private val _sourceFlow: MutableStateFlow<Source<Key, Value>>
	private val _listEvents = Channel<ListEvent>()

	val data: StateFlow<List<Value>>
		get() = _data.asStateFlow()
	val listEvents: ReceiveChannel<ListEvent>
		get() = _listEvents
	val sourceFlow: StateFlow<Source<Key, Value>>
		get() = _sourceFlow.asStateFlow()
	val loadStateFlow: StateFlow<State>
		get() = _loadStateFlow.asStateFlow()

	private var state: State
		get() = _loadStateFlow.value
		set(value) {
			_loadStateFlow.value = value
		}

	/**
	 * Key for the next page; null before the first load and after the last page.
	 */
	private var nextKey: Key? = null

	val currentList: MutableList<Value>
		get() = _data.value

	var source: Source<Key, Value>
		get() = _sourceFlow.value
		private set(value) {
			_sourceFlow.value = value
		}

	init {
		_sourceFlow = MutableStateFlow(sourceFactory(currentList))
		loadNextPage()
	}

	fun onScroll(visibleIndex: Int) {
		// Loads ahead when half a page or less remains past the visible index: with pageSize 20
		// and 40 items, index 30 leaves 10, which triggers a load. An error stops this until
		// retry.
		if (!isError(state) && currentList.size - visibleIndex <= pageSize / 2) {
			loadNextPage()
		}
	}

	fun retry() {
		loadNextPage()
	}

	fun refresh() {
		if (state.refresh is Loading) return
		state = state.refresh()
		val newList = ArrayList<Value>()
		val newSource = sourceFactory(newList)
		// The old list stays shown until the new first page arrives; on failure only the refresh
		// slot becomes Error.
		coroutineScope.launch(Dispatchers.Main) {
			when (val result = newSource.load(null, pageSize)) {
				is Result.Data -> {
					// Cancels pending page loads so they cannot append to the old list; this
					// coroutine is cancelled too, but nothing after it suspends, so the swap
					// completes.
					coroutineScope.coroutineContext.cancelChildren()
					source = newSource
					newList.addAll(result.data)
					// an empty list is emitted first so the new list is always seen as a change
					_data.value = mutableListOf()
					_data.value = newList
					nextKey = result.nextKey
					val loadState = Loaded
					state = State(
						initial = loadState,
						append = if (result.nextKey != null) NotLoading else loadState,
						refresh = NotLoading
					)
				}
				is Result.Error -> {
					state = state.refreshError(result.throwable)
				}
			}
		}
	}

	/**
	 * Unlike refresh, this clears the list and state at once and loads the first page from a
	 * source built over the new empty list.
	 */
	fun reload() {
		coroutineScope.coroutineContext.cancelChildren()
		_data.value = mutableListOf()
		source = sourceFactory(currentList)
		nextKey = null
		state = State()
		loadNextPage()
	}

	private fun loadNextPage() {
		if (!isLoading(state) && !isLoaded(state)) {
			state = state.load()
			coroutineScope.launch(Dispatchers.Main.immediate) {
				val result = source.load(nextKey, pageSize)
				// Drops the result if reload or refresh cancelled this job while the load was
				// suspended.
				ensureActive()
				when (result) {
					is Result.Data -> {
						if (result.data.isNotEmpty()) {
							val position = currentList.size
							// The list is changed in place, so data does not emit; observers learn
							// of the insert only through listEvents.
							currentList.addAll(position, result.data)
							_listEvents.sendInsertEvent(position, result.data.size)
						}
						nextKey = result.nextKey
						state = state.loaded(result.nextKey)
					}
					is Result.Error -> {
						state = state.error(result.throwable)
					}
				}
			}
		}
	}

	private fun isLoading(state: State): Boolean {
		return state.initial is Loading || state.append is Loading
	}

	private fun isLoaded(state: State): Boolean {
		return state.initial is Loaded && state.append is Loaded
	}

	private fun isError(state: State): Boolean {
		return state.initial is Error || state.append is Error
	}

	private fun State.load(): State {
		check(initial !is Loaded || append !is Loaded)
		// Before the first page this sets initial to Loading; after it, initial stays Loaded and
		// append becomes Loading.
		return copy(
			initial = if (initial is Loaded) Loaded else Loading,
			append = if (initial is Loaded) Loading else NotLoading
		)
	}

	private fun State.loaded(nextKey: Key?): State {
		check(initial is Loading || append is Loading)
		return copy(
			initial = Loaded,
			append = if (nextKey != null) NotLoading else Loaded
		)
	}

	private fun State.error(throwable: Throwable): State {
		check(initial is Loading || append is Loading)
		// An error before the first page marks initial and a later one marks append, so the next
		// load resumes in the matching slot.
		return if (initial is Loaded) {
			copy(append = Error(throwable))
		} else {
			copy(initial = Error(throwable))
		}
	}

	private fun State.refresh(): State {
		return copy(refresh = Loading)
	}

	private fun State.refreshError(throwable: Throwable): State {
		return copy(refresh = Error(throwable))
	}

	data class State(
		val initial: LoadState = NotLoading,
		val append: LoadState = NotLoading,
		val refresh: LoadState = NotLoading
	) {
		init {
			// append may leave NotLoading only once initial is Loaded.
			check(initial == Loaded || append == NotLoading) { "Invalid state: $this" }
		}
	}

	sealed class LoadState {
		object NotLoading : LoadState()
		object Loading : LoadState()
		class Error(val throwable: Throwable) : LoadState()
		object Loaded : LoadState()
	}

	sealed class Result<Key : Any, Value : Any> {
		/**
		 * A null nextKey marks the last page.
		 */
		class Data<Key : Any, Value : Any>(val data: List<Value>, val nextKey: Key?) : Result<Key, Value>()
		class Error<Key : Any, Value : Any>(val throwable: Throwable) : Result<Key, Value>()
	}

	interface Source<Key : Any, Value : Any> {
		suspend fun load(key: Key?, pageSize: Int): Result<Key, Value>
	}
}
