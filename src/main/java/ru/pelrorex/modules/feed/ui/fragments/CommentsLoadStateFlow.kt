/*
 * Presents an untyped upstream flow as a Paginator.LoadState flow; collection is delegated to
 * upstream through a CommentsLoadStateFlowCollector wrapping the downstream collector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.paginator.Paginator

class CommentsLoadStateFlow(
    private val upstream: Flow<Any>
) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        // A new wrapper is created for every collect call, so separate collectors never share
        // state through it.
        upstream.collect(CommentsLoadStateFlowCollector(collector))
    }
}
