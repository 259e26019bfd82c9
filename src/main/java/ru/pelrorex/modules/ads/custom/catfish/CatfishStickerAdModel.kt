/*
 * Wraps a custom native ad as a catfish or sticker item, reads its link and image from the ad's
 * text assets, and reports impressions and clicks to analytics.
 */
package ru.pelrorex.modules.ads.custom.catfish

import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.customnative.UniteCustomNativeItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink

sealed class CatfishStickerAdModel(
    ad: CustomNativeAd
) : UniteCustomNativeItem(ad) {

    data class CatfishItem(override val ad: CustomNativeAd) : CatfishStickerAdModel(ad)
    data class StickerItem(override val ad: CustomNativeAd) : CatfishStickerAdModel(ad)

    /**
     * Read once at construction; each asset must be a non-null String or the cast throws.
     */
    internal val url = ad.getText("Url") as String
    internal val image = ad.getText("gif") as String

    /**
     * Declared outside the data-class constructors, so it is left out of equals and hashCode.
     */
    internal var closed: Boolean = false

    override fun trackView(analytics: Analytics, appLink: AppLink?, additional: Map<String, Any?>?) {
        analytics.track(AdsEvents.Impression(ad), appLink, additional)
    }

    fun trackClick(analytics: Analytics, appLink: AppLink?, additional: Map<String, Any>? = null) {
        analytics.track(AdsEvents.Click(ad), appLink, additional)
    }
}
