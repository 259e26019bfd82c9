/*
 * Exposes an untyped upstream flow as a Paginator.LoadState flow by collecting upstream through a
 * CommentsLoadStateMapFlowCollector that wraps the downstream collector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.core.util.paginator.Paginator

class CommentsLoadStateMapFlow(
    private val upstream: Flow<Any>
) : Flow<Paginator.LoadState> {
    override suspend fun collect(collector: FlowCollector<Paginator.LoadState>) {
        // Nothing is read from upstream until collect runs, and each call gets a fresh wrapper.
        upstream.collect(CommentsLoadStateMapFlowCollector(collector))
    }
}
