/*
 * Drives a team calendar screen. LoadSeasonsEvent stores the team id and loads seasons through an
 * Rx stream; the result fills the season and tournament selectors, and then a coroutine fetches
 * matches for the selected season. The fetched pair of match lists is cached and published as
 * empty, single-list or divided state. Choosing a season reloads seasons while the current
 * calendar stays visible with a loading flag. Choosing a tournament only refilters the cached
 * pair.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team

import android.content.Context
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.Season
import ru.pelrorex.modules.match.legacy.api.model.team.TeamCalendarSeason
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.team.TeamCalendarRepository
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import timber.log.Timber

class TeamCalendarViewModel @Inject constructor(
        private val repository: TeamCalendarRepository,
        private val appContext: Context
) : BaseViewModel() {

    /**
     * Each selector reads this only once, when it is first created lazily. It must therefore be
     * set before either selector is accessed; later changes do not reach them.
     */
    var fromSidebar = false

    val seasonSelector: Selector by lazy {
        Selector(
            appContext,
            { loadSeasons(tagId, true) },
            "seasonSelector",
            fromSidebar
        )
    }

    val tournamentSelector: Selector by lazy {
        Selector(
            appContext,
            { item -> changeTournaments(item) },
            "tournamentSelector",
            fromSidebar
        )
    }

    private val allTournamentsItem: Selector.Item = TournamentSelectorItemBuilder.buildAllTournamentsItem(appContext.resources)

    /**
     * Stays -1 until LoadSeasonsEvent arrives. The season selector callback reloads with this
     * stored value.
     */
    private var tagId: Long = -1

    /**
     * Holds the last calendar from the repository and is replaced on each successful fetch. If a
     * fetch fails, the previous pair is kept. Tournament filtering always starts from this
     * unfiltered copy.
     */
    private var matches: Pair<List<Item>, List<Item>> = Pair(emptyList(), emptyList())

    class LoadSeasonsEvent(val tagId: Long) : UIEvent
    class LoadMatchesEvent(val tagId: Long) : UIEvent

    override fun onEvent(event: UIEvent) {
        when (event) {
            is LoadSeasonsEvent -> {
                tagId = event.tagId
                loadSeasons(tagId)
            }
            is LoadMatchesEvent -> {
                // Uses the event's id directly and leaves the stored tagId unchanged. It needs a
                // season already selected, so it can only follow a successful season load.
                showMatches(event.tagId)
            }
        }
    }

    object Loading : UIState
    class ErrorOccured(val type: String, val message: Int = R.string.error_view_title, val iconRes: Int = R.drawable.ic_error) : UIState
    class EmptyData(val type: String, val message: Int = R.string.zero_view_title, val iconRes: Int = R.drawable.ic_cross) : UIState
    class CalendarReady(
            val items: List<Item>,
            val loadingMore: Boolean = false
    ) : UIState
    class CalendarReadyDivided(
            val matches: Pair<List<Item>, List<Item>>,
            val loadingMore: Boolean = false
    ) : UIState

    private fun loadSeasons(tagId: Long, showLastState: Boolean = false) {
        repository.getSeasons(tagId)
                .doOnSubscribe {
                    // Runs before the request is made, so the state changes to loading before any
                    // result or error arrives.
                    handleOnSubscribeState(showLastState)
                }
                .subscribe(
                    { seasons -> handleSeasonsResult(seasons, tagId) },
                    { error ->
                        Timber.e(error)
                        _state.value = ErrorOccured("seasons_error")
                    }
                )
                .addTo(disposables)
    }

    private fun handleOnSubscribeState(showLastState: Boolean) {
        val lastState = _state.value

        when {
            // Keeps the current items on screen and only sets loadingMore to true. Any other last
            // state, such as EmptyData or ErrorOccured, is replaced by Loading.
            showLastState && lastState is CalendarReady -> _state.postValue(CalendarReady(lastState.items, true))
            showLastState && lastState is CalendarReadyDivided -> _state.postValue(CalendarReadyDivided(lastState.matches, true))
            else -> _state.postValue(Loading)
        }
    }

    private fun showMatches(tagId: Long) {
        // Fails if no season is selected or if the selected data is not a TeamCalendarSeason.
        val season = seasonSelector.selectedItem!!.data as TeamCalendarSeason
        // the year is only sent for seasons without tournaments
        val startYear = if (season.tournaments.isNullOrEmpty()) season.startYear else null
        // Any exception from getCalendar reaches this handler and becomes ErrorOccured. In that
        // case matches is not reassigned.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            _state.value = ErrorOccured("calendar_error")
        }) {
            matches = repository.getCalendar(tagId, season.id, startYear)
            handleMatchesResult(matches)
        }
    }

    private fun handleSeasonsResult(seasons: List<TeamCalendarSeason>, tagId: Long) {
        if (seasons.isNullOrEmpty()) {
            _state.value = EmptyData("seasons_empty")
            return
        }

        seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(seasons.toTypedArray()))
        // The selection is used as an index into seasons. This matches the selector's items
        // because they were just built from the same array.
        val defaultSeason: Season = seasons[seasonSelector.selection]
        tournamentSelector.setInitialItems(TournamentSelectorItemBuilder.build(defaultSeason.tournaments, allTournamentsItem))

        // Passes along the tagId given to this method, which for every loadSeasons call is the
        // stored tagId.
        showMatches(tagId)
    }

    private fun handleMatchesResult(calendar: Pair<List<Item>, List<Item>>) {
        when {
            calendar.first.isEmpty() && calendar.second.isEmpty() -> _state.value = EmptyData("calendar_empty")
            // For example, 3 and 0 items give CalendarReady with the first list, and 2 and 4 items
            // give CalendarReadyDivided.
            calendar.first.isNotEmpty() && calendar.second.isNotEmpty() -> _state.value = CalendarReadyDivided(calendar)
            else -> _state.value = CalendarReady(if (calendar.first.isNotEmpty()) calendar.first else calendar.second)
        }
    }

    private fun filterByTournament(item: Selector.Item, calendar: List<Item>): List<Item> {
        return calendar
            .asSequence()
            .filter { it is CalendarMatchItem && item.id == it.tournamentId }
            .map {
                if(it is CalendarMatchItem)
                    // The items are changed in place, so changeTournaments turns the flag back on
                    // when "all tournaments" is picked.
                    it.showTournament = false

                it
            }
            .toList()
    }

    private fun changeTournaments(item: Selector.Item) {
        // This id means all tournaments. The cached pair is shown unfiltered, after the tournament
        // label is turned back on for every match.
        if (item.id == -1L) {
            (matches.first + matches.second).forEach { if (it is CalendarMatchItem) it.showTournament = true }
            handleMatchesResult(matches)
            return
        }

        handleMatchesResult(
                Pair(
                    filterByTournament(item, matches.first),
                    filterByTournament(item, matches.second),
                )
        )
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
