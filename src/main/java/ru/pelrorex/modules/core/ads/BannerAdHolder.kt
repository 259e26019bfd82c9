/*
 * Binds a DfpBannerItem into a recycler row. When the item holds a ready ad view, the row wraps
 * its content and the ad view, or its inner contentOnly view, is moved into the banner container.
 * Otherwise the row shrinks to a height of 1. Branding-sized ads get their measured natural width
 * and no top margin, while other sizes fill the width with the layout's original margin.
 */
package ru.pelrorex.modules.core.ads

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.unitead.UniteAdSizeHelper
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder

class BannerAdHolder(itemView: View) : BaseItemHolder<DfpBannerItem>(itemView) {

    private val root: ViewGroup = itemView.findViewById(R.id.root)
    private val bannerContainer: FrameLayout = itemView.findViewById(R.id.bannerContainer)
    /**
     * Read once from the inflated layout, so a recycled row can restore it after a branding ad has
     * set the margin to 0.
     */
    private val defaultContainerTopMargin: Int = (bannerContainer.layoutParams as LinearLayout.LayoutParams).topMargin

    public override fun bindData(item: DfpBannerItem) {
        if (item.adReady && item.adView != null) {
            (root.layoutParams as RecyclerView.LayoutParams).apply {
                height = RecyclerView.LayoutParams.WRAP_CONTENT
                root.layoutParams = this
            }
            if (bannerContainer.childCount > 0) {
                bannerContainer.removeAllViews()
            }
            // When contentOnly finds no matching child, the whole ad view is used.
            val adView = item.contentOnly ?: item.adView
            // remove from old parent before we add it to us
            with(adView?.parent as? ViewGroup) {
                this?.run { removeView(adView) }
            }

            bannerContainer.addView(adView!!)
            (bannerContainer.layoutParams as LinearLayout.LayoutParams).apply {
                if (
                    UniteAdSizeHelper.isBranding(item.adView!!.adSize)
                ) {
                    // UNSPECIFIED lets the ad report its own size, which then becomes the
                    // container width.
                    adView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    width = adView!!.measuredWidth
                    topMargin = 0
                } else {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    topMargin = defaultContainerTopMargin
                }
                bannerContainer.layoutParams = this
            }
        } else {
            (root.layoutParams as RecyclerView.LayoutParams).apply {
                height = 1
                root.layoutParams = this
            }
        }
    }
}
