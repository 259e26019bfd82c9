// Stand-in for the Snowplow tracker's GlobalContext: contexts made for every event by a generator.
package com.snowplowanalytics.snowplow.globalcontexts

class GlobalContext(val generator: FunctionalGenerator)
