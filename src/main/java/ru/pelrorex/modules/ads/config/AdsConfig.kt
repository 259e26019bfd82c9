/*
 * Resolves the ad unit ID for a placement on a given network by choosing that network's config and
 * then reading the field that matches the placement. Every call returns a non-null string; any
 * placement without an ID falls back to a fixed placeholder.
 */
package ru.pelrorex.modules.ads.config

import javax.inject.Inject
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.config.AdNetworkConfig
import ru.pelrorex.modules.core.config.app.AdFoxConfig
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig

class AdsConfig @Inject constructor(
	private val coreRemoteConfig: CoreRemoteConfig,
	private val localeHolder: ILocaleHolder,
	private val googleAdsConfig: GoogleAdsConfig,
	private val adFoxConfig: AdFoxConfig
) {

	/**
	 * Fixed to AdFox; nothing in this class changes it, so callers reading it never see GOOGLE.
	 */
	val network: AdNetwork = AdNetwork.ADFOX

	fun getUnitId(adUnit: AdUnit, network: AdNetwork): String {
		val config: AdNetworkConfig = when (network) {
			AdNetwork.GOOGLE -> googleAdsConfig
			AdNetwork.ADFOX -> adFoxConfig
		}
		// CUSTOM has no ID, and any config field that is null also ends up here. Both resolve to
		// MISSING_AD_UNIT_ID, so a placement with no configured ID gets the placeholder and never
		// null.
		return when (adUnit) {
			AdUnit.BANNER -> config.bannerAd
			AdUnit.BANNER_STR_BODY -> config.bannerStrBody
			AdUnit.BANNER_NEWS -> config.bannerNews
			AdUnit.BANNER_MATCH_CENTER -> config.matchCenterBanner
			AdUnit.BANNER_MATCH_CENTER_TOP -> config.matchCenterTopBanner
			AdUnit.NATIVE_BIG -> config.nativeAdBig
			AdUnit.NATIVE_SMALL -> config.nativeAdSmall
			AdUnit.NATIVE_STR_BODY -> config.nativeStrBody
			AdUnit.FULLSCREEN -> config.fullscreenAd
			AdUnit.BRANDING -> config.brandingAd
			AdUnit.POSTSCRIPT -> config.postscriptAd
			AdUnit.CATFISH_STICKER -> config.catfishStickerAd
			AdUnit.CUSTOM -> null
		} ?: MISSING_AD_UNIT_ID
	}

	companion object {
		private const val MISSING_AD_UNIT_ID = "missing_ad_unit_id"
	}

}
