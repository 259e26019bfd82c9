/*
 * Adapts DfpBannerItem to UniteAdItem by wrapping the single size into the one-element array the
 * base class takes; the class is open, so UniteStrBannerAdItem can extend it.
 */
package ru.pelrorex.modules.core.ads.unitead.item

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

import ru.pelrorex.modules.core.ads.DfpBannerItem

open class UniteBannerAdItem @JvmOverloads constructor(
    adUnitId: String,
    size: AdSize,
    view: AdManagerAdView?,
    isShown: Boolean
) : DfpBannerItem(adUnitId, arrayOf(size), view, isShown), UniteAdItem
