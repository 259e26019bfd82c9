/*
 * Picks the active ad network from remote config and turns a placement plus a network into an ad
 * unit id. The id comes from the matching network's config object, and a fixed placeholder is
 * returned when that config has no id for the placement.
 */
package ru.pelrorex.modules.core.ads.unitead

import javax.inject.Inject
import ru.pelrorex.modules.core.config.AdNetworkConfig
import ru.pelrorex.modules.core.config.app.AdFoxConfig
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig

class AdsConfig @Inject constructor(
    private val coreRemoteConfig: CoreRemoteConfig,
    private val googleAdsConfig: GoogleAdsConfig,
    private val adFoxConfig: AdFoxConfig,
) {

    /**
     * Read from remote config on every access, so the value can change between calls.
     */
    val network: AdNetwork
        get() = coreRemoteConfig.adNetwork

    /**
     * Both configs are treated as AdNetworkConfig, and one property is read per placement; both
     * when-expressions are exhaustive, so a new enum value needs a new branch here. If the chosen
     * property is null, the result is "missing_ad_unit_id".
     */
    fun getUnitId(adUnit: AdUnit, network: AdNetwork): String = when (network) {
        AdNetwork.GOOGLE -> googleAdsConfig as AdNetworkConfig
        AdNetwork.ADFOX -> adFoxConfig as AdNetworkConfig
    }.run {
        when (adUnit) {
            AdUnit.BANNER -> bannerAd
            AdUnit.BANNER_STR_BODY -> bannerStrBody
            AdUnit.BANNER_MATCH_CENTER -> matchCenterBanner
            AdUnit.BANNER_MATCH_CENTER_TOP -> matchCenterTopBanner
            AdUnit.NATIVE_BIG -> nativeAdBig
            AdUnit.NATIVE_SMALL -> nativeAdSmall
            AdUnit.FULLSCREEN -> fullscreenAd
            AdUnit.BRANDING -> brandingAd
            AdUnit.POSTSCRIPT -> postscriptAd
        }
    } ?: "missing_ad_unit_id"
}
