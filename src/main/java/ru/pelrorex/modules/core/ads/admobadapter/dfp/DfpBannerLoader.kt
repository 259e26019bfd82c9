/*
 * Loads one Google Publisher banner when init is called and shows it inside a layout passed to
 * displayBanner, whichever of the two happens first. The ad listener and displayBanner share two
 * flags. If the ad loads before the layout is given, bannerLoaded lets displayBanner place it at
 * once. If the layout comes first, waitingBannerForDisplay makes onAdLoaded place it later.
 * destroy drops the ad view and all view references and resets both flags.
 */
package ru.pelrorex.modules.core.ads.admobadapter.dfp

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.BannerLoader
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.Views

class DfpBannerLoader : BannerLoader {

    private var dfpBanner: PublisherAdView? = null

    private var bannerContainer: FrameLayout? = null
    private var bannerView: LinearLayout? = null
    private var textAds: TextView? = null
    private var bannerLoaded = false
    /**
     * Set only when displayBanner ran before the ad loaded, and cleared once onAdLoaded places the
     * banner.
     */
    private var waitingBannerForDisplay = false

    override fun init(context: Context, adUnitId: String) {
        val adRequest = PublisherAdRequest.Builder().build()
        dfpBanner = PublisherAdView(context)
        dfpBanner!!.adUnitId = adUnitId
        dfpBanner!!.setAdSizes(AdSize.BANNER)
        dfpBanner!!.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerLoaded = true
                if (waitingBannerForDisplay) {
                    placeBannerIntoContainer()
                    waitingBannerForDisplay = false
                }
            }

            // A failed load hides the same three views that displayBanner hides while it waits.
            override fun onAdFailedToLoad(errorCode: Int) = ViewUtils.hide(bannerView, textAds, bannerContainer)
        }
        dfpBanner!!.loadAd(adRequest)
    }

    override fun destroy() {
        dfpBanner?.destroy()
        dfpBanner = null
        bannerView = null
        bannerContainer?.removeAllViews()
        bannerContainer = null
        bannerLoaded = false
        waitingBannerForDisplay = false
    }

    /**
     * The given layout must contain R.id.banner_container and R.id.ads, or both lookups feed nulls
     * into the show and hide calls.
     */
    override fun displayBanner(bannerView: LinearLayout) {
        this.bannerView = bannerView
        bannerContainer = Views.find(bannerView, R.id.banner_container)
        textAds = Views.find(bannerView, R.id.ads)
        if (bannerLoaded) {
            placeBannerIntoContainer()
        } else {
            ViewUtils.hide(this.bannerView, textAds, bannerContainer)
            waitingBannerForDisplay = true
        }
    }

    private fun placeBannerIntoContainer() {
        // Without a container, a call from onAdLoaded does nothing, and the ad stays unshown until
        // displayBanner is called.
        if (bannerContainer == null) return
        val parent = dfpBanner?.parent
        // An Android view can have only one parent, so the banner is detached from an earlier
        // container before it is added again. Any other views in that old container are removed
        // with it.
        if (parent is FrameLayout) {
            parent.removeAllViews()
        }

        ViewUtils.show(bannerView, textAds, bannerContainer)
        bannerContainer?.addView(dfpBanner)
    }
}
