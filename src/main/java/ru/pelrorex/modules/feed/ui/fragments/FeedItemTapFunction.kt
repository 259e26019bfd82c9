/*
 * Function object passing a tapped feed item straight to the fragment's onFeedItemTap handler.
 */
package ru.pelrorex.modules.feed.ui.fragments

import ru.pelrorex.modules.feed.ui.items.FeedItem

internal class FeedItemTapFunction(private val fragment: FeedContentFragment) : Function1<FeedItem, Unit> {
   override operator fun invoke(item: FeedItem) {
      fragment.onFeedItemTap(item)
   }
}
