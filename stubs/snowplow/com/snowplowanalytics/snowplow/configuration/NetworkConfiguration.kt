// Stand-in for the Snowplow tracker's NetworkConfiguration: the collector a tracker would send to.
// Nothing is sent here.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod

class NetworkConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.POST) {

    var customPostPath: String? = null

    fun customPostPath(path: String): NetworkConfiguration = apply { customPostPath = path }
}
