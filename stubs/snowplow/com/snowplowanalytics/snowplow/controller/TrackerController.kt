// Stand-in for the Snowplow tracker's TrackerController: an analytics sender that sends nothing;
// tracked events are dropped.
package com.snowplowanalytics.snowplow.controller

import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext

class TrackerController internal constructor(val namespace: String) {

    /** The context generators added to every event. */
    val globalContexts = GlobalContextsController()

    fun track(event: AbstractEvent) {
    }

    class GlobalContextsController internal constructor() {
        private val contexts = LinkedHashMap<String, GlobalContext>()

        /** Adds [globalContext] under [tag]; false when the tag is taken. */
        fun add(tag: String, globalContext: GlobalContext): Boolean {
            if (contexts.containsKey(tag)) return false
            contexts[tag] = globalContext
            return true
        }
    }
}
