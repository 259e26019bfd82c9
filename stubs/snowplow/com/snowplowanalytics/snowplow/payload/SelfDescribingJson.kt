// Stand-in for the Snowplow tracker's SelfDescribingJson: data with the schema that describes it.
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Any?)
