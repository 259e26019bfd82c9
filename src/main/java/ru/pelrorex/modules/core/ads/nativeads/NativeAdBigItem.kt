/*
 * List item carrying an optional NativeAd for the big layout, with a divider flag that starts true
 * and can only be switched off.
 */
package ru.pelrorex.modules.core.ads.nativeads

import com.google.android.gms.ads.nativead.NativeAd
import ru.pelrorex.modules.core.ui.items.Item

open class NativeAdBigItem @JvmOverloads constructor(
        override val nativeAd: NativeAd? = null
) : Item(), NativeAdItem {

    private var divider = true

    override fun hasDivider() = divider

    override fun removeDivider() {
        divider = false
    }
}
