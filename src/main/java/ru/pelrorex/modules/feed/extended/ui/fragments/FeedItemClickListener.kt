/*
 * Passes each clicked feed item unchanged to the fragment's onFeedItemClick, so the fragment
 * handles item taps.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import ru.pelrorex.modules.feed.ui.items.FeedItem

internal class FeedItemClickListener(
    private val tagFeedFragment: TagFeedFragment
) : Function1<FeedItem, Unit> {

    override fun invoke(item: FeedItem) {
        tagFeedFragment.onFeedItemClick(item)
    }
}
