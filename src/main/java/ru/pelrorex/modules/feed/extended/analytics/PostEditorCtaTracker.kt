/*
 * Reports views and clicks of the post editor call-to-action banner as events in the
 * "editor/afterpost_banner" category.
 */
package ru.pelrorex.modules.feed.extended.analytics

import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.extended.ui.items.PostEditorCtaItem

class PostEditorCtaTracker @Inject constructor(
    private val analytics: Analytics
) {

    /**
     * Never reset, so only the first PostEditorCtaItem view per instance is reported.
     */
    private var viewTracked = false

    fun trackView(item: Item, appLink: AppLink) {
        if (item is PostEditorCtaItem && !viewTracked) {
            track("view", appLink)
            viewTracked = true
        }
    }

    /**
     * Clicks are not deduplicated and need no item check.
     */
    fun trackClick(appLink: AppLink) {
        track("click", appLink)
    }

    private fun track(action: String, link: AppLink) {
        val event = SimpleEvent("editor/afterpost_banner", action)
        analytics.track(event, link)
    }
}
