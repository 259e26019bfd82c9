package ru.pelrorex.modules.search.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Renders state updates and handles one-off side effects within the given scope.
private fun UniversalSearchFragment.observeViewModel(scope: CoroutineScope) {
    // Each emission replaces the adapter's whole item list.
    viewModel.stateFlow
        .onEach { items -> adapter.setItems(items) }
        .launchIn(scope)
    
    // Both collectors stop when the given scope is cancelled.
    viewModel.sideEffects
        .onEach { effect -> handleSideEffect(effect) }
        .launchIn(scope)
}
