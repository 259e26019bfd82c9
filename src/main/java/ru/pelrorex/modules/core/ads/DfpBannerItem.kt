/*
 * List item that carries an Ad Manager banner view and its ready state for the banner holders.
 * contentOnly searches the banner's view tree depth-first for the first child whose class name
 * contains "AdView" or "MyTargetView", and it caches what it finds. It needs adView to be set when
 * first read. destroy releases the banner and also any cached inner view of a known ad type.
 */
package ru.pelrorex.modules.core.ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.banner.BannerAdView
import ru.pelrorex.modules.core.ui.items.Item

open class DfpBannerItem (
    val adUnitId: String,
    val sizes: Array<out AdSize> = arrayOf(AdSize.BANNER),
    var adView: AdManagerAdView? = null,
    var adReady: Boolean = false
): Item() {

    /**
     * Lets callers pass sizes as varargs, e.g. DfpBannerItem(id, AdSize.BANNER,
     * AdSize.LARGE_BANNER). The ad view starts null and not ready.
     */
    constructor(adUnitId: String, vararg sizes: AdSize) : this(adUnitId, sizes, null, false)

    companion object {
        @JvmField val VIEW_TYPE = DfpBannerAdapterDelegate.VIEW_TYPE
    }

    override val viewType: Int
        get() = VIEW_TYPE

    private var contentOnlyAdView: View? = null
    val contentOnly: View?
        get() {
            // A null result is not cached, so the search repeats on each read until a match
            // appears.
            if (contentOnlyAdView == null) {
                contentOnlyAdView = findAdView()
            }
            return contentOnlyAdView
        }


    private fun findAdView(): View? {
        return findAdView(adView!!)
    }

    private fun findAdView(viewGroup: ViewGroup): View? {
        val count = viewGroup.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = viewGroup.getChildAt(i)
                // The check is on class-name text, so a child whose name contains AdView is
                // returned before its own children are searched.
                if (child.javaClass.name.contains("AdView")) {
                    return child
                } else if (child.javaClass.name.contains("MyTargetView")) {
                    return child
                } else if (child is ViewGroup) {
                    val adView = findAdView(child)
                    if (adView != null) {
                        return adView
                    }
                }
            }
        }
        return null
    }

    fun destroy() {
        adView?.destroy()
        contentOnlyAdView?.run {
            when (this) {
                is AdView -> destroy()
                is BannerAdView -> destroy()
                is MyTargetView -> destroy()
            }
        }
    }
}
