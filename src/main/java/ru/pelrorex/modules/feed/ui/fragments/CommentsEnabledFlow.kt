/*
 * Turns an untyped upstream flow into a Boolean flow by collecting it through a
 * CommentsEnabledFlowCollector that wraps the downstream collector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentsEnabledFlow(private val upstream: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CommentsEnabledFlowCollector(collector))
    }
}
