/*
 * Binds a Yandex native ad into the shared native-ad layout that NativeAdHolder provides. The
 * constructor adds one MediaView to the media container and builds a single NativeAdViewBinder
 * over the holder's views. Each bindData call hands that binder to the ad, then sets the feedback
 * and age visibility from the ad's assets.
 */
package ru.pelrorex.modules.core.ads.nativeads.adfox

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder

import ru.pelrorex.modules.core.ads.nativeads.NativeAdHolder

class AdFoxNativeAdHolder(view: View) : NativeAdHolder<AdFoxNativeAdItem>(view) {

    private val media: MediaView
    private val binder: NativeAdViewBinder

    init {
        media = MediaView(view.context)
        mediaContainer.addView(media)

        // The root view must be a NativeAdView, or this cast throws. The binder is built once per
        // holder and reused on every bind, and nativeAge is registered as the sponsored view.
        binder = NativeAdViewBinder.Builder(view as NativeAdView)
            .setAgeView(age)
            .setBodyView(body)
            .setCallToActionView(callToAction)
            .setIconView(icon)
            .setMediaView(media)
            .setSponsoredView(nativeAge)
            .setTitleView(headline)
            .setWarningView(warning)
            .setFeedbackView(feedback)
            .build()
    }

    override fun bindData(item: AdFoxNativeAdItem) {
        item.nativeAd.bindNativeAd(binder)
        // Because feedback is nullable, a layout without a feedback view skips this step.
        feedback?.visibility = if(item.nativeAd.adAssets.isFeedbackAvailable) VISIBLE else GONE

        // A non-blank age asset shows nativeAge and age and hides nativeAgeRestriction. A null or
        // blank age does the reverse.
        val isRestrictiveAge = !item.nativeAd.adAssets.age.isNullOrBlank()
        nativeAge.visibility = if (isRestrictiveAge) VISIBLE else GONE
        age.visibility = if (isRestrictiveAge) VISIBLE else GONE
        nativeAgeRestriction.visibility = if(isRestrictiveAge) GONE else VISIBLE
    }
}
