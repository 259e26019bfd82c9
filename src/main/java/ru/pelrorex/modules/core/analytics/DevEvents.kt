/*
 * Builds one event carrying the remote config fetch time passed as ms.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object DevEvents {

  fun FetchRemoteConfig(ms: Long): SimpleEvent = SimpleEvent("remote_config_fetch_time", ms)

}
