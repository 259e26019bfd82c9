/*
 * Sends each five-second ping as a Snowplow structured event with category activity and action
 * ping, its value set to the period in seconds.
 */
package ru.pelrorex.util

import com.snowplowanalytics.snowplow.event.Structured
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics

class SnowplowPingScreenTracker @Inject constructor(
    private val analytics: Analytics,
    private val snowplow: SnowplowAnalytics
) : AbsPingScreenTracker(5) {
    override fun ping(seconds: Int) {
        // Prefers the screen Snowplow last recorded and falls back to the general analytics
        // screen.
        val screenName = snowplow.lastScreen ?: analytics.lastScreen

        val structured = Structured("activity", "ping").apply {
            value = seconds.toDouble()
        }

        snowplow.track(structured, screenName)
    }
}
