/*
 * Binds an AdFox item's Yandex native ad into a recycled list row and reports its clicks and
 * impressions to analytics. The constructor injects dependencies, attaches a MediaView and builds
 * one NativeAdViewBinder over the row's views, and each bindData call reuses that binder for the
 * current item. One AdEventListener per holder reads the lateinit item field, so events are
 * attributed to whichever item was bound last. Closing an ad sets the item's closed flag, which
 * bindData later turns into a zero-height row.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import javax.inject.Inject
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.ads.framework.nativead.NativeAdHolder
import ru.pelrorex.modules.ads.ui.AdFoxRatingView
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.AgePolicyProvider
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class AdFoxNativeAdHolder(view: View) : NativeAdHolder<AdFoxNativeAdItem>(view) {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var agePolicyProvider: AgePolicyProvider
    private val binder: NativeAdViewBinder
    private val rating = itemView.findViewById<AdFoxRatingView>(R.id.adfox_rating_view)
    private val media = MediaView(view.context)
    private val adEventListener = AdEventListener()
    private lateinit var item: AdFoxNativeAdItem

    init {
        // Injection runs first because bindData and the event listener use the fields it fills.
        inject()
        mediaContainer.addView(media)
        price?.visibility = View.VISIBLE
        warning.visibility = View.VISIBLE
        // The cast requires the root of every inflated layout to be a NativeAdView; otherwise
        // construction throws ClassCastException.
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
            .setDomainView(advertiser)
            .setPriceView(price)
            .setRatingView(rating)
            .setFaviconView(favIcon)
            .build()
    }

    override fun bindData(item: AdFoxNativeAdItem) {
        this.item = item
        val params = itemView.layoutParams
        // Closed items keep their slot in the list but with zero height, so a rebind after
        // closeNativeAd does not bring the ad back.
        params.height = if (item.closed) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        itemView.layoutParams = params
        if (!item.closed) {
            // The listener is attached before bindNativeAd so this holder receives the callbacks
            // for the item just stored.
            item.nativeAd.setNativeAdEventListener(adEventListener)
            item.nativeAd.bindNativeAd(binder)
            feedback?.visibility = if (item.nativeAd.adAssets.isFeedbackAvailable) View.VISIBLE else View.GONE
            this.nativeAge.visibility = View.VISIBLE
            age.visibility = View.VISIBLE
            nativeAgeRestriction.visibility = View.GONE
            // The checks from here run after bindNativeAd and overwrite what it filled in: a
            // direct ad with no age shows the standard age, so a value of 16 shows as 16+.
            if (item.isDirectAd && item.nativeAd.adAssets.age.isNullOrBlank()) {
                age.text = "${agePolicyProvider.getStandardAdAge()}+"
            }
            if (item.nativeAd.adAssets.sponsored.isNullOrBlank()) {
                this.nativeAge.text = itemView.context.resources.getString(R.string.flag_advert)
            }
            if (!item.customLogo.isNullOrEmpty()) {
                // Clearing first keeps a previously shown icon from staying visible while the
                // custom logo loads.
                icon.setImageDrawable(null)
                icon.visibility = View.VISIBLE
                imageLoader.load(url = item.customLogo!!, imageView = icon)
            }
            if (!item.customCtaText.isNullOrEmpty()) {
                callToAction.text = item.customCtaText
                callToAction.visibility = View.VISIBLE
                // The forwarding listener is installed only when the button has none, so a
                // listener already on it is kept.
                if (!callToAction.hasOnClickListeners()) {
                    callToAction.setOnClickListener(customCtaClickListener)
                }
            }
        } else {
            // A closed item's ad is detached so its callbacks stop reaching this holder's shared
            // listener.
            item.nativeAd.setNativeAdEventListener(null)
        }
    }

    /**
     * Requires the context to be an Activity whose Application implements InjectorProvider;
     * anything else throws ClassCastException.
     */
    private fun inject() {
        ((itemView.context as Activity).application as InjectorProvider).injector.component<AdsComponent>().inject(this)
    }

    /**
     * Built once per holder on first use, without synchronization, so it must be used from only
     * one thread.
     */
    private val customCtaClickListener by lazy(LazyThreadSafetyMode.NONE) {
        View.OnClickListener {
            // Routes the custom button's click to the headline, which the binder registered as the
            // title view, so it is handled as a click on the title.
            headline.performClick()
        }
    }

    inner class AdEventListener : ClosableNativeAdEventListener {

        var lastClickTime: Long = 0

        override fun onAdClicked() {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks arriving within 50 ms
            if (currentTimeMillis - lastClickTime > 50) {
                analytics.track(AdsEvents.Click(item))
                // Only tracked clicks move lastClickTime: with clicks at 1000, 1030 and 1060 ms,
                // the second is dropped (30 ms gap) and the third is tracked (60 ms gap).
                lastClickTime = currentTimeMillis
            }
        }

        override fun onLeftApplication() {

        }

        override fun onReturnedToApplication() {

        }

        override fun onImpression(impressionData: ImpressionData?) {
            // The raw impression data is passed on as null when the SDK supplies none.
            analytics.track(AdsEvents.Impression(item, impressionData?.rawData))
        }

        override fun closeNativeAd() {
            item.closed = true
            // Setting closed before collapsing means a rebind during or after the animation keeps
            // the row at zero height.
            AnimUtils.collapse(itemView, 0)
        }
    }
}
