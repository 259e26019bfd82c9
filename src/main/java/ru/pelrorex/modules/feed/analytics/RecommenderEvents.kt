/*
 * Builds the view and click events for recommended feed items, both under the recommendations
 * event name.
 */
package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object RecommenderEvents {

    fun ViewRecommenderFeedItem() = SimpleEvent(
        event = "recommendations",
        value = "view",
    )
    fun ClickRecommenderFeedItem() = SimpleEvent(
        event = "recommendations",
        value = "click",
    )

}
