/*
 * Holds a loaded Yandex native ad plus display options for the big row; all shared state and
 * accessors come from AdFoxNativeAdItem, and its type string is native-big.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import com.yandex.mobile.ads.nativeads.NativeAd
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class AdFoxBigNativeAdItem(
    override val nativeAd: NativeAd,
    override val adUnit: AdUnit,
    override val divider: Boolean,
    override val customLogo: String?,
    override val customCtaText: String?,
    override val bannerId: String?,
    override val isDirectAd: Boolean,
) : AdFoxNativeAdItem() {

    override val type: String get() = "native-big"
}
