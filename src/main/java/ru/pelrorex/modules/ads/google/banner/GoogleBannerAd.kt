/*
 * Wraps an Ad Manager banner view as a Google-network BannerAd, passing destroy, resume and pause
 * straight to the view; branding is judged from the view's current ad size, so it is false while
 * none is set.
 */
package ru.pelrorex.modules.ads.google.banner

import com.google.android.gms.ads.admanager.AdManagerAdView
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit

class GoogleBannerAd(override val view: AdManagerAdView,
                     override val adUnit: AdUnit
) : BannerAd {

    override val adNetwork = AdNetwork.GOOGLE

    // Branding banners are served in the 518x200 size
    override val isBranding: Boolean get() = view.adSize?.let { it.width == 518 && it.height == 200 } ?: false

    override fun destroy() = view.destroy()

    override fun resume() = view.resume()

    override fun pause() = view.pause()

}
