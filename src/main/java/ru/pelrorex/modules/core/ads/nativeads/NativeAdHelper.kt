/*
 * Inserts big native ad request items into a list in place at a fixed period, skipping positions
 * already holding a request or big ad, and returns that same list.
 */
package ru.pelrorex.modules.core.ads.nativeads

import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.view.UniteAdRequestDelegate
import ru.pelrorex.modules.core.ui.items.Item

class NativeAdHelper(private val adUnitId: String) {

    fun placeBigAds(items: MutableList<Item>, offset: Int, period: Int): List<Item> {
        // Index range is taken once from the original size; inserted items shift the later ones
        for (index in items.indices) {
            // Kotlin % keeps the dividend's sign, so indexes before offset also match at multiples
            // of period (offset 5, period 2 hits indexes 1 and 3); a period of 0 throws
            // ArithmeticException.
            val addToTop = (index - offset) % period == 0
            if (addToTop
                    && items[index].viewType != UniteAdRequestDelegate.VIEW_TYPE
                    && items[index].viewType != NativeAdBigAdapterDelegate.VIEW_TYPE
            ) {
                items.add(index, UniteAdRequestItem.getBigNativeRequestItem(adUnitId))
            }
        }
        return items
    }
}
