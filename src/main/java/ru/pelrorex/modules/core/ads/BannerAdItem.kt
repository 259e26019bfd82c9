/*
 * Wraps a banner as a list item and finds the ad network's own view inside the banner's container.
 * contentOnly searches the tree under adView depth-first by class name and caches a hit. destroy
 * releases the banner and any cached network view. adReady is set by whoever loads the banner.
 */
package ru.pelrorex.modules.core.ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.banner.BannerAdView
import ru.pelrorex.modules.core.ads.banner.BannerAd
import ru.pelrorex.modules.core.ads.unitead.AdUnit
import ru.pelrorex.modules.ads.framework.unite.item.AdItem

class BannerAdItem(
    val adUnit: AdUnit,
    banner: BannerAd?,
    var adReady: Boolean
) : AdItem() {

    var banner: BannerAd? = banner
        private set

    /**
     * Cache for contentOnly; it stays null until a search succeeds, so a tree with no match is
     * searched again on every read.
     */
    private var contentOnlyAdView: View? = null

    val adView: View?
        get() = banner?.view

    val contentOnly: View?
        get() {
            if (contentOnlyAdView == null) {
                contentOnlyAdView = findAdView()
            }
            return contentOnlyAdView
        }

    private fun findAdView(): View? {
        // Requires a non-null banner whose view is a ViewGroup, otherwise the cast throws.
        return findAdView(adView as ViewGroup)
    }

    // Depth-first search for the ad network's own view inside the banner container.
    private fun findAdView(viewGroup: ViewGroup): View? {
        var adView: View? = null
        var i = 0
        val n = viewGroup.childCount

        if (n > 0) {
            do {
                adView = viewGroup.getChildAt(i++)

                // Matches by substring, so a BannerAdView also matches here; MyTargetView needs
                // its own check since its name lacks AdView.
                if (adView.javaClass.name.contains("AdView")) {
                    return adView
                } else if (adView.javaClass.name.contains("MyTargetView")) {
                    return adView
                } else if (adView is ViewGroup) {
                    val r = findAdView(adView)
                    if (r != null) {
                        return r
                    }
                }
            } while (i < n)
        }

        return null
    }

    override val viewType: Int
        get() = VIEW_TYPE

    /**
     * The network view is destroyed only if contentOnly was read and found one before this call.
     */
    fun destroy() {
        banner?.destroy()

        contentOnlyAdView?.let {
            when (it) {
                is AdView -> it.destroy()
                is BannerAdView -> it.destroy()
                is MyTargetView -> it.destroy()
            }
        }
    }

    companion object {
        @JvmField
        val VIEW_TYPE = DfpBannerAdapterDelegate.VIEW_TYPE
    }
}
