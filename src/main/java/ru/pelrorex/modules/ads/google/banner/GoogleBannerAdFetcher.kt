/*
 * Builds and starts Google Ad Manager banner loads for framework ad units. Each fetcher comes from
 * the assisted factory with a context and targeting, turns the targeting into one ad request up
 * front and reuses it for every load. loadBanner picks the unit's allowed sizes, optionally puts
 * an adaptive size first, wires a listener that forwards results to the caller's callbacks, and
 * returns the wrapped ad before loading finishes.
 */
package ru.pelrorex.modules.ads.google.banner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import androidx.annotation.Px
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.banner.AdaptiveBannerType
import ru.pelrorex.modules.ads.framework.banner.AdaptiveData
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdFetcher
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.google.GoogleAdsUtils
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.extensions.pxToDp

class GoogleBannerAdFetcher @AssistedInject constructor(@Assisted private val context: Context,
                            @Assisted specialTargeting: SpecialTargeting,
                            private val adsConfig: AdsConfig
) : BannerAdFetcher {

    /**
     * Built once per fetcher, so every banner from this instance shares the same targeting.
     */
    private val request: AdManagerAdRequest = GoogleAdsUtils.getAdRequestBuilder(specialTargeting).build()

    /**
     * Returns immediately; the outcome arrives later through the callbacks, and successCallback
     * receives the same object this method returns.
     */
    override fun loadBanner(adUnit: AdUnit,
                            scrollData: AdaptiveData?,
                            successCallback: BannerAdLoader.OnBannerLoaded,
                            failureCallback: BannerAdLoader.OnBannerFailedToLoaded
    ): BannerAd {
        val unitId = adsConfig.getUnitId(adUnit, AdNetwork.GOOGLE)
        // Throws for units with no banner sizes, before any view is created.
        val sizes = getSizes(context, adUnit, scrollData)
        val view = AdManagerAdView(context)
        view.adUnitId = unitId
        view.setAdSizes(*sizes.toTypedArray())
        // Wrapped before the listener is set so onAdLoaded can hand back this very object.
        val ad = GoogleBannerAd(view, adUnit)
        view.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                failureCallback.onBannerFailedToLoad(AdLoadException(error.message))
            }

            override fun onAdLoaded() {
                successCallback.onBannerLoaded(ad)
            }
        }
        // The listener is attached above before loading starts, so no load result is missed.
        view.loadAd(request)
        return ad
    }

    @AssistedFactory
    interface Factory : BannerAdFetcher.Factory {
        override fun create(context: Context, specialTargeting: SpecialTargeting): GoogleBannerAdFetcher
    }

    companion object {
        /**
         * Fixed size lists per unit; brandingSizes leads with 518x200, the size GoogleBannerAd
         * checks to flag a branding banner.
         */
        private val bannerSizes = listOf(AdSize.BANNER)
        private val nativeSmallSizes = listOf(AdSize.BANNER, AdSize.LARGE_BANNER)
        private val nativeBigSizes = listOf(AdSize.BANNER, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize(336, 280))
        private val bannerStrBodySizes = listOf(AdSize(336, 280), AdSize.MEDIUM_RECTANGLE)
        private val brandingSizes = listOf(AdSize(518, 200), AdSize.BANNER)

        /**
         * Maps the unit to its fixed size list and, when adaptive data is given, puts the adaptive
         * size first; for example NATIVE_SMALL with data yields [adaptive, BANNER, LARGE_BANNER],
         * and without data just the two fixed sizes.
         */
        fun getSizes(context: Context,
                     adUnit: AdUnit,
                     data: AdaptiveData?
        ): List<AdSize> = buildList {
            addAll(
                when (adUnit) {
                    AdUnit.BANNER,
                    AdUnit.BANNER_MATCH_CENTER,
                    AdUnit.BANNER_MATCH_CENTER_TOP,
                    AdUnit.BANNER_NEWS -> bannerSizes
                    AdUnit.BANNER_STR_BODY -> bannerStrBodySizes
                    AdUnit.NATIVE_SMALL -> nativeSmallSizes
                    AdUnit.NATIVE_STR_BODY,
                    AdUnit.NATIVE_BIG -> nativeBigSizes
                    AdUnit.BRANDING -> brandingSizes
                    // These units have no banner sizes here; error throws IllegalStateException.
                    AdUnit.FULLSCREEN,
                    AdUnit.POSTSCRIPT,
                    AdUnit.CATFISH_STICKER,
                    AdUnit.CUSTOM -> error("Unsupported AdUnit")
                }
            )

            data?.let {
                val adaptiveSize = getAdaptiveBannerAdSize(context,
                    it.type,
                    it.width,
                    it.padding
                )
                // Index 0 places the adaptive size ahead of the fixed ones in the list passed to
                // setAdSizes.
                add(0, adaptiveSize)
            }

        }

        /**
         * Converts the available width to dp and asks the SDK for an inline or anchored adaptive
         * size for the current orientation.
         */
        private fun getAdaptiveBannerAdSize(context: Context,
                                            type: AdaptiveBannerType,
                                            fullWidth: Int,
                                            internalVerticalPadding: Int
        ): AdSize {
            val adWidth = calculateAdaptiveBannerWidthDp(
                context,
                fullWidth,
                internalVerticalPadding
            )
            return when (type) {
                AdaptiveBannerType.INLINE -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth)
                AdaptiveBannerType.STICKY -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            }
        }

        private fun calculateAdaptiveBannerWidthDp(context: Context,
                                                   fullWidth: Int,
                                                   internalVerticalPadding: Int
        ): Int {
            // Negative values mean unset: width falls back to the screen width in pixels, padding
            // to twice default_margin_hor.
            @Px val width = if (fullWidth < 0) {
                context.resources.displayMetrics.widthPixels
            } else {
                fullWidth
            }
            @Px val padding = if (internalVerticalPadding < 0) {
                2 * context.resources.getDimensionPixelOffset(R.dimen.default_margin_hor)
            } else {
                internalVerticalPadding
            }
            // Both operands are pixels; for example 1080 width and 40 padding give 1040 px, which
            // is converted to dp and truncated to Int.
            return (width - padding).pxToDp(context).toInt()
        }
    }

}
