/*
 * Small-layout counterpart of AdFoxBigNativeAdItem with identical fields; the small delegate
 * matches it by class, and its type string is native-mini.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import com.yandex.mobile.ads.nativeads.NativeAd
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class AdFoxSmallNativeAdItem(
    override val nativeAd: NativeAd,
    override val adUnit: AdUnit,
    override val divider: Boolean,
    override val customLogo: String?,
    override val customCtaText: String?,
    override val bannerId: String?,
    override val isDirectAd: Boolean,
) : AdFoxNativeAdItem() {

    override val type: String get() = "native-mini"
}
