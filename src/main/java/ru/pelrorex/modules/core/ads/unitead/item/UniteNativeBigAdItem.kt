/*
 * Big native ad item usable as a UniteAdItem; destroy releases the native ad and does nothing when
 * it is null.
 */
package ru.pelrorex.modules.core.ads.unitead.item

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import com.google.android.gms.ads.nativead.NativeAd

import ru.pelrorex.modules.core.ads.nativeads.NativeAdBigItem

class UniteNativeBigAdItem @JvmOverloads constructor(ad: NativeAd? = null) : NativeAdBigItem(ad), UniteAdItem {

    override fun destroy() {
        nativeAd?.destroy()
    }

}
