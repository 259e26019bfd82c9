/*
 * Drives one match-center page for a single category and day, holding the loaded McDayState and
 * publishing it as a UiState stream. Loading starts from combined parent-config changes and
 * repository calls, and passes through MatchCenterUiListBuilder, which reads the current Ready
 * items and writes new ones back through setItems. Broadcast match events, the minute ticker,
 * favorite changes and connection-state changes mutate dayState under dayStateMutex and trigger
 * partial rebuilds. Tournament matches load lazily: visible-range changes queue tournaments into a
 * debounced pending set, and loadTournaments fetches them and rebuilds those blocks.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.extensions.waitForConnection
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.data.MatchCenterBroadcast
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository
import ru.pelrorex.modules.matchcenter.model.McCoefsConfig
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.model.McUpdateEvent
import ru.pelrorex.modules.matchcenter.ui.MatchCenterUiListBuilder
import ru.pelrorex.modules.matchcenter.ui.builders.MatchCenterItemBuilder
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentBlockItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState
import ru.pelrorex.modules.matchcenter.utils.toFavorite
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.extensions.chunked
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

/**
 * Both assisted parameters come from the Factory; the parent MatchCenterViewModel supplies
 * coefficient config, xG flag, live-day selection, broadcasts and error display shared by all
 * pages.
 */
class MatchCenterPageViewModel @AssistedInject constructor(
    @Assisted internal val matchCenterViewModel: MatchCenterViewModel,
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val context: Context,
    private val repository: MatchCenterRepository,
    itemsBuilder: MatchCenterItemBuilder,
    private val resourceManager: ResourceManager,
    private val favMatchManager: FavoriteMatchesManager,
    val tracker: MatchCenterPageTracker,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            matchCenterViewModel: MatchCenterViewModel,
            savedStateHandle: SavedStateHandle,
        ): MatchCenterPageViewModel
    }

    /**
     * Both extras must be present in the saved state, since the !! assertions throw during
     * construction otherwise.
     */
    val category: Category = savedStateHandle.get<Category>(EXTRA_CATEGORY)!!
    internal val day = savedStateHandle.get<LocalDate>(EXTRA_DAY)!!

    /**
     * Read on each access, so every repository call uses the parent's config as it is at that
     * moment.
     */
    private val coefsConfig: McCoefsConfig
        get() = matchCenterViewModel.coefsConfig.value
    private val withXg: Boolean
        get() = matchCenterViewModel.xgEnabled.value
    /**
     * True only while the parent's live-only day equals this page's day; it starts as false and is
     * shared eagerly so dayLength can read it synchronously.
     */
    private val onlyLive =
        matchCenterViewModel.onlyLiveDay.map { it == day }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Passed to both repository calls as dayLength: 30 while onlyLive is true, otherwise 24.
     */
    private val dayLength
        get() = if (onlyLive.value) DAY_LIVE_LENGTH else DAY_DEFAULT_LENGTH
    /**
     * Null until the first successful initial load; every update path returns early while it is
     * null.
     */
    internal var dayState: McDayState? = null
    private var initialDataJob: Job? = null
    private var silentRefreshJob: Job? = null
    private val dayStateMutex = Mutex()

    internal val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()
    val transientState = MatchCenterTransientState()

    /**
     * Remembered so that a reload or reconnect can queue the tournaments around the last seen
     * range again.
     */
    private var lastVisibleRange = IntRange.EMPTY

    /**
     * Pending tournaments to fetch; null means nothing is queued. Adding to the existing set does
     * not emit a new value, so only creating a new set restarts the debounce.
     */
    private val tournamentsToLoad = MutableStateFlow<MutableSet<McTournament>?>(null)

    private val listBuilder: MatchCenterUiListBuilder

    private val config get() = matchCenterViewModel.config

    init {
        // The builder reads the current Ready items, or an empty list in any other state, and
        // publishes results through setItems.
        listBuilder = MatchCenterUiListBuilder(
            itemsBuilder = itemsBuilder,
            getList = { (stateFlow.value as? UiState.Ready)?.items ?: emptyList() },
            setList = ::setItems
        )

        // All three sources are StateFlows, so combine emits once immediately, giving the first
        // load, and again whenever any of them changes; each emission restarts loadInitialData,
        // which cancels the previous load.
        combine(
            matchCenterViewModel.coefsConfig,
            matchCenterViewModel.xgEnabled,
            onlyLive
        ) { _, _, _ -> }.onEach {
            loadInitialData()
        }.launchIn(viewModelScope)

        // Example: a range change creates {A} and emits; 100 ms later B is added in place without
        // emitting; 300 ms after the first emission the set {A, B} is loaded and the queue is
        // cleared so the next change starts a new set.
        if (!config.isSingleTournament) {
            @OptIn(FlowPreview::class)
            tournamentsToLoad.debounce(300)
                .filterNotNull()
                .onEach {
                    loadTournaments(it)
                    tournamentsToLoad.value = null
                }
                .launchIn(viewModelScope)
        }

        // Single match events are applied one at a time, while extra events are grouped by the
        // chunked extension and applied as a batch.
        matchCenterViewModel.getMatchEventsBroadcast().events
            .onEach(::updateMatch)
            .launchIn(viewModelScope)
        matchCenterViewModel.getExtraEventsBroadcast().events.chunked(500)
            .onEach(::updateMatches)
            .launchIn(viewModelScope)
        // Completion or error marks the day state stale; once the connection returns, a stale
        // state is refreshed in the background and the visible tournaments are queued again.
        matchCenterViewModel.getMatchEventsBroadcast().state
            .onEach {
                when (it) {
                    MatchCenterBroadcast.State.COMPLETED,
                    MatchCenterBroadcast.State.ERROR -> if (isActiveDay()) {
                        dayStateMutex.withLock { dayState?.markAsStale() }
                    }
                    MatchCenterBroadcast.State.CONNECTED ->
                        if (dayState?.isStale == true) {
                            silentlyRefreshInitialData()
                            onVisibleRangeChange(lastVisibleRange)
                        }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // Live matches are rebuilt on every ticker emission that passes isActiveDay.
        matchCenterViewModel.getMinuteTicker()
            .filter { isActiveDay() }
            .onEach {
                dayStateMutex.withLock {
                    val dayState = this.dayState ?: return@onEach
                    listBuilder.rebuildLiveMatches(dayState)
                }
            }.launchIn(viewModelScope)

        favMatchManager.changes.mapNotNull { it.change?.matchId }
            .onEach(::updateFavoriteMatch).launchIn(viewModelScope)

        // If the config has no app link, the first non-null parent day replaces the initial link
        // with one built from this page's own day.
        tracker.appLink = config.appLink
            ?: MatchCenterApplinks.MatchCenter(date = matchCenterViewModel.day.value, category)
        if (config.appLink == null) {
            matchCenterViewModel.day.filterNotNull().take(1).onEach {
                tracker.appLink = MatchCenterApplinks.MatchCenter(day, category)
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Runs the block on dayState while holding the mutex and returns null without running it when
     * no state is loaded.
     */
    private suspend inline fun <T> lockDayState(function: McDayState.() -> T): T? {
        return dayStateMutex.withLock { dayState?.function() }
    }

    /**
     * The return inside withLock leaves the whole method; withLock still releases the mutex.
     * Single-tournament pages only rebuild the match rows; other pages also apply
     * toggleFavoriteMatch's result to the list.
     */
    private suspend fun updateFavoriteMatch(matchId: Long) {
        dayStateMutex.withLock {
            val dayState = this.dayState ?: return
            listBuilder.rebuildMatchesWithSportsIds(dayState, listOf(matchId))
            if (config.isSingleTournament) {
                return@withLock
            }
            val match = dayState.findMatchBySportsId(matchId) ?: return
            val isFavorite = favMatchManager.isMatchFavorite(matchId)
            val result = dayState.toggleFavoriteMatch(match, isFavorite, resourceManager)
            listBuilder.applyUpdate(dayState, result)
        }
    }

    internal suspend fun updateMatch(event: McUpdateEvent) {
        dayStateMutex.withLock {
            val dayState = this.dayState ?: return
            val result = dayState.update(event, transientState)
            listBuilder.applyUpdate(dayState, result)
        }
    }

    /**
     * Applies a batch of events in one locked section and hands all results to the builder
     * together.
     */
    internal suspend fun updateMatches(events: List<McUpdateEvent>) {
        lockDayState {
            val results = update(events, transientState)
            listBuilder.applyUpdates(this, results)
        }
    }

    /**
     * Compares epoch days of the dates three hours before and after now with today's. Example: at
     * 23:00 on the 5th, min is the 5th, max is the 6th and current is the 5th.
     */
    internal fun isActiveDay(): Boolean {
        val now = LocalDateTime.now()
        val min = now.minusHours(3).toLocalDate().toEpochDay()
        val max = now.plusHours(3).toLocalDate().toEpochDay()
        val current = now.toLocalDate().toEpochDay()
        return min <= current && current <= max
    }

    /**
     * Does nothing while a connection exists; otherwise it replaces any pending load with one that
     * waits for connectivity first.
     */
    internal fun reloadWhenConnected() {
        if (!ConnectivityUtils.isConnected(context)) {
            initialDataJob?.cancel()
            initialDataJob = viewModelScope.launch {
                context.waitForConnection()
                loadInitialData()
            }
        }
    }

    /**
     * Retries forever with a linear delay of 1 s, 2 s, 3 s and so on, then merges the fresh state
     * into the existing one instead of replacing it, so the current list is not reset to Loading.
     */
    private fun silentlyRefreshInitialData() {
        silentRefreshJob = viewModelScope.launch {
            val retryCount = Ref.IntRef()
            // Keeps retrying until the day state is loaded
            val freshDayState = flow { emit(loadInitialDayState()) }
                .retryWhen { cause, _ ->
                    Timber.e(cause)
                    retryCount.element++
                    delay(retryCount.element * 1_000L)
                    true
                }.first()

            dayStateMutex.withLock {
                val dayState = this@MatchCenterPageViewModel.dayState ?: return@withLock
                dayState.refreshWith(freshDayState, transientState)
                listBuilder.rebuildList(dayState)
            }
        }
    }

    /**
     * With refreshing set, a Ready state keeps its items and shows the refreshing flag; any other
     * case resets to Loading.
     */
    private fun loadInitialData(refreshing: Boolean = false) {
        initialDataJob?.cancel()
        _stateFlow.update {
            if (it is UiState.Ready && refreshing) it.copy(refreshing = true) else UiState.Loading
        }
        // The handler only sees failures, not cancellation from a newer call. A failed refresh
        // keeps the items and asks the parent to show an error; a failed first load shows error
        // zero-data and schedules a reload after reconnecting.
        initialDataJob = viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            if (refreshing) {
                _stateFlow.update { if (it is UiState.Ready) it.copy(refreshing = false) else it }
                matchCenterViewModel.showMatchesLoadError()
            } else {
                _stateFlow.value = createErrorZeroData()
                reloadWhenConnected()
            }
        }) {
            val newDayState = loadInitialDayState()
            // Merging with the previous state lets the new state take over what the old one held
            // together with transientState.
            dayState?.let { newDayState.mergeWithPrevState(it, transientState) }
            // Live tournaments are expanded only when switching into live-only mode, not on every
            // reload within it.
            if (dayState?.onlyLive != true && newDayState.onlyLive) {
                newDayState.expandLiveTournaments(true)
            }
            dayState = newDayState
            // A pending silent refresh would merge older data into the new state, so it is
            // cancelled once the new state is in place.
            silentRefreshJob?.cancel()
            dayStateMutex.withLock {
                val dayState = this@MatchCenterPageViewModel.dayState ?: return@withLock
                listBuilder.rebuildList(dayState)
            }
            // The new list has fresh tournament states, so tournaments around the last seen range
            // are queued again.
            onVisibleRangeChange(lastVisibleRange)
        }
    }

    internal suspend fun loadInitialDayState(): McDayState {
        return repository.getInitialDayState(
            category = category,
            tournamentIds = matchCenterViewModel.config.tournamentIds,
            date = day,
            config = coefsConfig,
            xgEnabled = withXg,
            statsAvailable = onlyLive.value,
            dayLength = dayLength
        )
    }

    /**
     * withDelay holds back the result until at least 250 ms after this call. Example: a fetch
     * taking 100 ms waits 150 ms more; one taking 400 ms shows at once.
     */
    private fun loadTournaments(tournaments: Set<McTournament>, withDelay: Boolean = false) {
        if (tournaments.isEmpty()) {
            return
        }
        // Matches loaded with a delay are shown no earlier than this moment
        val minShowTime = System.currentTimeMillis() + MIN_DELAY_BEFORE_SHOW_MATCHES

        // Only stale tournaments or ones whose matches were never loaded are fetched.
        val tournamentsFiltered = tournaments
            .filter { it.isStale || it.matchesState == McTournament.MatchesState.NOT_LOADED }

        viewModelScope.launch {
            var loadingStarted = false
            var loaded = false
            dayStateMutex.withLock {
                // loadingStarted records whether setTournamentsLoading reported a change; only
                // then is a failure shown to the user.
                dayState?.let { loadingStarted = it.setTournamentsLoading(tournamentsFiltered) }
            }
            try {
                val matches = repository.getTournamentMatches(
                    tournamentIds = tournamentsFiltered.map { it.id },
                    date = day,
                    config = coefsConfig,
                    xgEnabled = withXg,
                    dayLength = dayLength
                )
                if (withDelay) {
                    delay((minShowTime - System.currentTimeMillis()).coerceAtLeast(0))
                }
                dayStateMutex.withLock {
                    dayState?.setTournamentsLoaded(
                        tournamentsFiltered,
                        matches,
                        transientState
                    )
                }
                loaded = true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                dayStateMutex.withLock { dayState?.cancelTournamentsLoading(tournamentsFiltered) }
                if (loadingStarted) {
                    matchCenterViewModel.showMatchesLoadError()
                }
            }

            // Runs after both success and failure, so the blocks always leave their loading state;
            // loaded tells the builder which outcome to render.
            dayStateMutex.withLock {
                val dayState = this@MatchCenterPageViewModel.dayState ?: return@withLock
                listBuilder.rebuildTournaments(dayState, tournamentsFiltered, loaded)
            }
        }
    }

    /**
     * The tournament is resolved from the state at click time, and the new expansion is the
     * opposite of the item's flag.
     */
    fun onExpandTournamentClick(item: MatchCenterTournamentItem) {
        val dayState = this.dayState ?: return
        val tournament = dayState.getTournament(item.group, item.tournamentId) ?: return
        val expand = !item.expanded
        viewModelScope.launch {
            dayStateMutex.withLock {
                val currentDayState = this@MatchCenterPageViewModel.dayState ?: return@launch
                currentDayState.toggleTournament(tournament, expand)
                listBuilder.rebuildTournament(dayState, tournament)
                if (tournament.expanded && tournament.matchesState == McTournament.MatchesState.NOT_LOADED) {
                    // Safe while holding the mutex, because loadTournaments only launches a
                    // coroutine that takes the lock after this block releases it; Mutex is not
                    // reentrant.
                    loadTournaments(setOf(tournament), withDelay = true)
                }
            }
        }
        // Tracking runs in the tracker's own scope, separate from viewModelScope.
        tracker.coroutineScope.launch {
            tracker.trackEvent(MatchCenterEvents.ToggleTournament(item, expand))
        }
    }

    fun toggleAllTournaments(expand: Boolean) {
        viewModelScope.launch {
            dayStateMutex.withLock {
                val dayState = this@MatchCenterPageViewModel.dayState ?: return@launch
                dayState.toggleAllTournaments(expand)
                listBuilder.rebuildList(dayState)
            }
        }
    }

    /**
     * Views are tracked only once a day state exists.
     */
    internal fun trackItemView(items: List<Item>, position: Int, item: Item) {
        dayState?.let { tracker.trackView(items, position, item, it) }
    }

    /**
     * Example: range 40..50 over 100 items gives start 10 and end 80; only positions 40 to 50 are
     * tracked. The initial EMPTY range (1..0) gives start 0 and end min(30, size - 1), so the
     * first items are queued but none are tracked.
     */
    fun onVisibleRangeChange(range: IntRange) {
        lastVisibleRange = range
        val items = (_stateFlow.value as? UiState.Ready)?.items ?: return
        val start = (range.first - OFFSCREEN_PAGING_ITEM_COUNT).coerceAtLeast(0)
        val end = (range.last + OFFSCREEN_PAGING_ITEM_COUNT).coerceAtMost(items.size - 1)
        // Happens with an empty list, where end becomes -1.
        if (start > end) {
            return
        }
        items.subList(start, end + 1)
            .asSequence()
            .onEachIndexed { i, item ->
                val itemPosition = start + i
                if (itemPosition in range) trackItemView(items, itemPosition, item)
            }
            .mapNotNull { item ->
                (item as? MatchCenterTournamentBlockItem)?.let { dayState?.getTournament(it.group, it.tournamentId) }
            }
            .distinct()
            .filter { (!it.expanded || it.matchesState == McTournament.MatchesState.NOT_LOADED || it.isStale)
                    && !it.isDayMatchesEmpty }
            .forEach {
                tournamentsToLoad.value?.add(it)
                    ?: run { tournamentsToLoad.value = mutableSetOf(it) }
            }
    }

    /**
     * The empty live-only zero-data offers "show all matches", so retry turns off the parent's
     * live filter there instead of reloading.
     */
    fun retry() {
        val empty = (stateFlow.value as? UiState.ZeroData)?.isEmpty == true
        if (empty && dayState?.onlyLive == true) {
            matchCenterViewModel.toggleLiveFilter()
        } else {
            loadInitialData()
        }
    }

    fun refresh() {
        // refreshing is a non-null Boolean, so this is true exactly when the state is Ready; other
        // states reload with Loading.
        loadInitialData((_stateFlow.value as? UiState.Ready)?.refreshing != null)
    }

    /**
     * Builder output is ignored until a day state exists; an empty list becomes empty zero-data.
     */
    private fun setItems(newItems: List<Item>) {
        if (dayState != null) {
            if (newItems.isNotEmpty()) {
                _stateFlow.value = UiState.Ready(newItems, refreshing = false)
            } else {
                _stateFlow.value = createEmptyZeroData()
            }
        }
    }

    /**
     * isEmpty false makes retry always reload from this state.
     */
    internal fun createErrorZeroData() = UiState.ZeroData(
        title = resourceManager.getString(R.string.error_view_title),
        message = resourceManager.getString(R.string.error_check_connection_and_repeat),
        action = resourceManager.getString(R.string.action_retry),
        isEmpty = false,
    )

    /**
     * In live-only mode the title says there are no live matches, and the only action offered is
     * to show all matches.
     */
    private fun createEmptyZeroData() = UiState.ZeroData(
        title = run {
            resourceManager.getString(
                if (dayState?.onlyLive == true) R.string.match_center_no_live_matches
                else R.string.match_center_no_matches
            )
        },
        action = run {
            if (dayState?.onlyLive == true) {
                resourceManager.getString(R.string.match_center_show_all_matches)
            } else {
                null
            }
        },
        message = null,
        isEmpty = true,
    )

    /**
     * Returns silently when the match or its favorite form cannot be resolved. The list is not
     * changed here; the item is rebuilt when favMatchManager.changes reports the match id.
     */
    fun onToggleMatchFavorite(item: MatchCenterMatchItem) {
        val dayState = this.dayState ?: return
        val tournament = dayState.getTournament(item.group, item.tournamentId) ?: return
        val match = tournament.getMatch(item.matchId) ?: return
        val favoriteMatch = match.toFavorite(context, category) ?: return
        viewModelScope.launch(logExceptionHandler) {
            val isFavorite = favMatchManager.toggle(favoriteMatch, newStatus = !item.isFavorite)
            tracker.trackEvent(MatchCenterEvents.ToggleMatchFavorite(item, isFavorite))
        }
    }

    /**
     * Loading is shown during a first load or reload; ZeroData covers both errors and empty days,
     * told apart by isEmpty; Ready carries the list and the pull-to-refresh flag.
     */
    sealed class UiState {
        object Loading : UiState()

        class ZeroData(
            val title: String?,
            val message: String?,
            val action: String?,
            val isEmpty: Boolean,
        ) : UiState()

        data class Ready(
            val items: List<Item>,
            val refreshing: Boolean,
        ) : UiState()
    }

    /**
     * The EXTRA keys name the saved-state entries read at construction;
     * OFFSCREEN_PAGING_ITEM_COUNT is how many items past each edge of the visible range are
     * checked for tournaments to load.
     */
    companion object {
        const val EXTRA_CATEGORY = "EXTRA_CATEGORY"
        const val EXTRA_DAY = "EXTRA_DAY"
        private const val OFFSCREEN_PAGING_ITEM_COUNT = 30
        private const val DAY_DEFAULT_LENGTH = 24
        private const val DAY_LIVE_LENGTH = 30
        private const val MIN_DELAY_BEFORE_SHOW_MATCHES = 250L
    }
}
