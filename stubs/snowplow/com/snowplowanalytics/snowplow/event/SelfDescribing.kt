// Stand-in for the Snowplow tracker's SelfDescribing event: an event whose data is described by
// its own schema.
package com.snowplowanalytics.snowplow.event

class SelfDescribing(val schema: String, private val data: Map<String, Any?>) : AbstractEvent() {
    override fun getDataPayload(): MutableMap<String, Any?> = data.toMutableMap()
}
