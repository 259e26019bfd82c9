/*
 * Drives a team statistics screen. On creation it fetches the team's seasons, fills the season
 * selector and restores the stored season and tournament choices, then requests stats for that
 * pair. Each selection change saves the chosen id through the repository and cascades from season
 * to tournament to stats. The screen state is published through stateFlow as Loading, Ready with
 * built items, or Error. spinnersReadyState records whether selector setup finished, which decides
 * what retry repeats.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team

import android.content.Context

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.core.util.getDefaultErrorAction
import ru.pelrorex.modules.core.util.getDefaultErrorTitle
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.legacy.ui.builders.TeamStatsSelectorItemBuilder
import ru.pelrorex.modules.match.repository.team.TeamStatsRepository
import ru.pelrorex.modules.match.ui.items.teamstats.builders.TeamStatsItemBuilder

import timber.log.Timber

class TeamStatsViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    appContext: Context,
    private val repository: TeamStatsRepository,
    private val itemBuilder: TeamStatsItemBuilder,
    private val selectorItemBuilder: TeamStatsSelectorItemBuilder,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    @AssistedFactory

    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TeamStatsViewModel
    }

    sealed class UiState {
        object Loading : UiState()
        class Ready(val items: List<Item>) : UiState()
        class Error(val title: String, val action: String) : UiState()
    }

    /**
     * Each argument is read with a non-null assertion, so a handle lacking any of these four keys
     * makes construction throw.
     */
    val categoryId: Long = savedStateHandle[ARG_CATEGORY_ID]!!
    private val teamId: Long = savedStateHandle[ARG_TEAM_ID]!!
    private val teamTagId: Long = savedStateHandle[ARG_TAG_ID]!!
    private val fromSidebar: Boolean = savedStateHandle[ARG_FROM_SIDEBAR]!!

    /**
     * If the selected data is not a TeamSeason, the cast fails. The exception is logged and shown
     * as an Error state instead of leaving the callback.
     */
    val seasonSelector = Selector(appContext, {
        try {
            onSeasonSelected(it.data as TeamSeason)
        } catch (e: Exception) {
            Timber.e(e)
            _stateFlow.value = e.toErrorState()
        }
    }, "seasons")
    val tournamentSelector = Selector(appContext, { onTournamentSelected(it.id) }, "tournaments")

    private val _spinnersReadyState = MutableStateFlow(false)
    val spinnersReadyState = _spinnersReadyState.asStateFlow()

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    val appLink = TagApplinks.Tag(TagApplinks.Type.TEAM, teamTagId, TagTabId.STATS, fromSidebar)

    init {
        loadSpinnersData()
    }

    fun retry() {
        // Once the selectors are set up, only the stats request is repeated. Otherwise the whole
        // chain runs again, starting from fetching seasons.
        if (spinnersReadyState.value) load() else loadSpinnersData()
    }

    private fun loadSpinnersData() {
        _stateFlow.value = UiState.Loading
        viewModelScope.launch {
            try {
                val seasons = repository.getSeasons(teamTagId)
                seasonSelector.setInitialItems(selectorItemBuilder.buildSeasons(seasons))
                seasonSelector.setSelectionById(repository.getSelectedSeasonId(teamTagId))
                // The cast and the non-null assertion throw when nothing ends up selected. The
                // catch below turns that into an Error state, and the ready flag stays false.
                onSeasonSelected(seasonSelector.selectedItem!!.data as TeamSeason)
                // Set only after the cascade, which has already started the stats request through
                // load.
                _spinnersReadyState.value = true
            } catch (e: Exception) {
                Timber.e(e)
                _stateFlow.value = e.toErrorState()
            }
        }
    }

    private fun onSeasonSelected(season: TeamSeason) {
        repository.saveSelectedSeasonId(teamTagId, season.id.toLong())
        tournamentSelector.setItems(selectorItemBuilder.buildTournaments(season))
        // Each season change rebuilds the tournament list, reapplies the stored tournament id and
        // passes the resulting selection on, which also saves it and loads stats.
        tournamentSelector.setSelectionById(repository.getSelectedTournamentId(teamTagId))
        onTournamentSelected(tournamentSelector.selectedItem!!.id)
    }

    private fun onTournamentSelected(id: Long) {
        repository.saveSelectedTournamentId(teamTagId, id)
        load()
    }

    private fun load() {
        _stateFlow.value = UiState.Loading
        viewModelScope.launch {
            try {
                // With no selection, an id falls back to 0 and is sent to the repository as is.
                val seasonId = seasonSelector.selectedItem?.id ?: 0L
                val tournamentId = tournamentSelector.selectedItem?.id ?: 0L
                val stats = repository.getStats(teamTagId, seasonId, tournamentId)
                _stateFlow.value = UiState.Ready(itemBuilder.build(categoryId, stats))
            } catch (e: Exception) {
                Timber.e(e)
                _stateFlow.value = e.toErrorState()
            }
        }
    }

    /**
     * Both the title and the action text come from the resource manager, each derived from the
     * same exception.
     */
    private fun Exception.toErrorState() = UiState.Error(resourceManager.getDefaultErrorTitle(this), resourceManager.getDefaultErrorAction(this))

    /**
     * Keys the caller must put into the SavedStateHandle; each one is required.
     */
    companion object {
        const val ARG_CATEGORY_ID = "arg_category_id"
        const val ARG_TEAM_ID = "arg_team_id"
        const val ARG_TAG_ID = "arg_tag_id"
        const val ARG_FROM_SIDEBAR = "arg_from_sidebar"
    }
}
