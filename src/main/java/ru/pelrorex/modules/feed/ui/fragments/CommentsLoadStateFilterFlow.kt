/*
 * Presents an untyped upstream flow as a Paginator.LoadState flow, routing every upstream value
 * through a CommentsLoadStateFilterFlowCollector built around the downstream collector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.paginator.Paginator

class CommentsLoadStateFilterFlow(
    private val upstream: Flow<Any>
) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        // Each collect call builds its own wrapper, so separate collectors never share collector
        // state.
        upstream.collect(CommentsLoadStateFilterFlowCollector(collector))
    }
}
