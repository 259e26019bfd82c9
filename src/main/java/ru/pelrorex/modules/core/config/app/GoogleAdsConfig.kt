/*
 * Exposes one ad network's unit strings through AdNetworkConfig, so ad code typed against that
 * interface can read these values.
 */
package ru.pelrorex.modules.core.config.app

import ru.pelrorex.modules.core.config.AdNetworkConfig

/**
 * Properties typed as nullable may be passed as null when a placement has no unit.
 */
class GoogleAdsConfig(
    override val nativeAdBig: String,
    override val nativeAdSmall: String,
    override val nativeStrBody: String?,
    override val bannerAd: String,
    override val bannerStrBody: String?,
    override val bannerNews: String,
    override val fullscreenAd: String,
    override val matchCenterTopBanner: String?,
    override val matchCenterBanner: String?,
    override val brandingAd: String?,
    override val postscriptAd: String?,
    override val catfishStickerAd: String?,
) : AdNetworkConfig
