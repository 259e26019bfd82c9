/*
 * Loads the seasons of one category, whose id comes from saved state, fills a season selector with
 * them, and then loads the calendar for the selected season, publishing each step as a UiState on
 * a state flow. Control runs from init or a selector change through getSeasons and
 * handleSeasonsResult, and then through getCalendar and handleMatchesResult. Each load runs in
 * viewModelScope with its own exception handler. A failure becomes ZeroData with a retry item, and
 * its type string tells whether seasons or matches failed.
 */
package ru.pelrorex.modules.common.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.common.repository.CalendarRepository
import ru.pelrorex.modules.common.ui.items.builders.SelectorSeasonsItemBuilder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.api.model.BaseSeason
import timber.log.Timber

class CalendarViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: CalendarRepository,
    appContext: Context,
    private val builder: SelectorSeasonsItemBuilder
) : BaseViewModel() {
    val categoryId: Long
    val seasonSelector: Selector

    sealed interface UiState {
        object Loading : UiState
        data class CalendarReady(val items: List<Item>, val loadingMore: Boolean = false) : UiState
        data class ZeroData(val type: String, val items: List<Item>) : UiState
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        // The !! throws when the extra is absent, so the view model cannot be built without a
        // category id.
        categoryId = savedStateHandle[EXTRA_CATEGORY_ID]!!
        // Picking another season reloads the data for it
        seasonSelector = Selector(appContext, { loadSeasons(true) }, "seasonSelector")
        // Passing false means the first load always starts from UiState.Loading.
        loadSeasons(false)
    }

    private fun loadSeasons(changeSeason: Boolean) {
        val handler = CoroutineExceptionHandler { _, error ->
            Timber.e(error)
            // Catches failures from the state update, getSeasons or handleSeasonsResult. The
            // "seasons" type matches the SEASONS constant below.
            _stateFlow.update { _ ->
                UiState.ZeroData(
                    "seasons",
                    listOf(
                        ZeroDataItem(
                            action = R.string.action_retry,
                            message = R.string.error_happened_try_later
                        )
                    )
                )
            }
        }
        viewModelScope.launch(handler) {
            // This runs before the network call, so the UI shows Loading or keeps the old items
            // while the request is pending.
            handleOnSubscribeState(changeSeason)
            val response = repository.getSeasons(categoryId)
            handleSeasonsResult(response)
        }
    }

    private fun showMatches(categoryId: Long) {
        val handler = CoroutineExceptionHandler { _, error ->
            Timber.e(error)
            _stateFlow.update { _ ->
                UiState.ZeroData(
                    "matches",
                    listOf(
                        ZeroDataItem(
                            action = R.string.action_retry,
                            message = R.string.error_happened_try_later
                        )
                    )
                )
            }
        }
        viewModelScope.launch(handler) {
            // The selected season is read when this coroutine runs, after handleSeasonsResult has
            // filled the selector.
            val response = repository.getCalendar(categoryId, selectedSeasonId)
            handleMatchesResult(response)
        }
    }

    /**
     * Falls back to 0 when nothing is selected or the selected item has no id.
     */
    private val selectedSeasonId: Int get() = seasonSelector.selectedItem?.id?.toInt() ?: 0

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): CalendarViewModel
    }

    /**
     * Public re-entry point, for example for a retry. It never keeps old items, because
     * changeSeason is false.
     */
    fun loadSeasons() = loadSeasons(false)

    /**
     * Loads only the calendar for the current selection and does not reload the seasons.
     */
    fun loadMatches() = showMatches(categoryId)

    // When switching seasons the current items stay visible while loading
    private fun handleOnSubscribeState(changeSeason: Boolean) {
        // Example: after a season change, CalendarReady(items) becomes CalendarReady(items, true).
        // Loading or ZeroData becomes Loading.
        _stateFlow.update { state ->
            if (changeSeason && state is UiState.CalendarReady) {
                UiState.CalendarReady(state.items, true)
            } else {
                UiState.Loading
            }
        }
    }

    private fun handleSeasonsResult(seasons: List<BaseSeason>) {
        // With no seasons, the matches are never requested, and the zero item has no retry action.
        if (seasons.isEmpty()) {
            _stateFlow.update { _ ->
                UiState.ZeroData(
                    "seasons",
                    listOf(
                        ZeroDataItem(
                            message = R.string.zero_view_title
                        )
                    )
                )
            }
        } else {
            // The selector must be filled before showMatches so that selectedSeasonId reads the
            // new items.
            seasonSelector.setInitialItems(builder.build(seasons))
            showMatches(categoryId)
        }
    }

    private fun handleMatchesResult(result: List<Item>) {
        // A non-empty result yields CalendarReady with loadingMore left at its default of false,
        // which clears the flag set during a season change.
        _stateFlow.update { _ ->
            if (result.isEmpty()) {
                UiState.ZeroData(
                    "matches",
                    listOf(
                        ZeroDataItem(
                            message = R.string.zero_view_title
                        )
                    )
                )
            } else {
                UiState.CalendarReady(result)
            }
        }
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"

        /**
         * Same values as the ZeroData type strings used above.
         */
        const val MATCHES = "matches"
        const val SEASONS = "seasons"
    }
}
