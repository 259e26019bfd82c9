// Stand-in for the Snowplow tracker's ScreenView event: a screen was shown.
package com.snowplowanalytics.snowplow.event

class ScreenView(var name: String) : AbstractEvent() {
    override fun getDataPayload(): MutableMap<String, Any?> = mutableMapOf("name" to name)
}
