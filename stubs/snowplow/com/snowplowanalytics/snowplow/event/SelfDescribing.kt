// Stand-in for the Snowplow tracker's SelfDescribing event: an event whose data is described by
// its own schema.
package com.snowplowanalytics.snowplow.event

class SelfDescribing(val schema: String, val dataPayload: Map<String, Any?>) : AbstractEvent()
