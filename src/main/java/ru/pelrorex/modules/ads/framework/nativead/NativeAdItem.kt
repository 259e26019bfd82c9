/*
 * Base list item for native ads, matched for diffing by headline and body text.
 */
package ru.pelrorex.modules.ads.framework.nativead

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ui.util.DiffItem

abstract class NativeAdItem : AdItem(), UniteAdItem, DiffItem<NativeAdItem> {


    abstract val adUnit: AdUnit

    abstract val headline: String?
    abstract val body: String?

    abstract val divider: Boolean

    override fun areItemsTheSame(newItem: NativeAdItem): Boolean {
        return headline == newItem.headline && body == newItem.body
    }

    /**
     * Contents always report equal, so two items matched by headline and body are never treated as
     * changed.
     */
    override fun areContentsTheSame(newItem: NativeAdItem): Boolean {
        return true
    }
}
