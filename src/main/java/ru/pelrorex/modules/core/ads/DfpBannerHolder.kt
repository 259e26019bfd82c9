/*
 * Creates and loads its own AdManagerAdView from the item's ad unit id, fixed to the standard
 * banner size. When the ad loads, it is placed into the container and the row expands. When
 * loading fails, the row collapses. The bound flag lets only the first bind request an ad, so
 * rebinding the holder to another item keeps the first banner.
 */
package ru.pelrorex.modules.core.ads

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.utils.ui.animation.AnimUtils
import timber.log.Timber

class DfpBannerHolder(itemView: View): BaseItemHolder<DfpBannerItem>(itemView) {

    private var dfpBanner: AdManagerAdView? = null
    private val bannerView: LinearLayout = itemView.findViewById(R.id.root)
    private val bannerContainer: FrameLayout = itemView.findViewById(R.id.bannerContainer)
    private val request = AdManagerAdRequest.Builder().build()
    private var bound = false

    public override fun bindData(item: DfpBannerItem) {
        if (bound) return

        dfpBanner = AdManagerAdView(itemView.context).apply {
            adUnitId = item.adUnitId
            setAdSizes(AdSize.BANNER)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // addView would throw if the banner were already a child, so the container is
                    // cleared first.
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(dfpBanner!!)
                    AnimUtils.expand(bannerView, 1, null)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Timber.w("Failed to load banner with error $error")
                    AnimUtils.collapse(bannerView, 1, null)
                }
            }
            loadAd(request)
        }
        bound = true
    }
}
