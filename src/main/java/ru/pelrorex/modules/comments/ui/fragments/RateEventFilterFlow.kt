/*
 * Wraps a rate event flow so that each collection runs through a RateEventCollector, which
 * forwards only events whose id matches the fragment's comment.
 */
package ru.pelrorex.modules.comments.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.pelrorex.modules.core.ui.delegates.RateManager

class RateEventFilterFlow(
    private val flow: Flow<RateManager.RateEvent>,
    private val fragment: CommentOptionsFragment,
): Flow<RateManager.RateEvent> {

    override suspend fun collect(collector: FlowCollector<RateManager.RateEvent>) {
        flow.collect(RateEventCollector(collector, fragment))
    }
}
