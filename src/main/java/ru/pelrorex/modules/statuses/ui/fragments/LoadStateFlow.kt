/*
 * A cold flow that collects the upstream once per collector and forwards, for each paginator
 * state, either its initial or its append load state via LoadStateCollector.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.paginator.Paginator

/** Maps paginator states to the load state to show. */
internal class LoadStateFlow(
    private val upstream: Flow<Paginator.State>,
) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        upstream.collect(LoadStateCollector(collector))
    }
}
