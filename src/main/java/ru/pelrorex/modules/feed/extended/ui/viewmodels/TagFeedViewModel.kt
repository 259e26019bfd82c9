/*
 * Shows a paged feed of items for one tag, with favorite and calendar flags kept in step with
 * outside changes. The saved state supplies the data source class, its parameters and an optional
 * app link. A paginator loads pages from that source, and any load-state change or manual list
 * edit rebuilds a single UiState. Favorite changes from the manager and calendar changes from the
 * screen are written into the paginator's list in place, which triggers a rebuild.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.DataSourceProvider
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.favorites.matches.FavoriteMatchesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.extensions.getListWithFooter
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.TagFeedSourceParams
import ru.pelrorex.modules.feed.repositories.paging.TagFeedPagingSource
import ru.pelrorex.modules.match.analytics.MatchCoreEvents
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.sources.params.TeamFeedSourceParams
import ru.pelrorex.modules.match.sources.params.TournamentFeedSourceParams
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem
import ru.pelrorex.modules.storage.model.match.FavoriteMatch

class TagFeedViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val context: Context,
    dataSourceProvider: DataSourceProvider,
    private val teaserViewTracker: TeaserViewTracker,
    private val favMatchManager: FavoriteMatchesManager,
    private val analytics: Analytics
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TagFeedViewModel
    }

    /**
     * Snapshot rendered by the screen; the defaults describe an empty, idle feed.
     */
    data class UiState(
        val items: List<Item> = emptyList(),
        val loading: Boolean = false,
        val refreshing: Boolean = false,
        val error: Boolean = false
    )

    /**
     * The non-null assertions make construction throw if either extra is missing from the saved
     * state.
     */
    val dataSourceClass: Class<DataSource<TagFeedSourceParams, ListParams>> =
        savedStateHandle.get<Class<DataSource<TagFeedSourceParams, ListParams>>>(EXTRA_DATA_SOURCE)!!
    val sourceParams: TagFeedSourceParams = savedStateHandle.get<TagFeedSourceParams>(EXTRA_DATA_SOURCE_PARAMS)!!
    val appLink = savedStateHandle.get<AppLink>(EXTRA_APPLINK)

    /**
     * The cast only checks the runtime class, so a provider result that is not a FeedDataSource
     * throws ClassCastException here.
     */
    private val dataSource = dataSourceProvider.getDataSource(dataSourceClass) as FeedDataSource<TagFeedSourceParams, TimestampListParams>
    /**
     * The lambda is called per load, so each paging source is built with that load's isFirstLoad
     * flag.
     */
    private val paginator = SimplePaginator(PAGE_SIZE, viewModelScope) { isFirstLoad ->
        TagFeedPagingSource(dataSource, sourceParams, isFirstLoad)
    }

    /**
     * Only team and tournament parameters carry a category; any other parameter type falls back to
     * 0.
     */
    val categoryId: Long = when (sourceParams) {
        is TeamFeedSourceParams -> sourceParams.categoryId
        is TournamentFeedSourceParams -> sourceParams.categoryId
        else -> 0L
    }

    /**
     * The emitted values are ignored, and buildState reads the paginator's current state instead.
     * Eagerly starts collecting when the view model is created, and the seed reports loading until
     * the first emission.
     */
    val stateFlow: StateFlow<UiState> = merge(
        paginator.loadStateFlow,
        paginator.manualListUpdatesFlow
    ).mapLatest {
        buildState()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState(loading = true))

    init {
        // Every change in an event is applied one at a time, and each one triggers its own list
        // update.
        favMatchManager.changes.onEach { event ->
            event.changes.forEach { change ->
                updateMatchFavState(change.matchId, change.isAdded)
            }
        }.launchIn(viewModelScope)
    }

    fun retry() = paginator.retry()
    fun refresh() = paginator.refresh()

    fun onScroll(visibleItemCount: Int) = paginator.onScroll(visibleItemCount)

    /**
     * Indexes come from the view and may run past the current list, for example right after a
     * refresh shortens it, so getOrNull skips them.
     */
    fun onVisibleRangeChanged(visibleRange: IntRange) {
        val items = stateFlow.value.items
        for (i in visibleRange) {
            val item = items.getOrNull(i) ?: continue
            teaserViewTracker.track(item, appLink)
        }
    }

    /**
     * The non-null assertion makes the click throw if the item cannot be turned into a
     * FavoriteMatch.
     */
    fun onSubscribeIconClick(item: FeedMatchItem) {
        val favoriteMatch = MatchExtensions.toFavorite(categoryId, item, context.resources)
        // The new favorite value is the opposite of the item's current one. The item itself is not
        // changed here; it is updated when the manager reports the change through changes.
        toggleFavorite(item.matchId, favoriteMatch!!, !item.isFavorite)
    }

    fun onSubscribeIconClick(item: FlagmanFeedMatchItem) {
        val favoriteMatch = MatchExtensions.toFavorite(categoryId, item, context.resources)
        toggleFavorite(item.matchId, favoriteMatch!!, !item.isFavorite)
    }

    fun onCalendarEventChanged(event: CalendarEvent, isInCalendar: Boolean) {
        updateCalendarState(event, isInCalendar)
    }

    /**
     * A NotLoading initial state means the first page has not started yet, so it also counts as
     * loading. Loading is true for Loading or NotLoading, error is true for Error, and any other
     * initial state leaves both false.
     */
    private fun buildState(): UiState {
        val state = paginator.loadStateFlow.value
        val list = paginator.getListWithFooter(true)
        val loading = state.initial is Paginator.LoadState.Loading ||
            state.initial is Paginator.LoadState.NotLoading
        val error = state.initial is Paginator.LoadState.Error
        val refreshing = state.refresh is Paginator.LoadState.Loading
        return UiState(list, loading, refreshing, error)
    }

    /**
     * Every item with a matching id is replaced, not just the first. The animate flags let the row
     * play its subscribe or star animation when it redraws.
     */
    private fun updateMatchFavState(matchId: Long, isFavorite: Boolean) = paginator.updateList { list ->
        list.forEachIndexed { index, item ->
            val newItem = when {
                item is FeedMatchItem && item.matchId == matchId ->
                    item.copy(isFavorite = isFavorite, isAnimateSubscribe = true)

                item is FlagmanFeedMatchItem && item.matchId == matchId ->
                    item.copy(isFavorite = isFavorite, isAnimateStar = true)

                else -> null
            }
            if (newItem != null) list[index] = newItem
        }
    }

    private fun updateCalendarState(calendarEvent: CalendarEvent, isInCalendar: Boolean) = paginator.updateList { list ->
        val index = list.indexOfFirst { it is CalendarEvent && it.calendarEventId == calendarEvent.calendarEventId }
        if (index < 0) return@updateList
        val item = list[index]
        // An item that matches by id but is neither match type is left unchanged.
        val newItem = when (item) {
            is FeedMatchItem -> item.copy(inCalendar = isInCalendar)
            is FlagmanFeedMatchItem -> item.copy(isInCalendar = isInCalendar)
            else -> return@updateList
        }
        list[index] = newItem
    }

    private fun toggleFavorite(matchId: Long, favoriteMatch: FavoriteMatch, isFavorite: Boolean) {
        // The event is tracked before the toggle starts, so it is recorded even if the manager's
        // toggle later fails.
        analytics.track(MatchCoreEvents.ToggleSubscription(matchId, isFavorite), appLink)
        viewModelScope.launch { favMatchManager.toggle(favoriteMatch, isFavorite) }
    }

    companion object {
        /**
         * Number of items requested per page from the paginator.
         */
        private const val PAGE_SIZE = 30

        /**
         * Saved-state keys read by the properties above. The string values are the contract with
         * whoever builds the saved state.
         */
        const val EXTRA_APPLINK = "EXTRA_APPLINK"
        const val EXTRA_DATA_SOURCE = "EXTRA_DATA_SOURCE_CLASS"
        const val EXTRA_DATA_SOURCE_PARAMS = "EXTRA_DATA_SOURCE_PARAMS"
    }
}
