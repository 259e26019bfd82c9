/*
 * Drives a paged live text feed. It loads a first page and then further pages on request, and
 * while the feed is loaded and the fresh-note indicator has observers, it applies live repository
 * events to the list. A private State value gates which calls may run. TextOnlineUiListHelper owns
 * the list and reads and writes items through the injected callbacks. start() must run before
 * anything loads. Each change of order, of the important-only filter, or a retry clears everything
 * and reloads from the first page, and finish() cancels the work and resets the controller.
 */
package ru.pelrorex.modules.feed.live.ui

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import kotlin.ranges.IntRange
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.VibratorHelper
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.live.analytics.TextOnlineEvents
import ru.pelrorex.modules.feed.live.model.TextOnline
import ru.pelrorex.modules.feed.live.model.TextOnlineEvent
import ru.pelrorex.modules.feed.live.model.TextOnlineNote
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder
import ru.pelrorex.modules.feed.live.repository.TextOnlineRepository
import ru.pelrorex.modules.feed.live.ui.adapter.util.TextOnlineNoteExtras
import ru.pelrorex.modules.feed.live.ui.builders.TextOnlineNoteItemsBuilder
import ru.pelrorex.modules.utils.extensions.childSupervisorScope
import timber.log.Timber

/**
 * initialSize is the size of the first request and pageSize the size of every later page. getList
 * and setList go straight to the list helper, and loadRequestItems receives the items built for
 * each note.
 */
class TextOnlineController @AssistedInject constructor(
    private val repository: TextOnlineRepository,
    private val resourceManager: ResourceManager,
    private val toastManager: ToastManager,
    private val vibratorHelper: VibratorHelper,
    private val noteItemsBuilder: TextOnlineNoteItemsBuilder,
    private val analytics: Analytics,
    @Assisted private val parentScope: CoroutineScope,
    @Assisted val onlineId: String,
    @Assisted("initialSize") private val initialSize: Int,
    @Assisted("pageSize") private val pageSize: Int,
    @Assisted private val getList: () -> List<Item>,
    @Assisted("setList") private val setList: (List<Item>) -> Unit,
    @Assisted("loadRequestItems") private val loadRequestItems: (List<Item>) -> Unit,
    @Assisted private val setIsLive: (Boolean) -> Unit,
    @Assisted private val getAppLink: () -> AppLink,
) {
    /**
     * The Assisted names are needed because Dagger requires assisted parameters of the same type
     * to carry distinct identifiers: two Ints and two (List<Item>) -> Unit lambdas.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            scope: CoroutineScope,
            onlineId: String,
            @Assisted("initialSize") initialSize: Int,
            @Assisted("pageSize") pageSize: Int,
            getList: () -> List<Item>,
            @Assisted("setList") setList: (List<Item>) -> Unit,
            @Assisted("loadRequestItems") loadRequestItems: (List<Item>) -> Unit,
            setIsLive: (Boolean) -> Unit,
            getAppLink: () -> AppLink,
        ): TextOnlineController
    }

    /**
     * Declaration order matters, because code compares states with >= and <. LOADED and
     * MORE_LOADING both count as loaded, so reordering changes when the live subscription,
     * isActive and visible-range handling are active.
     */
    internal enum class State {
        INITIAL,
        LOADING,
        ERROR,
        LOADED,
        MORE_LOADING
    }

    companion object {}

    /**
     * Makes start() idempotent until finish() resets it.
     */
    private var started = false
    private var coroutineScope: CoroutineScope? = null
    /**
     * Holds the paging jobs for the current filter set; it is replaced on every reload so loadMore
     * jobs from old filters are cancelled.
     */
    private var currentFiltersScope: CoroutineScope? = null

    /**
     * A null key means the next load is a first page and uses initialSize.
     */
    private var nextPagingKey: Int? = null
    private var hasMore = false
    /**
     * Id of the note the fresh-note indicator points at; null when there is none.
     */
    private var freshNoteId: String? = null
    private var multipleAuthors = false
    /**
     * Notes added by a live event that are waiting for onListViewUpdated, when their visibility
     * can be checked.
     */
    private var pendingFreshNotes: List<TextOnlineNote>? = null

    internal var lastRefreshTime = 0L

    internal val order: MutableStateFlow<TextOnlineOrder> = MutableStateFlow(TextOnlineOrder.NEW)
    internal val onlyImportant: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * With replay 1 and DROP_OLDEST, tryEmit always succeeds, so retry() never loses its signal.
     */
    private val reloadTrigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Rendezvous channel: trySend delivers a position only if a collector is already waiting.
     */
    private val _scrollToPositionEvents = Channel<Int>()
    val scrollToPositionEvents get() = _scrollToPositionEvents.receiveAsFlow()

    /**
     * Capacity 1 with DROP_LATEST, so several resets sent before collection reach the collector as
     * one.
     */
    private val _resetEvents = Channel<Unit>(1, BufferOverflow.DROP_LATEST)
    val resetEvents get() = _resetEvents.receiveAsFlow()

    private val _newNotes = Channel<TextOnlineNote>(Channel.BUFFERED)
    val newNotes: Flow<TextOnlineNote> get() = _newNotes.receiveAsFlow()

    /**
     * Replay 1 gives each new observer the current indicator value. Its subscriptionCount also
     * decides in start() whether broadcast is collected.
     */
    private val _newNoteAvailable = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val newNoteAvailable get() = _newNoteAvailable.asSharedFlow()

    private val state = MutableStateFlow(State.INITIAL)

    /**
     * Delegates.observable calls setIsLive on every assignment, including repeats of the same
     * value.
     */
    internal var isLive: Boolean by Delegates.observable(false) { _, _, _ ->
        setIsLive(isLive)
    }
        private set

    /**
     * Builds items using the current multipleAuthors flag, so that flag must be set before notes
     * are added.
     */
    internal val listHelper = TextOnlineUiListHelper(onlineId, getList, setList) { note ->
        noteItemsBuilder.build(onlineId, note, multipleAuthors).also {
            TextOnlineNoteExtras.addExtras(it, note)

            loadRequestItems(it)
        }
    }

    /**
     * The repository subscription exists only while state is LOADED or MORE_LOADING. flatMapLatest
     * cancels it when state drops below that. Events are applied in onEach, so they reach the list
     * only while something collects this flow. WhileSubscribed(10000) keeps the upstream alive for
     * 10 s after the last collector leaves.
     */
    internal val broadcast: SharedFlow<TextOnlineEvent> = run {
        state.map {
            it >= State.LOADED
        }.distinctUntilChanged().flatMapLatest { subscriptionNeeded ->
            if (subscriptionNeeded) {
                repository.subscribeToTextOnline(onlineId)
                    .filterNotNull()
            } else {
                emptyFlow()
            }
        }.onEach { event ->
            applyEvent(event)

            if (event is TextOnlineEvent.Refresh) {
                lastRefreshTime = System.currentTimeMillis()
            }
        }.shareIn(parentScope, SharingStarted.WhileSubscribed(10000), 0)
    }

    /**
     * True only while loaded and the last response or refresh marked the feed live.
     */
    val isActive = state.map { it >= State.LOADED && isLive }.distinctUntilChanged().stateIn(parentScope, SharingStarted.WhileSubscribed(), false)

    fun start() {
        if (started) {
            return
        }

        started = true

        listHelper.initialize()

        // The scope is kept so that finish() can cancel both collectors launched here.
        parentScope.childSupervisorScope().apply {
            coroutineScope = this

            launch {
                // combine emits only once all three sources have a value; onStart gives the
                // trigger one, so the first load starts immediately. collectLatest cancels an
                // in-flight load when the filters change again.
                combine(order, onlyImportant, reloadTrigger.onStart { emit(Unit) }) { _, _, _ -> }.collectLatest {
                    clearState()

                    // Cancels pending loadMore jobs so pages fetched under the old filters cannot
                    // append to the new list.
                    currentFiltersScope?.cancel()
                    currentFiltersScope = this@apply.childSupervisorScope()
                    listHelper.setFilters(order.value, onlyImportant.value)

                    loadInitial()
                }
            }

            // events are only listened to while someone observes the fresh-note indicator
            _newNoteAvailable.subscriptionCount.map { subscriptions ->
                subscriptions > 0
            }.distinctUntilChanged().flatMapLatest { hasSubscribers ->
                if (hasSubscribers) broadcast else emptyFlow()
            }.launchIn(this)
        }
    }

    /**
     * Setting INITIAL makes broadcast drop its repository subscription. Resetting started lets
     * start() be called again.
     */
    fun finish() {
        coroutineScope?.cancel()

        state.value = State.INITIAL

        clearState()

        started = false
    }

    /**
     * Analytics fire only on a real change. Assigning an equal value to a StateFlow does not emit,
     * so it causes no reload.
     */
    fun setSort(order: TextOnlineOrder) {
        if (this.order.value != order) {
            analytics.track(TextOnlineEvents.ChangeOrder(order), getAppLink())
        }

        this.order.value = order
    }

    fun setOnlyImportant(onlyImportant: Boolean) {
        if (this.onlyImportant.value != onlyImportant) {
            analytics.track(TextOnlineEvents.SetOnlyImportant(onlyImportant), getAppLink())
        }

        this.onlyImportant.value = onlyImportant
    }

    /**
     * check() throws IllegalStateException unless the last initial load failed.
     */
    fun retry() {
        check(state.value == State.ERROR)

        reloadTrigger.tryEmit(Unit)
    }

    /**
     * Allowed only from LOADED, so two page loads never overlap. The job runs in the filter scope,
     * so a filter change cancels it.
     */
    fun loadMore() {
        if (state.value != State.LOADED) {
            return
        }

        state.value = State.MORE_LOADING

        listHelper.showMoreLoading()

        currentFiltersScope?.launch {
            load()
        }
        analytics.track(TextOnlineEvents.ShowMore(), getAppLink())
    }

    /**
     * Ignored before the first page has loaded.
     */
    fun onVisibleRangeChange(visibleRange: IntRange, completelyVisibleRange: IntRange) {
        if (state.value < State.LOADED) {
            return
        }

        listHelper.updateVisibleRange(visibleRange, completelyVisibleRange)

        freshNoteId?.let { freshNoteId ->
            if (listHelper.isNoteInRange(freshNoteId, completelyVisibleRange)) { // тут специально надо именно полностью
                // Once the fresh note is fully on screen, the indicator has served its purpose.
                this.freshNoteId = null

                _newNoteAvailable.tryEmit(false)
            }
        }
    }

    /**
     * A negative index means the note was not found, so no scroll is sent. The indicator is
     * cleared in every case.
     */
    fun onFreshNoteClick() {
        freshNoteId?.let { id ->
            listHelper.findFreshNoteScrollIndex(id, hasMore).let { pos ->
                if (pos >= 0) {
                    _scrollToPositionEvents.trySend(pos)
                }
            }
        }

        _newNoteAvailable.tryEmit(false)
        freshNoteId = null

        analytics.track(TextOnlineEvents.ShowFresh(), getAppLink())
    }

    /**
     * Only hides the indicator. freshNoteId stays set, so a later event with newer notes shows it
     * again.
     */
    fun onCloseFreshNoteClick() {
        _newNoteAvailable.tryEmit(false)
    }

    internal suspend fun loadInitial() {
        state.value = State.LOADING

        // Resetting the key makes load() request initialSize notes.
        nextPagingKey = null

        listHelper.showInitialLoading()

        load()
    }

    /**
     * Example: initialSize 20 and pageSize 10 give a first request of 20, then requests of 10 with
     * the stored key.
     */
    private suspend fun load() {
        try {
            val pageSize = if (nextPagingKey == null) initialSize else this.pageSize

            val requestData = repository.getTextOnline(onlineId, pageSize, nextPagingKey, onlyImportant.value, order.value)

            loaded(requestData)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling a scope is not reported as a load failure.
            throw e
        } catch (e: Exception) {
            Timber.e(e)

            error(e)
        }
    }

    /**
     * A failed first load shows a full error and allows retry(). A failed page load restores the
     * button, shows a toast and stays LOADED.
     */
    private fun error(e: Exception) {
        state.value = when (state.value) {
            State.LOADING -> {
                listHelper.showError(resourceManager.getString(R.string.text_online_loading_error))
                State.ERROR
            }
            State.MORE_LOADING -> {
                listHelper.showLoadMoreButton()
                toastManager.show(R.string.error_happened_try_later)
                State.LOADED
            }
            else -> throw IllegalStateException("Can't go from ${state.value.name} to error state")
        }
    }

    private fun loaded(textOnline: TextOnline) {
        // Set before the list helper builds items, because the builder reads it.
        multipleAuthors = textOnline.authors.size > 1
        isLive = textOnline.isActive

        state.value = when (state.value) {
            State.LOADING -> {
                listHelper.setNotes(textOnline.notes.data, textOnline.notes.hasMore)
                lastRefreshTime = System.currentTimeMillis()

                State.LOADED
            }
            State.MORE_LOADING -> {
                listHelper.appendNotes(textOnline.notes.data, textOnline.notes.hasMore)

                State.LOADED
            }
            else -> throw IllegalStateException("Can't go from ${state.value.name} to LOADED state")
        }

        nextPagingKey = textOnline.notes.nextKey
        hasMore = textOnline.notes.hasMore
    }

    /**
     * The newest note time is taken before the event is applied, so the code can tell whether the
     * event added anything newer.
     */
    private fun applyEvent(event: TextOnlineEvent) {
        val latestNoteTime = listHelper.latestNoteTime

        val result = when (event) {
            is TextOnlineEvent.Add -> {
                listHelper.applyAddEvent(event.note)
            }
            is TextOnlineEvent.Delete -> {
                listHelper.applyDeleteEvent(event.noteId)
            }
            is TextOnlineEvent.Edit -> {
                listHelper.applyEditEvent(event.note)
            }
            is TextOnlineEvent.Refresh -> {
                multipleAuthors = event.textOnline.authors.size > 1
                isLive = event.textOnline.isActive

                // Refresh events carry no paging data, so the stored hasMore is passed on.
                listHelper.applyRefreshEvent(event.textOnline.notes.data, hasMore)
            }
        }

        result.addedNotes.forEach(_newNotes::trySend)

        freshNoteId?.let { freshNoteId ->
            if (result.deletedNotes.contains(freshNoteId)) {
                this.freshNoteId = null

                _newNoteAvailable.tryEmit(false)
            }
        }

        val currentLastNoteTime = listHelper.latestNoteTime

        // Example: latest time 100; the event adds notes at 90 and 120. The latest time becomes
        // 120, and only the note at 120 is kept as pending.
        if (currentLastNoteTime > latestNoteTime && result.addedNotes.isNotEmpty()) {
            if (freshNoteId == null) {
                pendingFreshNotes = result.addedNotes.filter { it.time > latestNoteTime }
            } else {
                _newNoteAvailable.tryEmit(true)
            }

            vibratorHelper.shortVibration()
        } else if (order.value == TextOnlineOrder.OLD && hasMore) {
            if (event is TextOnlineEvent.Add) {
                if (freshNoteId == null) {
                    freshNoteId = event.note.id
                }

                _newNoteAvailable.tryEmit(true)

                vibratorHelper.shortVibration()
            }
        }
    }

    /**
     * Does not change state; callers set it. A reset already pending is not duplicated.
     */
    internal fun clearState() {
        nextPagingKey = null
        hasMore = false

        freshNoteId = null
        multipleAuthors = false

        _newNoteAvailable.tryEmit(false)
        _resetEvents.trySend(Unit)

        listHelper.clear()
        lastRefreshTime = 0L
        pendingFreshNotes = null
    }

    /**
     * Among the pending notes not yet visible, the earliest becomes the fresh note. Example: notes
     * at 120 (visible) and 130 (hidden) make 130 fresh. If all are visible, nothing is shown. The
     * pending list is cleared either way.
     */
    fun onListViewUpdated() {
        pendingFreshNotes?.let { pendingFreshNotes ->
            pendingFreshNotes.filterNot { listHelper.isNoteVisible(it) }.minByOrNull { it.time }?.id.let { noteId ->
                if (freshNoteId == null && noteId != null) {
                    _newNoteAvailable.tryEmit(true)

                    freshNoteId = noteId
                }
            }

            this.pendingFreshNotes = null
        }
    }
}
