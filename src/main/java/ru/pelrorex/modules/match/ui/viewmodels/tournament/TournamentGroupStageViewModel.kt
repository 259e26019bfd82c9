/*
 * Drives a tournament's group-stage table screen by reading the tournament from saved state,
 * filling a season selector and a table-type selector, and publishing Loading, SeasonReady or
 * Error through stateFlow. Picking a season fetches that season's table from the repository,
 * caches it in tournamentTable and builds display items with the selected type. Picking a type
 * rebuilds items from the cached table without fetching. The init block must fill both selectors
 * before initialLoad, because loading reads the selected season and the selected type.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament

import android.content.Context

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository
import ru.pelrorex.modules.match.ui.items.builders.tournament.table.TournamentTableItemsBuilder

import timber.log.Timber

class TournamentGroupStageViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val appContext: Context,
    private val repository: TournamentRepository,
    private val tableItemsBuilder: TournamentTableItemsBuilder,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    interface UiState {
        object Loading : UiState
        data class SeasonReady(
            val items: List<Item>,
            val changeSeason: Boolean = false
        ) : UiState

        object Error : UiState
    }

    @AssistedFactory

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TournamentGroupStageViewModel
    }

    companion object {
        const val EXTRA_TOURNAMENT = "EXTRA_TOURNAMENT"
    }

    /**
     * checkNotNull throws IllegalStateException when the extra is missing, so the view model
     * cannot be built without a tournament.
     */
    private val tournament: TournamentWithSeasons = checkNotNull(savedStateHandle[EXTRA_TOURNAMENT])

    private val _stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()


    /**
     * Last table loaded by loadSeason; the type selector rebuilds items from it, so it stays null
     * until the first load succeeds.
     */
    private var tournamentTable: TournamentTable? = null

    val tournamentInfo: TournamentInfo
        get() = tournament.info

    val seasons: List<BaseSeason>
        get() = tournament.seasons

    val seasonSelector: Selector = Selector(
        appContext,
        { item -> loadSeason(item.id) },
        "seasonSelector"
    )

    val typeSelector: Selector = Selector(
        appContext,
        { item -> changeProjection(tournamentTable, item.data as Boolean) },
        "typeSelector"
    )

    /**
     * Reloads whatever season is currently selected, not necessarily the first one.
     */
    fun retry() = initialLoad()

    init {

        if (seasons.isNotEmpty()) {
            seasonSelector.setInitialItems(
                TournamentSelectorItemBuilder.build(seasons.toTypedArray())
            )
        }
        // The conferences entry is paired with true and the divisions entry with false, matching
        // the byConference flag read from item data.
        val items = arrayOf(
            Selector.Item(1, resourceManager.getString(R.string.tournament_table_type_conferences), true),
            Selector.Item(0, resourceManager.getString(R.string.tournament_table_type_divisions), false)
        )

        // For football the array is reversed, so the divisions entry comes first.
        if (tournamentInfo.sportId == Categories.FOOTBALL.id) items.reverse()

        typeSelector.setInitialItems(items)

        initialLoad()
    }

    private fun loadSeason(seasonId: Long) {
        // Any failure inside the launched load, including a null table or a failed cast, is logged
        // and turns the state into Error.
        val exceptionHandle = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            _stateFlow.value = UiState.Error
        }
        viewModelScope.launch(exceptionHandle) {
            // Passing true keeps the current items visible during a season change, while on the
            // first load the state stays Loading.
            handleOnSubscribeState(true)
            // The Long season id is narrowed to Int for the repository, and a null table throws so
            // that the handler reports Error.
            val table = requireNotNull(repository.getTable(seasonId.toInt()))
            tournamentTable = table
            val items = tableItemsBuilder.build(
                table,
                tournamentInfo.sportId,
                typeSelector.getSelectedItem()?.data as Boolean
            )
            // changeSeason defaults to false, which clears the in-progress flag set while loading.
            _stateFlow.value = UiState.SeasonReady(items)
        }
    }

    private fun initialLoad() {
        val seasonId = if (seasons.isNotEmpty()) {
            // Falls back to 0 when no season is selected, and also when the tournament has no
            // seasons.
            seasonSelector.getSelectedItem()?.id ?: 0L
        } else {
            0L
        }
        loadSeason(seasonId)
    }

    private fun changeProjection(table: TournamentTable?, byConference: Boolean) {
        try {
            // If no table has been loaded yet, the !! throws, and the catch below sets Error.
            val items = tableItemsBuilder.build(table!!, tournamentInfo.sportId, byConference)
            _stateFlow.value = UiState.SeasonReady(items)
        } catch (e: Exception) {
            Timber.e(e)
            _stateFlow.value = UiState.Error
        }
    }

    // Keeps the shown items while a season change loads; otherwise shows loading.
    private fun handleOnSubscribeState(changeSeason: Boolean) {
        _stateFlow.update { state ->
            if (changeSeason && state is UiState.SeasonReady) {
                UiState.SeasonReady(state.items, changeSeason)
            } else {
                UiState.Loading
            }
        }
    }
}
