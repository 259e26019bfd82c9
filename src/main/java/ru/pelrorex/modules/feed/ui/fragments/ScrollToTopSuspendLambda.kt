package ru.pelrorex.modules.feed.ui.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScrollToTopSuspendLambda(private val fragment: FeedContentFragment) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      // Give the inserted items time to settle, then keep the list pinned to the top
      delay(100L)
      // Scrolls only if the user is still at offset zero, so a scrolled-away reader is not yanked
      // back.
      if (fragment.currentScroll == 0) {
         val list = fragment.binding.list
         list.smoothScrollToPosition(0)
      }
   }
}
