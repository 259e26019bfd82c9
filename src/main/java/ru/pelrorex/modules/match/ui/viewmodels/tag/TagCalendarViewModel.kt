/*
 * Drives a match calendar screen whose content depends on two chained selectors, and exposes the
 * result as a StateFlow of UiState. On creation the delegate supplies the first selector's items.
 * Each choice there is collected with collectLatest to load the second selector's items, and each
 * second choice starts loadData, which fetches past and upcoming items and replaces the state.
 * Once the state is Ready, betting promos, favourite changes from FavoriteMatchesManager and
 * calendar toggles are merged in by copying that Ready state. The filtersLoaded flag that every
 * state carries tells retry whether to reload only the data or to restart from the first selector.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tag

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.ui.fragments.TagCalendarParams
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem
import ru.pelrorex.modules.match_transfers.R
import ru.pelrorex.modules.storage.model.match.FavoriteMatch
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import timber.log.Timber

/**
 * Created through the assisted Factory; the SavedStateHandle must hold all three EXTRA_ keys,
 * otherwise requireNotNull throws during construction.
 */
class TagCalendarViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    appContext: Context,
    delegateFactory: TagCalendarViewModelDelegateFactory,
    private val bookmakerCoefsRepository: Lazy<BookmakerCoefsRepository>,
    private val favMatchManager: FavoriteMatchesManager,
    private val analytics: Analytics,
    private val showAd: ShowAdHolder,
    private val languageFeatures: LanguageFeatures,
) : BaseViewModel() {

    /**
     * Holds the two lists loadData shows; isEmpty is true only when both lists are empty, and that
     * is what makes loadData choose Empty over Ready.
     */
    data class CalendarItems(val past: List<Item>, val upcoming: List<Item>) {
        /**
         * Lets a Pair be passed directly, with first taken as past and second as upcoming.
         */
        constructor(pair: Pair<List<Item>, List<Item>>) : this(pair.first, pair.second)

        val isEmpty: Boolean
            get() = past.isEmpty() && upcoming.isEmpty()
    }

    /**
     * filtersLoaded records whether both selectors were filled; Ready always reports true.
     */
    sealed class UiState(val filtersLoaded: Boolean) {
        class Loading(filtersLoaded: Boolean) : UiState(filtersLoaded)
        /**
         * message and iconRes default to string and drawable resources and are not given anywhere
         * in this class.
         */
        class Empty(filtersLoaded: Boolean, val message: Int = R.string.zero_view_title, val iconRes: Int = R.drawable.ic_cross) : UiState(filtersLoaded)
        class Error(filtersLoaded: Boolean, val message: Int = R.string.error_view_title, val iconRes: Int = R.drawable.ic_error) : UiState(filtersLoaded)
        data class Ready(val items: CalendarItems, val loading: Boolean = false) : UiState(true)
    }

    private val params = requireNotNull(savedStateHandle.get<TagCalendarParams>(EXTRA_PARAMS))
    val fromSidebar: Boolean = requireNotNull(savedStateHandle.get<Boolean>(EXTRA_FROM_SIDEBAR))
    private val isStandalone = requireNotNull(savedStateHandle.get<Boolean>(EXTRA_IS_STANDALONE))

    /**
     * Starts as Loading with filtersLoaded false, so a failure before any selector loads sends
     * retry back to loadFirstFilterData.
     */
    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading(filtersLoaded = false))
    val stateFlow: StateFlow<UiState>
        get() = _stateFlow
    /**
     * The delegate supplies selector items, calendar data, categoryId, the promo target and the
     * app link used for screen tracking.
     */
    private val delegate: TagCalendarViewModelDelegate = delegateFactory.create(params)

    /**
     * Current choices of the two selectors; the first is collected in init, while the second is
     * only read by loadData.
     */
    private val selectedFirstFilter = MutableStateFlow<Selector.Item?>(null)
    private val selectedSecondFilter = MutableStateFlow<Selector.Item?>(null)

    /**
     * Only stores the choice; the collector in init reacts to it, and collectLatest cancels an
     * unfinished second-selector load when a newer item arrives.
     */
    val firstSelector = Selector(
        appContext,
        { item ->
            selectedFirstFilter.value = item
        },
        "firstSelector",
        fromSidebar
    )

    val secondSelector = Selector(
        appContext,
        { item ->
            selectedSecondFilter.value = item
            // Nothing collects selectedSecondFilter, so the reload has to be started here
            // directly.
            loadData()
        },
        "secondSelector",
        fromSidebar
    )

    /**
     * Keeps the latest launch so that each loadData cancels the previous one and an older response
     * cannot overwrite a newer selection.
     */
    private var loadDataJob: Job? = null

    init {
        viewModelScope.launch {
            selectedFirstFilter.filterNotNull().collectLatest { action ->
                try {
                    loadSecondFilterData(action)
                } catch (ce: CancellationException) {
                    // Rethrown so that collectLatest can cancel this block when a new first item
                    // arrives; other failures become Error with filtersLoaded false.
                    throw ce
                } catch (ex: Exception) {
                    Timber.e(ex)
                    _stateFlow.value = UiState.Error(filtersLoaded = false)
                }
            }
        }

        loadFirstFilterData()

        // One event can carry several changes, and each change is applied in turn; while the state
        // is not Ready they are dropped.
        favMatchManager.changes
            .onEach { event ->
                event.changes.forEach { change ->
                    updateFavState(change.matchId, change.isAdded)
                }
            }
            .launchIn(viewModelScope)
    }

    fun getCategoryId(): Long = delegate.categoryId

    private fun loadFirstFilterData() {
        viewModelScope.launch {
            // Shows Loading but keeps the previous filtersLoaded value.
            _stateFlow.update { current ->
                UiState.Loading(filtersLoaded = current.filtersLoaded)
            }
            try {
                val firstSelectorItems = delegate.loadFirstSelectorItems()
                if (firstSelectorItems.isNotEmpty()) {
                    firstSelector.setInitialItems(firstSelectorItems)
                    // Pushing the selected item into selectedFirstFilter is what starts the
                    // second-selector load through the init collector.
                    selectedFirstFilter.value = firstSelector.getSelectedItem()
                } else {
                    // With no first items the chain stops here: no second load and no data load
                    // take place.
                    _stateFlow.value = UiState.Empty(filtersLoaded = false)
                }
            } catch (ex: Exception) {
                Timber.d(ex)
                _stateFlow.value = UiState.Error(filtersLoaded = false)
            }
        }
    }

    private suspend fun loadSecondFilterData(item: Selector.Item) {
        try {
            val secondSelectorItems = delegate.loadSecondSelectorItems(item)
            if (secondSelectorItems.isNotEmpty()) {
                secondSelector.setInitialItems(secondSelectorItems)
                // tryEmit on a MutableStateFlow always succeeds and has the same effect as setting
                // value.
                selectedSecondFilter.tryEmit(secondSelector.getSelectedItem())
                // Only a Loading state is switched to filtersLoaded true; any other state is kept,
                // so a Ready list stays visible until loadData replaces it.
                _stateFlow.update { current ->
                    if (current is UiState.Loading) {
                        UiState.Loading(filtersLoaded = true)
                    } else {
                        current
                    }
                }
            } else {
                // Clearing the second choice makes the loadData call below return without touching
                // the Empty state.
                selectedSecondFilter.value = null
                _stateFlow.value = UiState.Empty(filtersLoaded = false)
            }
            // Runs even when the second selector is empty, but loadData returns early if no second
            // item is selected, leaving the Empty state in place.
            loadData()
        } catch (ce: CancellationException) {
            throw ce
        } catch (ex: Exception) {
            Timber.d(ex)
            _stateFlow.value = UiState.Error(filtersLoaded = false)
        }
    }

    private fun loadData() {
        loadDataJob?.cancel()
        loadDataJob = viewModelScope.launch {
            // Both choices are read when the coroutine runs rather than when it is launched, so a
            // selection made in between is the one that is used.
            val selectedFirstItem = selectedFirstFilter.value ?: return@launch
            val selectedSecondItem = selectedSecondFilter.value ?: return@launch
            try {
                // A Ready state keeps its items and only sets loading, so the list stays on screen
                // while it reloads; every other state becomes Loading.
                _stateFlow.update { current ->
                    when (current) {
                        is UiState.Ready -> current.copy(loading = true)
                        else -> UiState.Loading(filtersLoaded = current.filtersLoaded)
                    }
                }
                val calendarItems = delegate.loadData(selectedFirstItem, selectedSecondItem)
                _stateFlow.update { current ->
                    when {
                        // Example: empty past and empty upcoming lists give Empty; two past items
                        // with no upcoming ones give Ready.
                        calendarItems.isEmpty -> UiState.Empty(filtersLoaded = current.filtersLoaded)
                        else -> UiState.Ready(calendarItems)
                    }
                }
                // Runs after the state is set, because onMatchBettingPromoLoaded ignores any state
                // that is not Ready.
                loadBettingPromos(calendarItems.upcoming)
            } catch (ce: CancellationException) {
                throw ce
            } catch (ex: Exception) {
                Timber.e(ex)
                // filtersLoaded is true here, so retry calls loadData again instead of reloading
                // the selectors.
                _stateFlow.value = UiState.Error(filtersLoaded = true)
            }
        }
    }

    private fun loadBettingPromos(items: List<Item>) {
        // Promos are skipped when ads are off, when the multilang API is in use, or when the
        // delegate has no coefficients target.
        if (!showAd.get()) return
        if (languageFeatures.useMultilangApi) return
        val target = delegate.bookmakerCoefsTarget ?: return
        // Coefficients are requested only for the first few upcoming matches
        val matchIds = items.asSequence()
            .filterIsInstance<CalendarMatchItem>()
            .take(UPCOMING_MATCHES_WITH_COEFFS_COUNT)
            .map { it.matchId }
            .toList()
        // Each match gets its own coroutine; a null promo is skipped, and failures go to
        // logExceptionHandler without affecting the other requests.
        matchIds.forEach { matchId ->
            viewModelScope.launch(logExceptionHandler) {
                val bettingPromo = bookmakerCoefsRepository.get().getBettingPromo(matchId, COEFS_PROVIDER, target) ?: return@launch
                onMatchBettingPromoLoaded(matchId, bettingPromo)
            }
        }
    }

    private fun onMatchBettingPromoLoaded(matchId: Long, bettingPromo: MatchBettingPromo) {
        // Uses the state as it is when the promo arrives; if a reload has already moved it out of
        // Ready, the promo is dropped.
        val oldState = _stateFlow.value as? UiState.Ready ?: return
        val oldItems = oldState.items.upcoming
        if (oldItems.isEmpty()) return
        val items = addBettingPromo(oldItems, matchId, bettingPromo)
        _stateFlow.value = oldState.copy(
            items = oldState.items.copy(upcoming = items)
        )
    }

    private fun addBettingPromo(
        items: List<Item>,
        matchId: Long,
        bettingPromo: MatchBettingPromo,
    ): List<Item> {
        // Example: with items [section, match 5, match 7] and matchId 7, idx is 2 and that item is
        // replaced; an id that is not found returns the list unchanged.
        val idx = items.indexOfFirst { (it as? CalendarMatchItem)?.matchId == matchId }
        if (idx >= 0) {
            val item = items[idx] as CalendarMatchItem
            val newItem = item.copy(bettingPromo = bettingPromo)
            val newItems = items.toMutableList()
            newItems[idx] = newItem
            addBookmakerLogoToFirstSection(newItems, bettingPromo)
            return newItems
        }
        return items
    }

    private fun addBookmakerLogoToFirstSection(items: MutableList<Item>, bettingPromo: MatchBettingPromo) {
        // Only the first section is touched; getOrNull covers idx -1. A logo is set once, so later
        // promos never replace it.
        val idx = items.indexOfFirst { it is CalendarSectionItem }
        val section = items.getOrNull(idx) as? CalendarSectionItem ?: return
        if (section.logo == null && !bettingPromo.bookmakerLogo.isNullOrEmpty()) {
            items[idx] = section.copy(logo = bettingPromo.bookmakerLogo, coeffsUrl = bettingPromo.coeffsUrl)
        }
    }

    fun trackScreen() {
        // Screens embedded elsewhere are not tracked from here.
        if (isStandalone) {
            analytics.trackScreen(delegate.getAppLink(fromSidebar))
        }
    }

    fun retry() {
        // Does nothing unless the state is Error.
        when (_stateFlow.value) {
            is UiState.Error -> {
                if (_stateFlow.value.filtersLoaded) loadData()
                else loadFirstFilterData()
            }
            else -> {}
        }
    }

    /**
     * Uses the match time multiplied by 1000; for example, 1700000000 is stored as 1700000000000.
     */
    fun toggleFavorite(matchItem: CalendarMatchItem) {
        val favMatch = FavoriteMatch(
            matchItem.matchId,
            delegate.categoryId,
            matchItem.matchName.toString(),
            matchItem.time * 1000
        )
        // The list is not changed here; isFav is updated only through favMatchManager.changes,
        // which is collected in init.
        viewModelScope.launch {
            try {
                favMatchManager.toggle(favMatch, !matchItem.isFav)
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
    }

    fun onCalendarEventChanged(event: CalendarEvent, added: Boolean) {
        updateCalendarState(event, added)
    }

    private fun updateCalendarState(event: CalendarEvent, added: Boolean) {
        // The event's calendarEventId is compared against the matchId of each item.
        val calendarItemId = event.calendarEventId
        val state = _stateFlow.value as? UiState.Ready ?: return

        // Both lists are scanned, so a match id found in past and in upcoming is updated and
        // tracked once for each list.
        val pastItems = state.items.past.map { item ->
            when (item) {
                is CalendarMatchItem -> {
                    if (item.matchId == calendarItemId) {
                        analytics.track(MatchCoreEvents.ToggleCalendar(item.matchId, added), null)
                        item.copy(isInCalendar = added)
                    } else {
                        item
                    }
                }
                else -> item
            }
        }

        val upcomingItems = state.items.upcoming.map { item ->
            when (item) {
                is CalendarMatchItem -> {
                    if (item.matchId == calendarItemId) {
                        analytics.track(MatchCoreEvents.ToggleCalendar(item.matchId, added), null)
                        item.copy(isInCalendar = added)
                    } else {
                        item
                    }
                }
                else -> item
            }
        }

        _stateFlow.value = state.copy(
            items = CalendarItems(pastItems, upcomingItems)
        )
    }

    private fun updateFavState(matchId: Long, added: Boolean) {
        // Like updateCalendarState, but it sets isFav and sends no analytics.
        val state = _stateFlow.value as? UiState.Ready ?: return

        val pastItems = state.items.past.map { item ->
            when (item) {
                is CalendarMatchItem -> {
                    if (item.matchId == matchId) {
                        item.copy(isFav = added)
                    } else {
                        item
                    }
                }
                else -> item
            }
        }

        val upcomingItems = state.items.upcoming.map { item ->
            when (item) {
                is CalendarMatchItem -> {
                    if (item.matchId == matchId) {
                        item.copy(isFav = added)
                    } else {
                        item
                    }
                }
                else -> item
            }
        }

        _stateFlow.value = state.copy(
            items = CalendarItems(pastItems, upcomingItems)
        )
    }

    /**
     * Applies transform to every match item with this id in both lists, and only while the state
     * is Ready.
     */
    private fun updateReadyState(matchId: Long, transform: (CalendarMatchItem) -> CalendarMatchItem) {
        val state = _stateFlow.value as? UiState.Ready ?: return

        val pastItems = state.items.past.map { item ->
            when (item) {
                is CalendarMatchItem -> if (item.matchId == matchId) transform(item) else item
                else -> item
            }
        }

        val upcomingItems = state.items.upcoming.map { item ->
            when (item) {
                is CalendarMatchItem -> if (item.matchId == matchId) transform(item) else item
                else -> item
            }
        }

        _stateFlow.value = state.copy(
            items = CalendarItems(pastItems, upcomingItems)
        )
    }

    /**
     * Same matching rule as updateReadyState, applied to a single list and returned instead of
     * written to the state.
     */
    private fun updateMatchItem(
        items: List<Item>,
        matchId: Long,
        transform: (CalendarMatchItem) -> CalendarMatchItem,
    ): List<Item> {
        return items.map { item ->
            if (item is CalendarMatchItem && item.matchId == matchId) {
                transform(item)
            } else {
                item
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TagCalendarViewModel
    }

    companion object {
        const val EXTRA_PARAMS = "EXTRA_PARAMS"
        const val EXTRA_FROM_SIDEBAR = "EXTRA_FROM_SIDEBAR"
        const val EXTRA_IS_STANDALONE = "EXTRA_IS_STANDALONE"
        /**
         * The bookmaker passed to getBettingPromo for every promo request.
         */
        private val COEFS_PROVIDER = Bookmaker.FONBET
        /**
         * Only the first three CalendarMatchItem entries in the upcoming list get a promo request.
         */
        private const val UPCOMING_MATCHES_WITH_COEFFS_COUNT = 3
    }
}
