/*
 * Every 5 seconds in the foreground, sends a structured "activity"/"ping" event that carries the
 * interval as its value, tagged with the last app link.
 */
package ru.pelrorex.analytics

import com.snowplowanalytics.snowplow.event.Structured
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics

class SnowplowPingScreenTracker @Inject constructor(
    private val analytics: Analytics
) : AbsPingScreenTracker(5) {

    override fun ping(rateSeconds: Int) {
        val event = Structured("activity", "ping").apply {
            value = rateSeconds.toDouble()
        }
        analytics.track(event, analytics.lastAppLink)
    }
}
