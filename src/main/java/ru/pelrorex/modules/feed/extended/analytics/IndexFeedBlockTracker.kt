/*
 * Works out which index feed block a clicked item belongs to and reports a click event for that
 * block. Both entry points store the latest app link, but only a click produces an event.
 */
package ru.pelrorex.modules.feed.extended.analytics

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.FeedItem

class IndexFeedBlockTracker @Inject constructor(
    private val analytics: Analytics
) {

    private var appLink: AppLink? = null
    private val trackedEvents = mutableSetOf<IndexBlock>()

    fun trackScroll(items: List<Item>, firstVisiblePosition: Int, appLink: AppLink) {
        this.appLink = appLink
    }

    fun trackFeedItemClick(items: List<Item>, item: FeedItem, appLink: AppLink) {
        this.appLink = appLink

        // Walk the feed in order to find the block the clicked item belongs to
        var currentBlock = IndexBlock.TEASER
        // Block comparisons use IndexBlock's declaration order, so reordering its entries changes
        // which branch fires. Example: [ARTICLE, NEWS, ARTICLE, clicked POST] moves SUPERTOP,
        // NEWS, TOP, BLOGS, so "blogs" is reported; other view types leave the block unchanged.
        for (listItem in items) {
            if (listItem.viewType == FeedItem.VIEW_TYPE_ARTICLE && currentBlock < IndexBlock.NEWS) {
                currentBlock = IndexBlock.SUPERTOP
            } else if (listItem.viewType == FeedItem.VIEW_TYPE_NEWS && currentBlock < IndexBlock.NEWS) {
                currentBlock = IndexBlock.NEWS
            } else if (listItem.viewType == FeedItem.VIEW_TYPE_ARTICLE && currentBlock >= IndexBlock.NEWS && currentBlock < IndexBlock.TOP) {
                currentBlock = IndexBlock.TOP
            } else if (listItem.viewType == FeedItem.VIEW_TYPE_POST && currentBlock < IndexBlock.BLOGS) {
                currentBlock = IndexBlock.BLOGS
            } else if (listItem.viewType == FeedItem.VIEW_TYPE_ARTICLE && currentBlock > IndexBlock.TOP) {
                currentBlock = IndexBlock.ENDLESS_TOP
            }

            // The item's own view type is applied before this check. Once in ENDLESS_TOP, the
            // first article ends the walk even if it is not the clicked item. If the clicked item
            // is never reached, nothing is tracked.
            if (listItem === item || (listItem.viewType == FeedItem.VIEW_TYPE_ARTICLE && currentBlock == IndexBlock.ENDLESS_TOP)) {
                analytics.track(IndexFeedEvents.ClickBlockItem(currentBlock), appLink)
                return
            }
        }
    }
}
