/*
 * Concrete banner list item implementing UniteAdItem. Its viewType is the item_ad_banner layout
 * id, the same value BannerAdAdapterDelegate uses.
 */
package ru.pelrorex.modules.ads.framework.banner

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem

open class BannerAdItem(adUnit: AdUnit, ad: BannerAd?, attached: Boolean) : AbsBannerAdItem(adUnit, ad, attached), UniteAdItem {
    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        @JvmField
        val VIEW_TYPE = BannerAdAdapterDelegate.VIEW_TYPE
    }
}
