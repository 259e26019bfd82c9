package ru.pelrorex.modules.match.ui.fragments.tournament

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.match.ui.viewmodels.tournament.TournamentStatViewModel

/**
 * Forwards each emitted state to the fragment on the collecting coroutine, so rendering runs in
 * emission order and a slow render delays the next state.
 */
private class StateRenderCollector(
    private val fragment: TournamentStatFragment,
) : kotlinx.coroutines.flow.FlowCollector<TournamentStatViewModel.UiState> {
    override suspend fun emit(value: TournamentStatViewModel.UiState) {
        fragment.renderState(value)
    }
}

// Renders every state emitted by the view model for as long as the scope is active.
private fun CoroutineScope.launchStateRendering(fragment: TournamentStatFragment) {
    // The collection is tied to this scope, so states emitted after it is cancelled are never
    // rendered.
    fragment.viewModel.stateFlow
        .onEach(StateRenderCollector(fragment)::emit)
        .launchIn(this)
}
