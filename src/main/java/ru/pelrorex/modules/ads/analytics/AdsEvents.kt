/*
 * Creates Snowplow events for ad requests, views, impressions and clicks. The per-format
 * Impression and Click overloads take the network, unit and optional banner id from the ad. They
 * map the unit to a zone name and the network to an AdvertiserId, then share one payload builder
 * that wraps the data in a self-describing ad_click or ad_impression event. CustomAdEvent enters
 * that builder directly.
 */
package ru.pelrorex.modules.ads.analytics

import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.Structured

import ru.pelrorex.modules.ads.adfox.nativead.AdFoxNativeAdItem
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.core.EmptyEvent

internal object AdsEvents {

    /**
     * Request and View are structured events with category ads, the matching action, and the ad
     * type string as the label.
     */
    internal fun Request(type: String) = Structured("ads", "request").label(type)

    internal fun View(type: String) = Structured("ads", "view").label(type)

    /**
     * Only the AdFox native item supplies a bannerId, and impressions of every format except
     * CustomNativeAd carry the caller's adContext.
     */
    internal fun Impression(ad: AdFoxNativeAdItem, adContext: String?) =
        Event(EventType.IMPRESSION, ad.adNetwork, ad.adUnit, ad.bannerId, adContext)

    internal fun Impression(ad: FullscreenAd, adContext: String?) =
        Event(EventType.IMPRESSION, ad.adNetwork, ad.adUnit, adContext = adContext)

    internal fun Impression(ad: BannerAd, adContext: String?) =
        Event(EventType.IMPRESSION, ad.adNetwork, ad.adUnit, adContext = adContext)

    public fun Impression(ad: CustomNativeAd) =
        Event(EventType.IMPRESSION, ad.adNetwork, ad.adUnit)

    internal fun Click(ad: AdFoxNativeAdItem) =
        Event(EventType.CLICK, ad.adNetwork, ad.adUnit, ad.bannerId)

    internal fun Click(ad: FullscreenAd) =
        Event(EventType.CLICK, ad.adNetwork, ad.adUnit)

    internal fun Click(ad: BannerAd) =
        Event(EventType.CLICK, ad.adNetwork, ad.adUnit)

    public fun Click(ad: CustomNativeAd) =
        Event(EventType.CLICK, ad.adNetwork, ad.adUnit)

    /**
     * Skips the unit-to-zone mapping, so the zone name and advertiser are used exactly as given.
     */
    public fun CustomAdEvent(type: EventType, advertiserId: AdvertiserId, zoneId: String, campaignId: String?, targetUrl: String?, context: Map<String, Any?>?) =
        Event(type, advertiserId, zoneId, targetUrl = targetUrl, campaignId = campaignId, context = context)

    private fun Event(type: EventType, network: AdNetwork, unit: AdUnit, bannerId: String? = null, adContext: String? = null): AbstractEvent {
        // Only AdUnit.CUSTOM maps to no zone, so its ads yield EmptyEvent instead of a
        // self-describing event.
        val zoneId = getZoneId(unit) ?: return EmptyEvent
        return Event(type, getAdvertiserId(network), zoneId, bannerId, adContext = adContext)
    }

    private fun Event(type: EventType, advertiserId: AdvertiserId, zoneId: String, bannerId: String? = null, targetUrl: String? = null, campaignId: String? = null, adContext: String? = null, context: Map<String, Any?>? = null): AbstractEvent {
        val map = buildMap<String, Any?> {
            put("zoneId", zoneId)
            put("advertiserId", advertiserId.value)
            // Null optional values are left out of the payload, and a context map is added only
            // when it has entries.
            bannerId?.let { put("bannerId", it) }
            targetUrl?.let { put("targetUrl", it) }
            campaignId?.let { put("campaignId", it) }
            context?.also { if (it.isNotEmpty()) put("context", it) }
            // adContext is always put, so the key is present with a null value when none was
            // given.
            put("adContext", adContext)
        }

        // The event type picks the schema: CLICK uses ad_click and IMPRESSION uses ad_impression,
        // both version 1-0-0, with the same payload map.
        return when (type) {
            EventType.CLICK -> SelfDescribing("iglu:com.snowplowanalytics.snowplow/ad_click/jsonschema/1-0-0", map)
            EventType.IMPRESSION -> SelfDescribing("iglu:com.snowplowanalytics.snowplow/ad_impression/jsonschema/1-0-0", map)
        }
    }

    private fun getAdvertiserId(network: AdNetwork): AdvertiserId =
        when (network) {
            AdNetwork.ADFOX -> AdvertiserId.ADFOX
            AdNetwork.GOOGLE -> AdvertiserId.GOOGLE
        }

    private fun getZoneId(unit: AdUnit) =
        when (unit) {
            // Several banner placements share one zone: BANNER_NEWS and BANNER both give "Banner",
            // while NATIVE_STR_BODY gives "NativeBigContent".
            AdUnit.BANNER,
            AdUnit.BANNER_STR_BODY,
            AdUnit.BANNER_MATCH_CENTER,
            AdUnit.BANNER_MATCH_CENTER_TOP,
            AdUnit.BANNER_NEWS -> "Banner"
            AdUnit.BRANDING -> "branding"
            AdUnit.CATFISH_STICKER -> "Catfish"
            AdUnit.FULLSCREEN -> "Fullscreen"
            AdUnit.NATIVE_BIG -> "NativeBig"
            AdUnit.NATIVE_STR_BODY -> "NativeBigContent"
            AdUnit.NATIVE_SMALL -> "NativeMini"
            AdUnit.POSTSCRIPT -> "Postscript"
            AdUnit.CUSTOM -> null
        }

    public enum class EventType {
        CLICK,
        IMPRESSION,
    }
}
