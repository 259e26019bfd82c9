/*
 * Builds the list positions where ads go, each mapped to a request item.
 */
package ru.pelrorex.modules.ads.framework.unite

import android.util.SparseArray

import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem

class UniteAdPositioning(firstPosition: Int, spacing: Int, prefetchAmount: Int, val adData: UniteAdRequestItem) {

    val fixedPositions = SparseArray<UniteAdRequestItem>()

    var prefetchAmount = prefetchAmount
        private set

    init {
        // Only when both values are positive: 200 positions, starting at firstPosition and spaced
        // spacing + 1 apart; 3 and 4 give 3, 8, 13 up to 998.
        if (firstPosition > 0 && spacing > 0) {
            var position = 0
            for (i in 1..200) {
                if (i == 1)
                    position = firstPosition
                else
                    position += spacing + 1

                fixedPositions.put(position, adData)
            }
        }
    }

    /**
     * Overwrites any request item already at that position.
     */
    fun addFixedPosition(position: Int, adData: UniteAdRequestItem) = apply {
        fixedPositions.put(position, adData)
    }

}
