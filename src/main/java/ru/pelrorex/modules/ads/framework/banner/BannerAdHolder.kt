/*
 * Renders a BannerAdItem in a list row. When the ad is ready and has a view, the row wraps its
 * content and the banner view is moved into the container; otherwise the row is set to one pixel
 * high. Branding banners are scaled horizontally and widened to at least the screen width with no
 * top margin, while other banners fill the width and keep the layout's top margin. Attach and
 * detach calls from the adapter delegate resume and pause the banner of the last bound item.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.utils.ui.ViewUtils

class BannerAdHolder(itemView: View) : BaseItemHolder<BannerAdItem>(itemView) {
    /**
     * item is lateinit, so bindData must run before the attach or detach callbacks.
     */
    private lateinit var item: BannerAdItem
    private val root = itemView.findViewById<ViewGroup>(R.id.root)
    private val bannerContainer = itemView.findViewById<FrameLayout>(R.id.bannerContainer)
    private val ageRestriction = itemView.findViewById<TextView>(R.id.ads)

    /**
     * Read once from the inflated layout, so non-branding binds can restore the margin that
     * branding binds set to zero.
     */
    private val defaultContainerTopMargin = (bannerContainer.layoutParams as LinearLayout.LayoutParams).topMargin
    override fun bindData(item: BannerAdItem) {
        this.item = item
        if (item.adReady && item.adView != null) {
            val lp = root.layoutParams as RecyclerView.LayoutParams
            lp.height = WRAP_CONTENT
            root.layoutParams = lp
            if (bannerContainer.childCount > 0) bannerContainer.removeAllViews()

            // ---
            // содержимое контейнера не контролируется, попробуем очистить контейнер
            var adView = item.contentOnly
            if (adView == null) adView = item.adView
            // A view can have only one parent, and addView throws if it already has one, so the ad
            // view is first removed from whatever container held it before.
            val adViewParent = adView?.parent
            if (adViewParent is ViewGroup) adViewParent.removeView(adView)
            // ---
            bannerContainer.addView(adView)
            val banner = item.banner
            val layoutParams = bannerContainer.layoutParams as LinearLayout.LayoutParams
            if (banner != null && banner.isBranding && adView != null) {
                adView.measure(UNSPECIFIED, UNSPECIFIED)
                // Example: a measured height of 100 and width of 400 gives scaleX = 100 * 2.072 /
                // 400 = 0.518.
                adView.scaleX = adView.measuredHeight * BRANDING_ASPECT_RATIO / adView.measuredWidth
                layoutParams.width = max(adView.measuredWidth, ViewUtils.getScreenSize(itemView.context).x)
                layoutParams.topMargin = 0
            } else {
                adView?.scaleX = 1f
                layoutParams.width =
                    MATCH_PARENT
                layoutParams.topMargin = defaultContainerTopMargin
            }
            bannerContainer.layoutParams = layoutParams
            // The age-restriction label is shown only for a banner from a network other than
            // ADFOX; it is hidden when there is no banner.
            ageRestriction?.isVisible =
                banner != null && banner.adNetwork != AdNetwork.ADFOX
        } else {
            val lp = root.layoutParams as RecyclerView.LayoutParams
            lp.height = 1
            root.layoutParams = lp
        }
    }

    fun onViewDetachedFromWindow() {
        item.banner?.pause()
    }

    fun onViewAttachedToWindow() {
        item.banner?.resume()
    }

    companion object {
        private const val BRANDING_ASPECT_RATIO = 2.072f
    }
}
