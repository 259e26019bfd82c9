/*
 * A cold adapter: upstream is collected only when this flow is collected, and each payload's
 * textOnlineNotes is emitted in arrival order.
 */
package ru.pelrorex.modules.feed.live.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.graphql.feed.TextOnlineSubscription

// Maps subscription payloads to their note updates
class TextOnlineNotesFlow(private val upstream: Flow<TextOnlineSubscription.Data>) : Flow<TextOnlineSubscription.TextOnlineNotes> {
    override suspend fun collect(collector: FlowCollector<TextOnlineSubscription.TextOnlineNotes>) {
        upstream.collect {
            collector.emit(it.textOnlineNotes)
        }
    }
}
