// Stand-in for the Snowplow tracker's FunctionalGenerator: makes the contexts added to an event.
package com.snowplowanalytics.snowplow.globalcontexts

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.InspectableEvent

interface FunctionalGenerator {
    fun apply(event: InspectableEvent): List<SelfDescribingJson>?
}
