// Stand-in for the Snowplow tracker's AbstractEvent: an event with the contexts attached to it.
package com.snowplowanalytics.snowplow.event

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

abstract class AbstractEvent {
    val customContexts: MutableList<SelfDescribingJson> = mutableListOf()
}
