/*
 * Describes one user action on a feed entry for the recommender, stamped with the time it was
 * created. The constructor is private, so instances come only from the factory methods. Each
 * factory fixes the action, and the rating factory also attaches the rate delta as extra data.
 */
package ru.pelrorex.modules.feed.api

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.api.model.Feed

class RecommenderInteraction private constructor(
        val item: Item?,
        val feed: Feed,
        val action: Action,
        val extra: Extra = Extra.Empty,
        val time: Long = Calendar.getInstance().timeInMillis
) {

    /**
     * Uses the post id when it is positive and the feed id otherwise, so postId 0 with id 42 gives
     * "42".
     */
    val contentId: String get() = (feed.postId.takeIf { it > 0 } ?: feed.id).toString()
    val docType get() = feed.docType

    companion object {

        fun forView(feed: Feed, item: Item?) = RecommenderInteraction(item, feed, Action.VIEW)

        fun forShare(feed: Feed, item: Item?) = RecommenderInteraction(item, feed, Action.SHARE)

        fun forComment(feed: Feed, item: Item?) = RecommenderInteraction(item, feed, Action.COMMENT)

        fun forRating(feed: Feed, item: Item?, rateDirection: RateDirection) = RecommenderInteraction(item, feed, Action.RATE,
                Extra.Rating(rateDirection.delta))

        fun forTeaserClick(feed: Feed, item: Item?) = RecommenderInteraction(item, feed, Action.TEASER_CLICK)

        fun forTeaserView(feed: Feed, item: Item?) = RecommenderInteraction(item, feed, Action.TEASER_VIEW)

    }

    sealed class Extra {
        object Empty : Extra()
        /**
         * Gson writes the delta under the name rate.
         */
        class Rating(@SerializedName("rate") private val rateDirection: Int) : Extra()
    }

    enum class Action {
        VIEW,
        SCROLL,
        RATE,
        COMMENT,
        SHARE,
        TEASER_VIEW,
        TEASER_CLICK
    }

}
