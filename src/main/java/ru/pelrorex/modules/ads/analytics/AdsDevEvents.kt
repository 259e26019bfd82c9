/*
 * Builds a developer analytics event timing ad network startup; for example, GOOGLE with 350 gives
 * the name google_ads_init_time and the value "350".
 */
package ru.pelrorex.modules.ads.analytics

import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.analytics.core.SimpleEvent

public object AdsDevEvents {

    public fun InitAdNetwork(network: AdNetwork, time: Long): SimpleEvent {
        val eventName = "${network.name.lowercase()}_ads_init_time"
        return SimpleEvent(eventName, time.toString())
    }

}
