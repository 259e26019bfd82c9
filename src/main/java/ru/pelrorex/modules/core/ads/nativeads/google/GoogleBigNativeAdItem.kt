/*
 * Wraps a Google NativeAd as a list ad item with the type key "native-big".
 */
package ru.pelrorex.modules.core.ads.nativeads.google

import com.google.android.gms.ads.nativead.NativeAd

import ru.pelrorex.modules.ads.framework.unite.item.AdItem

class GoogleBigNativeAdItem(
    override val nativeAd: NativeAd,
    override val divider: Boolean
): AdItem(), GoogleNativeAdItem {

    override val type: String
        get() = "native-big"

    /**
     * Releases the wrapped Google ad. GoogleNativeAdItem supplies no destroy, so each Google item
     * defines its own.
     */
    override fun destroy() {
        nativeAd.destroy()
    }
}
