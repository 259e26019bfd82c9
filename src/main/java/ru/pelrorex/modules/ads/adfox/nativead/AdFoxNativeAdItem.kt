/*
 * Base for AdFox native list items: wraps a Yandex NativeAd, exposes its title and body as the
 * shared headline and body, and carries a mutable closed flag that the holder reads and writes.
 */
package ru.pelrorex.modules.ads.adfox.nativead

import com.yandex.mobile.ads.nativeads.NativeAd
import ru.pelrorex.modules.ads.framework.nativead.NativeAdItem
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

abstract class AdFoxNativeAdItem : NativeAdItem() {

    abstract val nativeAd: NativeAd
    abstract val customLogo: String?
    abstract val customCtaText: String?
    abstract val bannerId: String?
    abstract val isDirectAd: Boolean
    /**
     * Set only by the holder's close callback and never reset here.
     */
    var closed = false
    open val adNetwork = AdNetwork.ADFOX

    override val headline: String? get() = nativeAd.adAssets.title

    override val body: String? get() = nativeAd.adAssets.body

    override fun destroy() {

    }
}
