/*
 * Builds the simple analytics events for index feed trend clicks and for block item clicks.
 */
package ru.pelrorex.modules.feed.extended.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object IndexFeedEvents {

    fun ClickTrends() = SimpleEvent("trends", "click")

    fun ClickBlockItem(block: IndexBlock): SimpleEvent {
        return SimpleEvent("click", block.value)
    }
}
