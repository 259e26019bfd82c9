/*
 * Exposes a Google NativeAd through the NativeAdItem contract, reading the headline and body
 * directly from the ad. Destroy is left to the implementing classes.
 */
package ru.pelrorex.modules.core.ads.nativeads.google

import com.google.android.gms.ads.nativead.NativeAd

import ru.pelrorex.modules.core.ads.nativeads.NativeAdItem

interface GoogleNativeAdItem: NativeAdItem {

    val nativeAd: NativeAd

    override val headline: String?
        get() = nativeAd.headline

    override val body: String?
        get() = nativeAd.body

}
