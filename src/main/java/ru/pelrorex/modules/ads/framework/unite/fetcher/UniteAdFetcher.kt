/*
 * Sets the contract between an ad fetcher and its owner. A fetcher is built through Factory from a
 * context, request data and a callback. It is started with fetch and reports back through
 * Callback. Every callback carries the request id that was passed to the fetch that produced it.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher

import android.content.Context
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAd
import ru.pelrorex.modules.ads.framework.nativead.NativeAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting

interface UniteAdFetcher {

    /**
     * In the AdFox implementation, false means nothing was started: either a load is already
     * running or the request has no standard part.
     */
    fun fetch(currentRequestId: Int): Boolean

    fun onDestroy()

    /**
     * In the AdFox implementation, each started fetch ends in exactly one of these calls.
     */
    interface Callback {
        fun onBannerLoaded(bannerAd: BannerAd, requestId: Int)
        fun onNativeAdLoaded(nativeAd: NativeAdItem, requestId: Int)
        fun onCustomNativeAdLoaded(customNativeAd: CustomNativeAd, requestId: Int)
        fun onCustomAdLoaded(customAd: UniteAdItem, requestId: Int)
        fun onAdFailedToLoad(error: Throwable, requestId: Int)
    }

    class RequestData(
        val requestItem: UniteAdRequestItem,
        val specialTargeting: SpecialTargeting,
        val contentUrl: String?,
    )

    interface Factory {
        fun create(
            context: Context,
            requestData: RequestData,
            callback: Callback,
        ): UniteAdFetcher
    }

}
