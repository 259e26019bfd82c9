/*
 * Suspending callback that records a view in history whenever it receives a Ready UI state; the
 * state value itself is ignored.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel

internal class AddViewToHistorySuspendLambda(private val fragment: FeedContentFragment) : suspend (FeedContentViewModel.UiState.Ready) -> Unit {
   override suspend operator fun invoke(it: FeedContentViewModel.UiState.Ready) {
      fragment.feedContentViewModel.addViewToHistory()
   }
}
