/*
 * Wraps an upstream flow so that its collectors receive only UiState.Ready values, by collecting
 * through ReadyStateCollector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadyStateFlow<T>(
    private val upstream: Flow<T?>
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        upstream.collect(ReadyStateCollector(collector))
    }
}
