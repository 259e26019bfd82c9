/*
 * Turns a range of visible list positions into view analytics for feed items. trackItemsViews
 * treats the given adapters as one list laid end to end and maps each position to an item in the
 * matching adapter. Each item goes to trackItem, which forwards it to the teaser, comment and ads
 * trackers and sends recommendation and comment-block events. Comment-block events are sent once
 * per tracker instance, remembered in trackedEvents.
 */
package ru.pelrorex.modules.feed.analytics.helper

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import javax.inject.Inject

import ru.pelrorex.modules.ads.analytics.AdsViewTracker
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.analytics.CommentsTracker
import ru.pelrorex.modules.comments.ui.items.recordRequestFromComments
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.appreview.AppReviewManager
import ru.pelrorex.modules.feed.analytics.RecommenderEvents
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem

class FeedContentTracker @Inject constructor(
        private val analytics: Analytics,
        private val appReviewManager: AppReviewManager,
        private val teaserViewTracker: TeaserViewTracker,
        private val commentsTracker: CommentsTracker,
        private val adsViewTracker: AdsViewTracker
) : BaseViewModel() {

    /**
     * Keys of the comment events already sent. This class never clears them, so each key's event
     * fires once per instance.
     */
    private val trackedEvents = mutableSetOf<String>()

    fun trackItemsViews(
            startPosition: Int,
            endPosition: Int,
            adapters: List<RecyclerView.Adapter<*>>,
            appLink: AppLink?,
            data: Map<String, Any?>?
    ) {
        // A negative bound, such as -1 for no visible item, skips tracking entirely.
        if (startPosition < 0 || endPosition < 0) return

        // Number of positions in the inclusive range, for example 4 for start 2 and end 5.
        var left: Int = endPosition - startPosition + 1
        var index = startPosition

        // Positions run across adapters in order. With adapters of 3 and 5 items, start 2 and end
        // 5, the first adapter tracks index 2. Index then drops by 3 to 0, and the second adapter
        // tracks indexes 0 to 2.
        adapters.forEach { adapter ->
            val items = adapter.getItems()
            while (index < items.size && left > 0) {
                trackItem(items[index], startPosition, appLink, data)
                index++
                left--
            }

            if (left > 0) {
                index -= items.size
            } else {
                // This return ends only the current adapter's lambda. Later adapters are still
                // visited, but their loop does nothing because left is 0.
                return@forEach
            }
        }
    }

    /**
     * The check below uses the start of the whole range, not the item's own position. Every item
     * in a range that starts at 0 or 1 therefore skips the comment, review, ads and comment-view
     * tracking.
     */
    private fun trackItem(item: Item, startPosition: Int, appLink: AppLink?, data: Map<String, Any?>?) {
        teaserViewTracker.track(item, appLink, data)

        if (startPosition > 1) {
            commentsTracker.track(item, appLink, data)
            appReviewManager.recordRequestFromComments(item)
            adsViewTracker.track(item, appLink, data)
            trackCommentsView(item, appLink, data)
        }

        // Recommendation views are not deduplicated here and are sent each time the item falls
        // inside a tracked range.
        if ((item as? FeedItem)?.isRecommendation == true) {
            analytics.track(event = RecommenderEvents.ViewRecommenderFeedItem(),
                    link = appLink,
                    data = data)
        }
    }

    /**
     * Only the first matching branch runs. The first CommentItem seen sends both top-comment
     * events, and the first comment section button sends the third-comment event.
     */
    private fun trackCommentsView(item: Item, appLink: AppLink?, data: Map<String, Any?>?) {
        when {
            item is CommentItem && !trackedEvents.contains(COMMENT_1ST) -> {
                analytics.track(event = CommentsEvents.ViewTop(),
                        link = appLink,
                        data = data)
                analytics.track(event = CommentsEvents.ViewTop1(tierMode = CommentTier.ONE),
                        link = appLink,
                        data = data)
                trackedEvents.add(COMMENT_1ST)
            }

            item is SectionButtonItem && item.buttonDocType == DocType.COMMENT && !trackedEvents.contains(COMMENT_3RD) -> {
                analytics.track(event = CommentsEvents.ViewTop3(tierMode = CommentTier.ONE),
                        link = appLink,
                        data = data)
                trackedEvents.add(COMMENT_3RD)
            }
        }
    }

    /**
     * The casts check only that the items are a List, not their element type. Null items become an
     * empty list, and any other adapter type throws IllegalStateException.
     */
    private fun RecyclerView.Adapter<*>.getItems(): List<Item> = when (this) {
        is AsyncListDifferDelegationAdapter<*> -> items as? List<Item>
        is AbsDelegationAdapter<*> -> items as? List<Item>
        else -> error("Don't know how to get items from ${this::class.simpleName}")
    }.orEmpty()

    companion object {
        private const val COMMENT_1ST = "comment_1st"
        private const val COMMENT_3RD = "comment_3rd"
    }

}
