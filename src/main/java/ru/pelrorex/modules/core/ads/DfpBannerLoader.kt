/*
 * Loads one anchored adaptive Ad Manager banner and shows it in a layout supplied before or after
 * the load finishes. init must come first and starts the request. displayBanner stores the target
 * views and either places a loaded banner at once or hides the views and sets a waiting flag that
 * the load callback consumes. A failed load hides the views. destroy resets all state, so init
 * must run again before reuse.
 */
package ru.pelrorex.modules.core.ads

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.unitead.AdaptiveBannerType
import ru.pelrorex.modules.core.ads.unitead.UniteAdSizeHelper
import ru.pelrorex.modules.utils.ui.ViewUtils

class DfpBannerLoader {

    private var dfpBanner: AdManagerAdView? = null
    private var bannerView: LinearLayout? = null
    private var bannerContainer: FrameLayout? = null
    private var textAds: TextView? = null
    private var bannerLoaded = false
    private var waitingBannerForDisplay = false


    fun init(context: Context, adUnitId: String, bannersRequest: AdManagerAdRequest) {
        dfpBanner = AdManagerAdView(context).apply {
            this.adUnitId = adUnitId
            val size = UniteAdSizeHelper.getSizesForAdaptiveBanner(context, AdaptiveBannerType.ANCHORED)
            this.setAdSizes(*size)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    bannerLoaded = true
                    if (waitingBannerForDisplay) {
                        placeBannerIntoContainer()
                        waitingBannerForDisplay = false
                    }
                }

                override fun onAdFailedToLoad(e: LoadAdError) {
                    ViewUtils.hide(bannerView, textAds, bannerContainer)
                }
            }
            loadAd(bannersRequest)
        }
    }

    fun displayBanner(bannerView: LinearLayout) {
        this.bannerView = bannerView
        bannerContainer = bannerView.findViewById(R.id.bannerContainer)
        textAds = bannerView.findViewById(R.id.ads)

        if (bannerLoaded) {
            placeBannerIntoContainer()
        } else {
            // The views stay hidden until onAdLoaded places the banner and shows them.
            ViewUtils.hide(this.bannerView, textAds, bannerContainer)
            waitingBannerForDisplay = true
        }
    }

    private fun placeBannerIntoContainer() {
        // Returns early when no container is known, for example after destroy or when the layout
        // has no bannerContainer.
        if (bannerContainer == null) return

        // A banner shown in an earlier displayBanner target must leave its old parent first. Only
        // a FrameLayout parent is cleared, and all its children are removed with it.
        val parent = dfpBanner?.parent
        if (parent != null) {
            if (parent is FrameLayout) {
                parent.removeAllViews()
            }
        }

        ViewUtils.show(bannerView, textAds, bannerContainer)
        bannerContainer?.addView(dfpBanner)
    }

    fun destroy() {
        dfpBanner?.destroy()
        dfpBanner = null
        bannerView = null
        // Detaches the banner from the layout before the references are dropped.
        bannerContainer?.removeAllViews()
        bannerContainer = null
        bannerLoaded = false
        waitingBannerForDisplay = false
    }
}
