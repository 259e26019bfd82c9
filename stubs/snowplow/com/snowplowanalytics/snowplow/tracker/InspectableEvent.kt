// Stand-in for the Snowplow tracker's InspectableEvent: an event as context generators see it. No
// event is processed here, so generators are never asked.
package com.snowplowanalytics.snowplow.tracker

interface InspectableEvent
