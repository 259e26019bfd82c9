/*
 * A BannerAdItem that reports the strbody delegate's view type, so that delegate renders it.
 */
package ru.pelrorex.modules.ads.framework.banner

import ru.pelrorex.modules.ads.framework.unite.AdUnit

class StrBannerAdItem(adUnit: AdUnit, ad: BannerAd, adReady: Boolean) : BannerAdItem(adUnit, ad, adReady) {

    override val viewType: Int get() = StrBannerAdAdapterDelegate.VIEW_TYPE

    companion object
}
