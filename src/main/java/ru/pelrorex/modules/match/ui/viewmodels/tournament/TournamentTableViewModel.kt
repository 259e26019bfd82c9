/*
 * Loads a tournament with its seasons for a table screen and publishes the result as a UiState
 * through stateFlow. The tournament can arrive ready-made in the SavedStateHandle, or it is
 * fetched from the repository by tag id. Loading starts at construction and runs again on each
 * retry(), and each run sets Loading first, then Ready or Error.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository

class TournamentTableViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val repository: TournamentRepository,
) : BaseViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class Ready(val tournament: TournamentWithSeasons) : UiState
        object Error : UiState
    }

    companion object {
        const val EXTRA_TOURNAMENT_ID = "EXTRA_TOURNAMENT_ID"
        const val EXTRA_TOURNAMENT_TAG_ID = "EXTRA_TOURNAMENT_TAG_ID"
        const val EXTRA_TOURNAMENT = "EXTRA_TOURNAMENT"
    }

    /**
     * The DI graph supplies the repository, while the caller passes the SavedStateHandle through
     * create.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TournamentTableViewModel
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)

    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    private var tournamentId = savedStateHandle.get<Long>(EXTRA_TOURNAMENT_ID) ?: 0L

    /**
     * A missing tag id becomes 0, and 0 stops the repository fetch in initialLoad.
     */
    private var tournamentTagId = savedStateHandle.get<Long>(EXTRA_TOURNAMENT_TAG_ID) ?: 0L

    /**
     * This field caches the tournament across runs, so once a fetch succeeds, later retries reuse
     * it and skip the repository.
     */
    private var tournament = savedStateHandle.get<TournamentWithSeasons?>(EXTRA_TOURNAMENT)

    init {
        initialLoad()
    }

    fun retry() {
        initialLoad()
    }

    private fun initialLoad() {
        viewModelScope.launch {
            runCatching {

                _stateFlow.value = UiState.Loading

                // The repository is asked only when no tournament was passed in or loaded before,
                // and only if the tag id is positive.
                if (tournament == null && tournamentTagId > 0) {
                    tournament = repository.getTournamentWithSeasons(
                        tournamentTagId,
                        true
                    )
                }

                val tmpTournament = tournament

                // If tournament is still null here, the !! throws, and runCatching turns that into
                // Error; for example, no extra and tag id 0 always ends in Error.
                _stateFlow.value = UiState.Ready(tmpTournament!!)

            }.cancellable().onFailure {
                _stateFlow.value = UiState.Error

            }
        }
    }
}
