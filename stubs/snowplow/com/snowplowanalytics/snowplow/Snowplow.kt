// Stand-in for the Snowplow Android tracker's Snowplow entry point (v2+ API; the registries serve
// only the 1.x tracker): makes trackers that send nothing (see TrackerController).
package com.snowplowanalytics.snowplow

import android.content.Context
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController

object Snowplow {

    private var defaultTracker: TrackerController? = null

    @JvmStatic
    fun createTracker(
        context: Context,
        namespace: String,
        network: NetworkConfiguration,
        vararg configurations: TrackerConfiguration,
    ): TrackerController = TrackerController(namespace)

    /** Makes [trackerController] the default tracker; true once it is. */
    @JvmStatic
    fun setTrackerAsDefault(trackerController: TrackerController): Boolean {
        defaultTracker = trackerController
        return true
    }
}
