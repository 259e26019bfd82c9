/*
 * Big-format Google native ad list item; destroy releases the wrapped NativeAd and type reports
 * "native-big".
 */
package ru.pelrorex.modules.ads.google.nativead

import com.google.android.gms.ads.nativead.NativeAd
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class GoogleBigNativeAdItem(
    override val nativeAd: NativeAd,
    override val adUnit: AdUnit,
    override val divider: Boolean
) : GoogleNativeAdItem() {

    override fun destroy() = nativeAd.destroy()

    override val type: String get() = "native-big"
}
