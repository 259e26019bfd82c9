/*
 * Base for the Google native list items: headline and body are read live from the NativeAd that
 * each subclass supplies.
 */
package ru.pelrorex.modules.ads.google.nativead

import com.google.android.gms.ads.nativead.NativeAd
import ru.pelrorex.modules.ads.framework.nativead.NativeAdItem
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

abstract class GoogleNativeAdItem : NativeAdItem() {

    private val adNetwork: AdNetwork = AdNetwork.GOOGLE

    override val headline: String? get() = nativeAd.headline
    override val body: String? get() = nativeAd.body

    abstract val nativeAd: NativeAd
}
