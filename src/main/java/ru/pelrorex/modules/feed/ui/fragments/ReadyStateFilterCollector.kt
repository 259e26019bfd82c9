/*
 * Collector adapter that ReadyStateFilterFlow wraps around each downstream collector to narrow the
 * UI state stream.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel

// Forwards only Ready states to the downstream collector
class ReadyStateFilterCollector<T>(private val collector: FlowCollector<FeedContentViewModel.UiState.Ready>) : FlowCollector<FeedContentViewModel.UiState> {
   override suspend fun emit(value: FeedContentViewModel.UiState) {
      // Other states return at once and never reach the downstream collector.
      if (value is FeedContentViewModel.UiState.Ready) collector.emit(value)
   }
}
