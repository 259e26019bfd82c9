/*
 * Wraps a Yandex NativeAd as a list ad item with the type key "native-mini", the small counterpart
 * of AdFoxBigNativeAdItem.
 */
package ru.pelrorex.modules.core.ads.nativeads.adfox

import com.yandex.mobile.ads.nativeads.NativeAd

import ru.pelrorex.modules.ads.framework.unite.item.AdItem

class AdFoxSmallNativeAdItem(
    override val nativeAd: NativeAd,
    override val divider: Boolean
): AdItem(), AdFoxNativeAdItem {

    override val type: String
        get() = "native-mini"
}
