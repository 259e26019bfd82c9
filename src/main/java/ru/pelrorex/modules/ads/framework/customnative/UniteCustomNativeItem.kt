/*
 * A list item holding a CustomNativeAd that passes destroy, impression and click calls straight to
 * the ad.
 */
package ru.pelrorex.modules.ads.framework.customnative

import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem

open class UniteCustomNativeItem(open val ad: CustomNativeAd) : AdItem(), UniteAdItem {

    override fun destroy() {
        ad.destroy()
    }

    fun recordImpression() = ad.recordImpression()

    fun recordClick(assetName: String) = ad.recordClick(assetName)
}
