/*
 * Declares the ad unit identifiers that one ad network supplies; required units are non-null
 * strings, while optional units are nullable and may be absent.
 */
package ru.pelrorex.modules.core.config

interface AdNetworkConfig {
    val nativeAdBig: String
    val nativeAdSmall: String
    val nativeStrBody: String?
    val bannerNews: String
    val bannerAd: String
    val bannerStrBody: String?
    val fullscreenAd: String
    val matchCenterTopBanner: String?
    val matchCenterBanner: String?
    val brandingAd: String?
    val postscriptAd: String?
    val catfishStickerAd: String?
}
