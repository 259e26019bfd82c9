/*
 * Provides fixed AdSize lists for native and branding requests, and computes adaptive banner sizes
 * from a width converted to dp for inline or anchored placement.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.content.Context
import com.google.android.gms.ads.AdSize
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.extensions.pxToDp

object UniteAdSizeHelper {

    val sizesForNativeSmall: List<AdSize> get() {
        return listOf(
            AdSize.BANNER,
            AdSize.LARGE_BANNER,
        )
    }

    val sizesForNativeBig: List<AdSize> get() {
        return listOf(
            AdSize.BANNER,
            AdSize.LARGE_BANNER,
            AdSize.MEDIUM_RECTANGLE,
            AdSize(336, 280),
        )
    }

    /**
     * The branding size is 518x200, and isBranding recognises it only by that exact width and
     * height.
     */
    val brandingSize: AdSize get() = AdSize(518, 200)

    @JvmStatic
    @JvmOverloads
    fun getSizesForAdaptiveBanner(context: Context, adaptiveBannerType: AdaptiveBannerType, width: Int = -1, padding: Int = -1): Array<AdSize> {
        val adSize = getAdaptiveBannerAdSize(context, adaptiveBannerType, width, padding)
        // The adaptive size comes first and the standard banner follows as a fallback.
        return arrayOf(adSize, AdSize.BANNER)
    }

    @JvmStatic
    fun getAdaptiveBannerAdSize(context: Context, type: AdaptiveBannerType, width: Int, padding: Int): AdSize {
        val widthDp = calculateAdaptiveBannerWidthDp(context, width, padding)
        return when (type) {
            AdaptiveBannerType.INLINE -> AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, widthDp)
            AdaptiveBannerType.ANCHORED -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
        }
    }

    private fun calculateAdaptiveBannerWidthDp(context: Context, width: Int, padding: Int): Int {
        // A negative width means the screen width, and a negative padding means twice the default
        // horizontal margin. For example, a 1080 px screen with a 48 px margin leaves 984 px,
        // which is then converted to dp and truncated.
        val widthPx = (if (width < 0) {
            context.resources.displayMetrics.widthPixels
        } else {
            width
        } - if (padding < 0) {
            context.resources.getDimensionPixelOffset(R.dimen.default_margin_hor) * 2
        } else {
            padding
        })
        return widthPx.pxToDp(context).toInt()
    }

    fun isBranding(adSize: AdSize): Boolean {
        return adSize.width == 518 && adSize.height == 200
    }
}
