/*
 * Exposes a Yandex NativeAd through the NativeAdItem contract, taking the headline and body from
 * the ad's assets.
 */
package ru.pelrorex.modules.core.ads.nativeads.adfox

import com.yandex.mobile.ads.nativeads.NativeAd

import ru.pelrorex.modules.core.ads.nativeads.NativeAdItem

interface AdFoxNativeAdItem: NativeAdItem {

    val nativeAd: NativeAd

    override val headline: String?
        get() = nativeAd.adAssets.title

    override val body: String?
        get() = nativeAd.adAssets.body

    /**
     * Releases nothing, unlike the Google items, which destroy their ad.
     */
    override fun destroy() {
    }
}
