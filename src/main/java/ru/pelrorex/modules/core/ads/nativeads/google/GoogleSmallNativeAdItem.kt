/*
 * Wraps a Google NativeAd as a list ad item with the type key "native-mini".
 */
package ru.pelrorex.modules.core.ads.nativeads.google

import com.google.android.gms.ads.nativead.NativeAd

import ru.pelrorex.modules.ads.framework.unite.item.AdItem

class GoogleSmallNativeAdItem(
    override val nativeAd: NativeAd,
    override val divider: Boolean
): AdItem(), GoogleNativeAdItem {

    override val type: String
        get() = "native-mini"

    /**
     * Releases the wrapped Google ad, the same as GoogleBigNativeAdItem does.
     */
    override fun destroy() {
        nativeAd.destroy()
    }
}
