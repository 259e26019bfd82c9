/*
 * Filtering collector that ReadyStateFlow places between an upstream flow and the downstream
 * collector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel

// Passes on only values that are FeedContentViewModel.UiState.Ready
class ReadyStateCollector<T>(
    private val collector: FlowCollector<T?>
) : kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every other value, null included, is dropped and emit returns without calling the
        // downstream collector.
        if (value is FeedContentViewModel.UiState.Ready) {
            collector.emit(value)
        }
    }
}
