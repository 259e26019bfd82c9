/*
 * Adapts the stream of note updates into domain events, emitting exactly one output per upstream
 * item.
 */
package ru.pelrorex.modules.feed.live.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.graphql.feed.TextOnlineSubscription
import ru.pelrorex.modules.feed.live.model.TextOnlineEvent

// Maps note updates to feed events through the repository's mapper
class TextOnlineEventsFlow(private val upstream: Flow<TextOnlineSubscription.TextOnlineNotes>, private val repository: TextOnlineRepository) : Flow<TextOnlineEvent?> {
    override suspend fun collect(collector: FlowCollector<TextOnlineEvent?>) {
        upstream.collect {
            // A null from mapEvent is passed on as it is, so collectors must handle null events.
            collector.emit(repository.mapper.mapEvent(it))
        }
    }
}
