/*
 * A UniteBannerAdItem whose only change is its view type, taken from StrBannerAdapterDelegate, so
 * lists route it to that delegate for display.
 */
package ru.pelrorex.modules.core.ads.unitead.item

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

import ru.pelrorex.modules.core.ads.StrBannerAdapterDelegate

class UniteStrBannerAdItem(
        adUnitId: String,
        size: AdSize,
        view: AdManagerAdView?,
        isShown: Boolean
) : UniteBannerAdItem(adUnitId, size, view, isShown) {

    override val viewType get() = StrBannerAdapterDelegate.VIEW_TYPE

    companion object

}
