/*
 * Builds click and impression events for the Winline free-casts widget through
 * AdsEvents.CustomAdEvent, using the static advertiser, a fixed zone and campaign, and the item's
 * URL as the target.
 */
package ru.pelrorex.modules.ads.analytics

import com.snowplowanalytics.snowplow.event.AbstractEvent

import ru.pelrorex.modules.ads.analytics.AdsEvents.EventType
import ru.pelrorex.modules.ads.custom.freecasts.WinlineFreeCastsItem
import ru.pelrorex.modules.ads.custom.freecasts.WinlineFreeCastsItem.Entry
import ru.pelrorex.modules.core.bookmakers.Bookmaker

public object FreeCastsEvents {

    public fun Click(item: WinlineFreeCastsItem, entry: Entry?, target: ClickTarget): AbstractEvent {
        // With a null entry and target PLAY, the context holds the bookmaker, match_id null and
        // place_click "play".
        return Event(EventType.CLICK, item) {
            set("match_id", entry?.matchId)
            set("place_click", target.value)
        }
    }

    public fun Impression(item: WinlineFreeCastsItem): AbstractEvent {
        return Event(EventType.IMPRESSION, item)
    }

    private fun Event(type: EventType, item: WinlineFreeCastsItem, block: MutableMap<String, Any?>.() -> Unit = {}): AbstractEvent {
        val context = buildMap<String, Any?> {
            set("bookmaker", Bookmaker.WINLINE.analyticsName)
            // The block runs after bookmaker is set, so it adds keys to the same context map and
            // could replace that one.
            block()
        }

        return AdsEvents.CustomAdEvent(
            type = type,
            advertiserId = AdvertiserId.STATIC,
            zoneId = "after-content-widget",
            campaignId = "broadcast",
            targetUrl = item.url,
            context = context,
        )
    }

    public enum class ClickTarget(public val value: String) {
        LOGO("logo"),
        MATCH("match"),
        PLAY("play"),
    }

}
