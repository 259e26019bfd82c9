/*
 * Base list item holding one banner and its ad unit. It exposes the banner's view and can search
 * that view for the inner SDK ad view. The inner view is searched for on first access and cached,
 * and destroy() tears down both the banner and that cached view. The DiffItem methods let list
 * diffing decide whether an ad item is the same one and whether it changed.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdView
import com.my.target.ads.MyTargetView
import com.yandex.mobile.ads.banner.BannerAdView

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.core.ui.util.DiffItem

abstract class AbsBannerAdItem internal constructor(
    private val adUnit: AdUnit,
    val banner: BannerAd?,
    var adReady: Boolean
) : AdItem(), DiffItem<AbsBannerAdItem> {
    private var contentOnlyAdView: View? = null

    val adView: View?
        get() = banner?.view

    val contentOnly: View?
        // Не всегда находит саму view рекламы; в таком случае возвращается null
        get() {
            if (contentOnlyAdView != null) return contentOnlyAdView

            contentOnlyAdView = findAdView()
            return contentOnlyAdView
        }

    private fun findAdView(): View? {
        return findAdView(adView as ViewGroup)
    }

    /**
     * Depth-first search by class name. A child whose class name contains AdView or MyTargetView
     * is returned; otherwise its subtree is searched before moving on to the next sibling.
     */
    private fun findAdView(group: ViewGroup): View? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child.javaClass.name.contains("AdView")) return child
            if (child.javaClass.name.contains("MyTargetView")) return child
            if (child is ViewGroup) findAdView(child)?.let { return it }
        }
        return null
    }

    /**
     * The inner view is destroyed only if contentOnly was read earlier; until then
     * contentOnlyAdView stays null and only the banner is destroyed.
     */
    fun destroy() {
        if (banner != null) banner.destroy()
        if (contentOnlyAdView == null) {
        } else if (contentOnlyAdView is AdView) (contentOnlyAdView as AdView).destroy()
        else if (contentOnlyAdView is BannerAdView) (contentOnlyAdView as BannerAdView).destroy()
        else if (contentOnlyAdView is MyTargetView) (contentOnlyAdView as MyTargetView).destroy()
    }

    override fun areItemsTheSame(newItem: AbsBannerAdItem): Boolean {
        return hashCode() == newItem.hashCode()
    }

    /**
     * Both items must have a non-null view, so an item without a banner view never counts as
     * unchanged.
     */
    override fun areContentsTheSame(newItem: AbsBannerAdItem): Boolean {
        return adUnit == newItem.adUnit && adView != null && newItem.adView != null && adReady == newItem.adReady
    }
}
