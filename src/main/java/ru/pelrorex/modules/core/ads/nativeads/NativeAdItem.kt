/*
 * Contract shared by native ad list items: an optional ad and a divider flag.
 */
package ru.pelrorex.modules.core.ads.nativeads

import com.google.android.gms.ads.nativead.NativeAd

interface NativeAdItem {

    val nativeAd: NativeAd?

    fun hasDivider(): Boolean

    fun removeDivider()
}
