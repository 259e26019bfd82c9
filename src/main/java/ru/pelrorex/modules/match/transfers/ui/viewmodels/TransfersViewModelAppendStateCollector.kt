/*
 * Adapts a collector of load states to accept whole paginator states, passing on only each state's
 * append part.
 */
package ru.pelrorex.modules.match.transfers.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.util.paginator.Paginator

class TransfersViewModelAppendStateCollector(private val collector: FlowCollector<Paginator.LoadState>) : FlowCollector<Paginator.State> {
    override suspend fun emit(value: Paginator.State) {
        collector.emit(value.append)
    }

}
