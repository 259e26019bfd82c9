/*
 * Makes the fragment's plain render function usable where a suspending collector of UiState values
 * is expected, taking each state plus a continuation.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

import ru.pelrorex.modules.feed.ui.viewmodels.FeedListViewModel

// Adapts the fragment's render function to a suspending state collector
internal class FeedListRenderReference(receiver : Any?) : AdaptedFunctionReference(2, receiver, FeedListFragment::class.java, "render", "render(Lru/pelrorex/modules/feed/ui/viewmodels/FeedListViewModel\$UiState;)V", 4), Function2<FeedListViewModel.UiState, Continuation<Unit>, Any?> {
    /**
     * Returns whatever the helper returns, which the collector treats as the result of the
     * suspending call.
     */
    override fun invoke(state: FeedListViewModel.UiState, continuation: Continuation<Unit>): Any? {
      // The state and continuation pass unchanged to FeedListFragment's
      // `onViewCreated$lambda$1$render`, with the receiver cast to FeedListFragment.
      return FeedListFragment.`onViewCreated$lambda$1$render`(this.receiver as FeedListFragment, state, continuation)
    }
}
