/*
 * Builds analytics events for the text-online sort order, the important-only filter and loading
 * more notes.
 */
package ru.pelrorex.modules.feed.live.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.feed.live.model.TextOnlineOrder

object TextOnlineEvents {
    fun ChangeOrder(order: TextOnlineOrder): SimpleEvent {
        return SimpleEvent("live_post_sort", order.analyticsName)
    }

    fun SetOnlyImportant(onlyImportant: Boolean): SimpleEvent {
        return SimpleEvent("live_post_filter_key_events", if (onlyImportant) "on" else "off")
    }

    fun ShowMore(): SimpleEvent {
        return SimpleEvent("live_post_show_more", "old")
    }

    /**
     * Uses the same event name as ShowMore, so only the value tells the two apart: "new" here and
     * "old" there.
     */
    fun ShowFresh(): SimpleEvent {
        return SimpleEvent("live_post_show_more", "new")
    }
}
