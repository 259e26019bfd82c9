/*
 * Presents a paginator state flow as a flow of append load states. Each collection subscribes to
 * the parent and routes every state through TransfersViewModelAppendStateCollector.
 */
package ru.pelrorex.modules.match.transfers.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.util.paginator.Paginator

class TransfersViewModelAppendStateFlow(private val parent: Flow<Paginator.State>) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        parent.collect(TransfersViewModelAppendStateCollector(collector))
    }
}
