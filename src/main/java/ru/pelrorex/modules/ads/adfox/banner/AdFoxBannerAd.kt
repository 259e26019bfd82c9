/*
 * Wraps a Yandex BannerAdView as the framework's BannerAd for the ADFOX network, carrying its unit
 * and branding flag, and destroy releases the underlying view.
 */
package ru.pelrorex.modules.ads.adfox.banner

import com.yandex.mobile.ads.banner.BannerAdView

import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

internal class AdFoxBannerAd(
    override val view: BannerAdView,
    override val adUnit: AdUnit,
    override val isBranding: Boolean,
) : BannerAd {

    override val adNetwork = AdNetwork.ADFOX

    override fun destroy() {
        view.destroy()
    }
}
