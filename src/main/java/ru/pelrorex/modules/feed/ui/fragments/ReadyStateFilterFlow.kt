/*
 * Flow that narrows a UI state flow to its Ready states, much like filterIsInstance, by collecting
 * upstream through a ReadyStateFilterCollector.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel

class ReadyStateFilterFlow(private val upstream: Flow<FeedContentViewModel.UiState>) : Flow<FeedContentViewModel.UiState.Ready> {
   override suspend fun collect(collector: FlowCollector<FeedContentViewModel.UiState.Ready>) {
      // Each collect call subscribes to upstream again, with its own wrapping collector.
      upstream.collect(ReadyStateFilterCollector<FeedContentViewModel.UiState.Ready>(collector))
   }
}
