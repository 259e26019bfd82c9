package ru.pelrorex.modules.statuses.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps list positions to positions relative to the comments adapter. */
internal class RelativePositionFlow(
    private val upstream: Flow<Int>,
    private val fragment: StatusFragment,
) : Flow<Int> {
    /**
     * Cold like its upstream: each collect starts a new upstream collection with a fresh mapping
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(RelativePositionCollector(collector, fragment))
    }
}
