package ru.pelrorex.modules.feed.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object RecommenderEvents {

    /**
     * View and click share the event name and differ only by value.
     */
    fun ViewRecommenderFeedItem() = SimpleEvent(
        name = "recommendations",
        value = "view",
    )
    fun ClickRecommenderFeedItem() = SimpleEvent(
        name = "recommendations",
        value = "click",
    )

}
