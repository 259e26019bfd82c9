/*
 * Sentinel event with an empty payload, which Analytics.track drops by type check.
 */
package ru.pelrorex.modules.core.analytics.core

import com.snowplowanalytics.snowplow.event.AbstractEvent

object EmptyEvent : AbstractEvent() {
    override fun getDataPayload(): MutableMap<String, Any?> {
        return mutableMapOf()
    }
}
