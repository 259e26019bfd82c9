/*
 * Drives a tournament calendar screen. A LoadCalendarEvent stores the tournament and fills the
 * season selector. Loading a season fetches its disabled months over Rx, keeps them per season and
 * fills the month selector. A month is then loaded in a coroutine and published as a single list,
 * a previous/next pair, a loading state or an error. When ads are enabled, betting promos for the
 * first three upcoming matches are fetched one by one in separate coroutines and patched into
 * whatever state is current when each arrives. Both selector callbacks read tournamentInfo, so the
 * event must come before any selection.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament

import android.content.Context

import androidx.lifecycle.viewModelScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.Loading
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.TournamentApi
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentDisabledMonthResponse
import ru.pelrorex.modules.match.api.model.tournament.buildTournamentMonths
import ru.pelrorex.modules.match.legacy.api.model.BookmakerCoefsTarget
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem
import ru.pelrorex.modules.match.ui.items.calendar.MatchCalendarItemsBuilder
import ru.pelrorex.modules.utils.extensions.loggingExceptionHandler

import timber.log.Timber

class TournamentCalendarViewModel @Inject constructor(
    private val api: TournamentApi,
    private val appContext: Context,
    private val showAd: ShowAdHolder,
    private val calendarItemsBuilder: MatchCalendarItemsBuilder,
    private val bookmakerCoefsRepository: BookmakerCoefsRepository
) : BaseViewModel() {

    data class CalendarReady(
        val items: List<Item>,
        val loadingMore: Boolean = false,
        val updated: Boolean = false
    ) : UIState

    /**
     * The first list holds previous matches and the second holds next matches. This state is
     * produced only when both lists are non-empty, and promos are only ever patched into the
     * second list.
     */
    data class CalendarReadyDivided(
        val matches: Pair<List<Item>, List<Item>>,
        val loadingMore: Boolean = false,
        val updated: Boolean = false
    ) : UIState

    /**
     * Carries the item list shown when a season or a month fails to load.
     */
    class ZeroData(private val items: List<Item>) : UIState

    class LoadCalendarEvent(
        val tournamentInfo: TournamentInfo,
        val seasons: List<BaseSeason>,
        val seasonId: Int
    ) : UIEvent

    private lateinit var tournamentInfo: TournamentInfo
    /**
     * Maps a season id to its disabled months. It is written on success only, so a failed request
     * is retried the next time that season is chosen, while a cached season skips the network and
     * the loading state entirely.
     */
    private val disabledMonthsMap = mutableMapOf<Int, List<Int>>()

    /**
     * This falls back to 0 when the selector has nothing selected, and that value is then sent to
     * the calendar request as is.
     */
    private val selectedSeasonId get() = seasonSelector.selectedItem?.id?.toInt() ?: 0
    private val selectedMonthId get() = monthSelector.selectedItem?.id ?: 0L

    /**
     * User picks pass byUser = true, so the visible list stays on screen with loadingMore instead
     * of a full Loading state, and the current month is not forced.
     */
    val seasonSelector = Selector(appContext, { item -> loadSeason(item.id.toInt(), true) }, "seasonSelector")
    val monthSelector = Selector(appContext, { item -> showMatches(item.id) }, "monthSelector")

    override fun onEvent(event: UIEvent) {
        if (event is LoadCalendarEvent) {

            tournamentInfo = event.tournamentInfo

            if (event.seasons.isNotEmpty()) {
                // An empty season list leaves the selector's existing items untouched.
                seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(event.seasons.toTypedArray()))
            }

            loadSeason(event.seasonId)
        }
    }

    private fun loadSeason(seasonId: Int, byUser: Boolean = false) {
        if (disabledMonthsMap[seasonId] == null) {
            // The request runs on the IO scheduler. The state change is posted when the request is
            // subscribed to, and the success and error handlers run on the main thread, so the map
            // and the selectors are only touched there.
            api.getDisabledMonths(tournamentInfo.tagId, seasonId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { handleOnSubscribeState(byUser) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { disabledMonth: TournamentDisabledMonthResponse ->
                    disabledMonthsMap[seasonId] = disabledMonth.disabledMonths
                }
                .subscribe({ response ->
                    val disabledMonths = response.disabledMonths
                    val months = appContext.resources.getStringArray(R.array.months)
                    monthSelector.setItems(disabledMonths.buildTournamentMonths(months))

                    // Preselect the current month unless the season was picked by the user
                    if (!byUser && response.disabledMonths.isNotEmpty()) {
                        // Calendar.MONTH is zero-based, so March yields 2, and the +1 makes it 3
                        // before it is used as an item id.
                        val currentMonth = Calendar.getInstance(Locale.getDefault()).get(Calendar.MONTH) + 1
                        monthSelector.setSelectionById(currentMonth.toLong())
                    }

                    // This uses whatever month is selected after setItems and the optional
                    // preselection, not a month passed in.
                    showMatches(selectedMonthId)
                }, { error ->
                    Timber.e(error)
                    _state.postValue(errorState())
                })
                .addTo(disposables)
        } else {
            // getValue cannot throw here because the null check above guarantees the key exists.
            val disabledMonth: List<Int> = disabledMonthsMap.getValue(seasonId)
            val months = appContext.resources.getStringArray(R.array.months)
            monthSelector.setItems(disabledMonth.buildTournamentMonths(months))
            showMatches(selectedMonthId)
        }
    }

    /** The error screen with a retry action, shown when a season or a month fails to load. */
    private fun errorState() = ZeroData(
        listOf(
            ZeroDataItem(
                R.drawable.ic_error,
                R.string.action_retry,
                R.string.error_view_title
            )
        )
    )

    /**
     * Only a user-driven load with a list already on screen keeps its items and sets loadingMore.
     * The new copy also resets updated to false. Every other case shows the full Loading state.
     */
    private fun handleOnSubscribeState(byUser: Boolean) {
        val currentState = _state.value
        if (byUser && currentState is CalendarReady) {
            _state.postValue(CalendarReady(currentState.items, loadingMore = true))
        } else if (byUser && currentState is CalendarReadyDivided) {
            _state.postValue(CalendarReadyDivided(currentState.matches, loadingMore = true))
        } else {
            _state.postValue(Loading)
        }
    }

    private fun showMatches(monthId: Long) {
        viewModelScope.launch(loggingExceptionHandler()) {
            // Passing true means a month change keeps the current list visible while it loads,
            // unless nothing is shown yet.
            handleOnSubscribeState(true)

            val calendar = try {
                // The season is read from the selector at request time, so the request depends on
                // seasonSelector's selection rather than on the id given to loadSeason.
                api.getCalendar(tournamentInfo.tagId, selectedSeasonId, monthId.toInt())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
                _state.setValue(errorState())
                return@launch
            }

            val matches = calendarItemsBuilder.build(calendar)

            val (previousMatches, nextMatches) = matches

            // For example, previous [a] with an empty next list gives CalendarReady([a]). If both
            // lists are empty, the result is CalendarReady of the empty next list.
            if (previousMatches.isNotEmpty() && nextMatches.isNotEmpty()) {
                _state.setValue(CalendarReadyDivided(matches))
            } else {
                val divided = previousMatches.ifEmpty { nextMatches }
                _state.setValue(CalendarReady(divided))
            }

            // Only upcoming matches are offered promos, even when the state shows the previous
            // list.
            loadBettingPromos(nextMatches)
        }
    }

    private suspend fun loadBettingPromos(items: List<Item>) {
        if (!showAd.get()) return

        // Promos are requested only for the first three matches
        for (matchId in items.asSequence().filterIsInstance<CalendarMatchItem>().take(3).map { it.id }.toList()) {
            // Each promo is fetched in its own child coroutine, so a slow request does not delay
            // the others. A null promo is simply dropped.
            viewModelScope.launch(loggingExceptionHandler()) {
                bookmakerCoefsRepository.getBettingPromo(
                    matchId,
                    COEFS_PROVIDER,
                    BookmakerCoefsTarget.TOURNAMENT_CALENDAR
                )?.let { promo ->
                    onMatchBettingPromoLoaded(matchId, promo)
                }
            }
        }
    }

    private fun onMatchBettingPromoLoaded(matchId: Long, promo: MatchBettingPromo) {
        // This reads the state at arrival time, which may belong to another month by then. In that
        // case the match id is not found and nothing changes.
        val state = state.value
        val dateCurrent = (state as? CalendarReady)?.items
            ?: (state as? CalendarReadyDivided)?.matches?.second
            ?: return

        val dateUpdated = addBettingPromo(dateCurrent, matchId, promo)
        // addBettingPromo returns the very same list when the match is absent, so an identity
        // check is enough to detect a change.
        if (dateUpdated !== dateCurrent) {
            if (state is CalendarReady) {
                // Setting updated = true marks this state as a promo patch of the existing list.
                _state.value = state.copy(items = dateUpdated, updated = true)
            } else if (state is CalendarReadyDivided) {
                _state.value = state.copy(matches = state.matches.copy(second = dateUpdated), updated = true)
            }
        }
    }

    private fun addBettingPromo(
        date: List<Item>,
        matchId: Long,
        promo: MatchBettingPromo
    ): List<Item> {
        val index = date.indexOfFirst { it is CalendarMatchItem && it.id == matchId }
        if (index < 0) return date

        // The list is copied rather than mutated, so the state already on screen keeps its old
        // items.
        val dateUpdated = date.toMutableList()
        dateUpdated[index] = (dateUpdated[index] as CalendarMatchItem).copy(promo = promo)
        // Only the first section header receives a bookmaker logo, and only once.
        dateUpdated.addBookmakerLogoToFirstSection(promo)
        return dateUpdated
    }

    private fun MutableList<Item>.addBookmakerLogoToFirstSection(promo: MatchBettingPromo) {
        val index = indexOfFirst { it is CalendarSectionItem }
        val sectionItem = getOrNull(index) as? CalendarSectionItem ?: return
        // An existing logo is never replaced, and a promo with a null or empty logo adds nothing
        // to the header.
        if (sectionItem.logo != null || promo.bookmakerLogo.isNullOrEmpty()) return

        set(
            index,
            sectionItem.copy(
                logo = promo.bookmakerLogo,
                coeffsUrl = promo.coeffsUrl
            )
        )
    }

    companion object {
        /**
         * Every promo request in this view model uses this single bookmaker as its provider.
         */
        private val COEFS_PROVIDER = Bookmaker.FONBET
    }
}
