/*
 * Records the list positions that carry ads, each mapped to the request item that fills it: an
 * evenly spaced series of 200 positions when both firstIndex and indexStep are positive, plus any
 * positions added later.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.util.SparseArray
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem

class UniteAdPositioning(firstIndex: Int, indexStep: Int, prefetchAmount: Int, adData: UniteAdRequestItem) {

    var prefetchAmount = prefetchAmount
        private set

    val adData: UniteAdRequestItem
    val fixedPositions = SparseArray<UniteAdRequestItem>()

    init {
        if (firstIndex > 0 && indexStep > 0) {
            var position = firstIndex
            for (i in 1..200) {
                if (i != 1) {
                    // Each slot skips indexStep items plus the ad itself, so firstIndex 2 and step
                    // 3 give 2, 6, 10.
                    position += indexStep + 1
                }
                fixedPositions.put(position, adData)
            }
        }

        this.adData = adData
    }

    fun addFixedPosition(index: Int, adData: UniteAdRequestItem): UniteAdPositioning {
        fixedPositions.put(index, adData)
        return this
    }
}
