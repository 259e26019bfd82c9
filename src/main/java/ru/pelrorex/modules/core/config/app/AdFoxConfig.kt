/*
 * Holds the AdNetworkConfig ad unit identifiers as constructor properties and returns them
 * unchanged; the parameter order differs from the interface's, so callers passing values by
 * position must follow the constructor.
 */
package ru.pelrorex.modules.core.config.app

import ru.pelrorex.modules.core.config.AdNetworkConfig

class AdFoxConfig(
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
    override val catfishStickerAd: String?
) : AdNetworkConfig
