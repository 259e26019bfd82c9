/*
 * Wraps a FeedListFragment as a one-argument callback so feed item clicks can be handed to code
 * expecting a plain function.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.pelrorex.modules.feed.ui.items.FeedItem

// Bound reference to FeedListFragment::onFeedItemClick
internal class FeedListItemClickReference(receiver : Any?) : FunctionReferenceImpl(1, receiver, FeedListFragment::class.java, "onFeedItemClick", "onFeedItemClick(Lru/pelrorex/modules/feed/ui/items/FeedItem;)V", 0), Function1<FeedItem, Unit> {
    /**
     * The receiver is cast on every call, so a receiver of another type throws only when an item
     * is clicked.
     */
    override fun invoke(item: FeedItem) {
      (this.receiver as FeedListFragment).onFeedItemClick(item)
    }
}
