package ru.pelrorex.modules.ads.adfox.nativead

import com.yandex.mobile.ads.nativeads.NativeAd
import ru.pelrorex.modules.ads.framework.unite.AdUnit

/**
 * Small-layout native ad item, same fields as the big item, tagged "native-mini".
 */
class AdFoxSmallNativeAdItem(
    override val nativeAd: NativeAd,
    private val adUnit: AdUnit,
    private val divider: Boolean,
    override val customLogo: String?,
    override val customCtaText: String?,
    override val bannerId: String?,
    override val isDirectAd: Boolean,
) : AdFoxNativeAdItem() {

    override fun getAdUnit(): AdUnit = adUnit

    override fun getDivider(): Boolean = divider

    override fun getType(): String = "native-mini"
}
