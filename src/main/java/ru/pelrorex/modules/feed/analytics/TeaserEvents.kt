/*
 * Builds teaser analytics events. Views, clicks and swipes of match teasers and feed teasers use
 * SimpleEvent, while match items use Snowplow Structured events whose property holds the match id.
 */
package ru.pelrorex.modules.feed.analytics

import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

object TeaserEvents {

    /**
     * The pair is written as first/second, so (12, 34) gives the value 12/34. ViewTeaser uses the
     * same teaser_view name with type/id instead.
     */
    fun ViewMatchTeaser(pairMatchId: Pair<Long, Long>) = SimpleEvent(
        event = "teaser_view",
        value = "${pairMatchId.first}/${pairMatchId.second}"
    )

    fun ClickMatchTeaser(postId: Long) = SimpleEvent(
        event = "teaser_click",
        value = "$postId"
    )

    /**
     * Category teaser, action click, label match; the view variant below differs only in its
     * action.
     */
    suspend fun ClickMatchTeaserItem(match: MatchItem): AbstractEvent =
        Structured("teaser", "click")
            .label("match")
            .property(Analytics.getPropertiesJson("match_id" to match.matchId))

    suspend fun ViewMatchTeaserItem(match: MatchItem): AbstractEvent =
        Structured("teaser", "view")
            .label("match")
            .property(Analytics.getPropertiesJson("match_id" to match.matchId))

    /**
     * The direction prefixes the pair, so RIGHT with (12, 34) gives right_12/34.
     */
    fun SwipeMatchTeaser(pairMatchId: Pair<Long, Long>, swipeDirection: SwipeDirection) = SimpleEvent(
        event = "teaser_swipe",
        value = "${swipeDirection.value}_${pairMatchId.first}/${pairMatchId.second}"
    )

    fun SwipeMatchTeaserView(pairMatchId: Pair<Long, Long>) = SimpleEvent(
        event = "teaser_view/swipe",
        value = "${pairMatchId.first}/${pairMatchId.second}"
    )

    /**
     * Takes the type from docType.analyticsName and the id from postId, not from the feed id.
     */
    fun ViewTeaser(feed: Feed) = ViewTeaser(
        type = feed.docType.analyticsName,
        id = feed.postId
    )

    fun ViewTeaser(type: String, id: Long) = SimpleEvent(
        event = "teaser_view",
        value = "$type/$id"
    )

    enum class SwipeDirection(val value: String) {
        LEFT("left"),
        RIGHT("right")
    }
}
