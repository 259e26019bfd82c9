package ru.pelrorex.modules.match.transfers.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.util.paginator.Paginator

/**
 * Forwards the first-page (initial) part of each paginator state downstream.
 */
class TransfersViewModelLoadStateCollector(private val collector: FlowCollector<Paginator.LoadState>) : FlowCollector<Paginator.State> {
    override suspend fun emit(value: Paginator.State) {
        collector.emit(value.initial)
    }
}
