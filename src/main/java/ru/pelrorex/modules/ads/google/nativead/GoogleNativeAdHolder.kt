/*
 * Binds a Google NativeAd into a recycled NativeAdView row. The base holder's views are filled
 * from the ad and shown or hidden by whether each asset exists, and the age and warning labels
 * depend on whether the ad came through Yandex mediation. Finally the views are registered with
 * the NativeAdView and the ad is attached, so the SDK links those views to the ad.
 */
package ru.pelrorex.modules.ads.google.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import ru.pelrorex.modules.ads.framework.nativead.NativeAdHolder
import ru.pelrorex.modules.ads.util.AdsUtils

class GoogleNativeAdHolder(view: View) : NativeAdHolder<GoogleNativeAdItem>(view) {

    /**
     * One MediaView per holder, added to the container once in init and reused across binds.
     */
    private val media = MediaView(view.context)

    init {
        mediaContainer.addView(media)
        // The price view is hidden once here and never shown by bindData.
        price?.visibility = View.GONE
    }

    override fun bindData(item: GoogleNativeAdItem) {
        val view = itemView as NativeAdView
        val nativeAd = item.nativeAd

        headline.text = nativeAd.headline
        headline.visibility = View.VISIBLE

        body.text = nativeAd.body
        body.visibility = View.VISIBLE

        feedback?.visibility = View.GONE

        // Cleared first so a recycled row never keeps the previous ad's icon.
        icon.setImageDrawable(null)
        if (nativeAd.icon != null) {
            icon.setImageDrawable(nativeAd.icon!!.drawable)
            icon.visibility = View.VISIBLE
        } else
            icon.visibility = View.GONE

        if (!nativeAd.callToAction.isNullOrBlank()) {
            callToAction.text = nativeAd.callToAction
            callToAction.visibility = View.VISIBLE
        } else
            callToAction.visibility = View.INVISIBLE

        if (!nativeAd.advertiser.isNullOrBlank()) {
            advertiser.text = nativeAd.advertiser
            advertiser.visibility = View.VISIBLE
        } else
            advertiser.visibility = View.GONE

        // For Yandex-mediated ads the warning and age come from extras: a non-blank "age" extra
        // shows nativeAge and age and hides nativeAgeRestriction, while a missing or blank one
        // does the reverse.
        if (AdsUtils.isYandexMediation(nativeAd)) {
            warning.isVisible = !nativeAd.extras.getString("warning").isNullOrBlank()
            val age = nativeAd.extras.getString("age")
            if (!age.isNullOrBlank()) {
                nativeAgeRestriction.isVisible = false
                nativeAge.isVisible = true
                this.age.isVisible = true
            } else {
                nativeAgeRestriction.isVisible = true
                nativeAge.isVisible = false
                this.age.isVisible = false
            }
        } else {
            warning.isVisible = false
            nativeAgeRestriction.isVisible = true
            nativeAge.isVisible = false
            age.isVisible = false
        }

        // Fit media images inside the view instead of cropping them
        media.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {

            // Applies only to images the MediaView adds after this listener is set on the current
            // bind.
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ImageView)
                    child.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })

        view.run {
            headlineView = headline
            bodyView = body
            iconView = icon
            mediaView = media
            callToActionView = callToAction
            advertiserView = advertiser
            // Asset views are registered before setNativeAd, which attaches the ad to this view.
            setNativeAd(nativeAd)
            visibility = View.VISIBLE
            with(layoutParams) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams applies the MATCH_PARENT width and WRAP_CONTENT height;
                // changing the object's fields alone does not request a new layout.
                layoutParams = this
            }
        }
    }
}
