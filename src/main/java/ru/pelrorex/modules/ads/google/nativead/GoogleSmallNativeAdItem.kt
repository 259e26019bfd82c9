/*
 * Small-format Google native ad list item; destroy releases the wrapped NativeAd and type reports
 * "native-mini".
 */
package ru.pelrorex.modules.ads.google.nativead

import com.google.android.gms.ads.nativead.NativeAd
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class GoogleSmallNativeAdItem(
    override val nativeAd: NativeAd,
    override val adUnit: AdUnit,
    override val divider: Boolean
) : GoogleNativeAdItem() {

    override fun destroy() = nativeAd.destroy()

    override val type: String get() = "native-mini"
}
