/*
 * Reports how far the user has moved through a block of feed content as a percentage. The value is
 * rounded down to a step of five and sent to analytics only when it rises above the highest value
 * already sent, so each step is tracked at most once per instance.
 */
package ru.pelrorex.modules.feed.analytics.helper

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.analytics.FeedContentEvents

class FeedContentScrollPercentageTracker(
        private val analytics: Analytics,
        private val getCurrentItems: () -> List<Item>,
        private val getAppLink: () -> AppLink,
        private val getPageData: () -> Map<String, Any?>?
) : RecyclerView.OnScrollListener() {

    private var scrolled = false
    /**
     * Highest percentage sent so far. Because it starts at 0, a 0 percent position is never
     * reported.
     */
    private var lastContentScroll = 0

    private val rect = Rect()
    /**
     * Both boundaries start at -1, so onScroll returns without tracking until they are set.
     */
    private var contentStartItemPosition = -1
    private var contentEndItemPosition = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }

    fun updateContentBoundaries() {
    }

    private fun onScroll(currentPosition: Float) {
        if (contentStartItemPosition < 0 || contentEndItemPosition <= 0) return

        // Percentage of content passed, capped at 100 and rounded down to a multiple of 5
        val percentage = ((currentPosition - contentStartItemPosition) / (contentEndItemPosition - contentStartItemPosition) * 100)
                .toInt()
                .coerceAtMost(100)
                .let { (it / 5) * 5 }

        // With start 2, end 12 and position 5.7 the value is 37, which rounds down to 35. It is
        // sent as 0.35, and only if 35 exceeds the last value sent.
        if (percentage > lastContentScroll) {
            analytics.track(event = FeedContentEvents.ScrollContent(percentage / 100f), link = getAppLink(), data = getPageData())
            lastContentScroll = percentage
        }
    }

}
