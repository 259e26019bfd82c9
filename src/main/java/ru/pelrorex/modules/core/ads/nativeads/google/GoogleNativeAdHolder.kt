/*
 * Fills the shared native-ad layout from a Google NativeAd by setting text, icon and visibility
 * directly, then registers the views with the NativeAdView and attaches the ad. Each holder
 * creates one MediaView and places it in the media container. On each bind, a hierarchy listener
 * on that MediaView stretches any VideoView child to fill it once the child is attached. The
 * warning and age views depend on whether AdsUtils reports the ad as served through Yandex
 * mediation; if so, their state comes from the ad's extras bundle.
 */
package ru.pelrorex.modules.core.ads.nativeads.google

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.OnAttachStateChangeListener
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.OnHierarchyChangeListener
import android.widget.VideoView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import ru.pelrorex.modules.core.ads.nativeads.NativeAdHolder
import ru.pelrorex.modules.ads.util.AdsUtils

class GoogleNativeAdHolder constructor(
    view: View
) : NativeAdHolder<GoogleNativeAdItem>(view) {

    private val media: MediaView

    init {
        // This MediaView is created once per holder, reused across binds and registered with the
        // NativeAdView again on every bind.
        media = MediaView(view.context)
        mediaContainer.addView(media)
    }

    override fun bindData(item: GoogleNativeAdItem) {
        val nativeAdView = itemView as NativeAdView
        val nativeAd = item.nativeAd
        headline.text = nativeAd.headline
        headline.visibility = VISIBLE

        body.text = nativeAd.body
        body.visibility = VISIBLE

        feedback?.visibility = GONE

        // The icon is cleared first so a recycled holder never keeps the previous ad's icon.
        icon.setImageDrawable(null)

        if (nativeAd.icon != null) {
            icon.setImageDrawable(nativeAd.icon!!.drawable)
            icon.visibility = VISIBLE
        } else {
            icon.visibility = GONE
        }
        if (!nativeAd.callToAction.isNullOrBlank()) {
            callToAction.text = nativeAd.callToAction
            callToAction.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad lacks a call to action.
            callToAction.visibility = INVISIBLE
        }
        if (!nativeAd.advertiser.isNullOrBlank()) {
            advertiser.text = nativeAd.advertiser
            advertiser.visibility = VISIBLE
        } else {
            advertiser.visibility = GONE
        }

        val yandexMediation = AdsUtils.isYandexMediation(nativeAd)
        if (yandexMediation) {
            // The extras keys "warning" and "age" are read as strings, and a missing key or a
            // blank value counts as absent.
            val hasWarning = !nativeAd.extras.getString("warning").isNullOrBlank()
            warning.visibility = if (hasWarning) VISIBLE else GONE

            val hasAge = !nativeAd.extras.getString("age").isNullOrBlank()
            // A non-blank age shows nativeAge and age and hides nativeAgeRestriction. Without one,
            // only nativeAgeRestriction shows.
            if(hasAge) {
                nativeAgeRestriction.visibility = GONE
                nativeAge.visibility = VISIBLE
                age.visibility = VISIBLE
            } else {
                nativeAgeRestriction.visibility = VISIBLE
                nativeAge.visibility = GONE
                age.visibility = GONE
            }
        } else {
            // Ads that are not mediated through Yandex always show nativeAgeRestriction and hide
            // the warning and both age views.
            warning.visibility = GONE
            nativeAgeRestriction.visibility = VISIBLE
            nativeAge.visibility = GONE
            age.visibility = GONE
        }

        // Stretches video children of the media view once they are attached
        media.setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            // Each bind replaces the media view's single hierarchy listener. Every child added
            // after that gets its own attach listener.
            override fun onChildViewAdded(parent: View, child: View) {
                val attachListener = object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        (child as? VideoView)?.let {
                            it.layoutParams.width = LayoutParams.MATCH_PARENT
                            it.layoutParams.height = LayoutParams.MATCH_PARENT
                            it.requestLayout()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                }
                child.addOnAttachStateChangeListener(attachListener)
            }

            override fun onChildViewRemoved(parent: View, child: View) {}
        })

        // The asset views are registered before setNativeAd, so the ad is attached with its views
        // already mapped. Only these six are registered; the warning and age views are not.
        with(itemView as NativeAdView) {
            headlineView = headline
            bodyView = body
            iconView = icon
            mediaView = media
            callToActionView = callToAction
            advertiserView = this@GoogleNativeAdHolder.advertiser
            setNativeAd(nativeAd)
            visibility = VISIBLE
            // Assigning the params back makes the view apply full width and content height.
            val params = layoutParams
            params.width = LayoutParams.MATCH_PARENT
            params.height = LayoutParams.WRAP_CONTENT
            this.layoutParams = params
        }
    }
}
