/*
 * Builds click and impression events for suggested apps under the appnext advertiser and the
 * after-news-main zone, and clicks record the app title as app_name.
 */
package ru.pelrorex.modules.ads.analytics

import com.snowplowanalytics.snowplow.event.AbstractEvent

import ru.pelrorex.modules.ads.analytics.AdsEvents.EventType

public object SuggestedAppsEvents {

    public fun Click(adTitle: String): AbstractEvent {
        val context = buildMap<String, String> {
            set("app_name", adTitle)
        }

        return Event(EventType.CLICK, context)
    }

    public fun Impression(): AbstractEvent {
        // The empty default context is left out of the payload by AdsEvents.
        return Event(EventType.IMPRESSION)
    }

    private fun Event(type: EventType, context: Map<String, String> = emptyMap()) =
        AdsEvents.CustomAdEvent(
            type = type,
            advertiserId = AdvertiserId.APPNEXT,
            zoneId = "after-news-main",
            campaignId = "appnext",
            targetUrl = null,
            context = context,
        )

}
