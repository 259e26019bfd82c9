package ru.pelrorex.modules.match.transfers.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.util.paginator.Paginator

/**
 * Exposes only the first-page (initial) load state of each paginator state.
 */
class TransfersViewModelLoadStateFlow(private val parent: Flow<Paginator.State>) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        parent.collect(TransfersViewModelLoadStateCollector(collector))
    }
}
