/*
 * Maps positions between a content list and a wrapper list that places ads at the fixed wrapper
 * positions held as keys of fixedPositions, kept in ascending order by SparseArray. Going from
 * wrapper to content subtracts the ads at or before the position. Going from content to wrapper
 * widens the range as each counted ad shifts the content.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.util.SparseArray
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem

class UniteAdAdapterCalculator {
    var fixedPositions: SparseArray<UniteAdRequestItem> = SparseArray<UniteAdRequestItem>()

    private fun getAdSpacesForWrapperPosition(position: Int): Int {
        // Fast path: a position at or past the last ad key has every ad before it.
        if (fixedPositions.size() > 0 && position >= fixedPositions.keyAt(fixedPositions.size() - 1)) {
            return fixedPositions.size()
        } else {
            var numSpaces = 0
            for (i in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(i) <= position) {
                    numSpaces++
                } else {
                    return numSpaces
                }
            }
            return numSpaces
        }
    }

    private fun getAdSpacesForOriginalPosition(position: Int): Int {
        var numSpaces = 0
        for (i in 0 until fixedPositions.size()) {
            // With keys {2,5}, content index 2 gives 2+0 ≥ 2, so the count is 1. Then 2+1 = 3 < 5
            // stops the loop, and the wrapper position is 3.
            if (fixedPositions.keyAt(i) <= position + numSpaces) {
                numSpaces++
            } else {
                return numSpaces
            }
        }
        return numSpaces
    }

    fun getItemCount(position: Int): Int {
        var numSpaces = 0
        if (position <= 0) return numSpaces
        else {
            for (i in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(i) <= position) {
                    numSpaces++
                }
            }
            // Ads placed within the content range extended by the ads counted above
            var adCount = 0
            for (i in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(i) <= position + numSpaces) {
                    adCount++
                }
            }
            // With keys {2,5} and position 4, the first loop counts 1, and keys ≤ 5 give 2, so the
            // result is 6.
            return position + adCount
        }
    }

    fun getOriginalContentPosition(position: Int): Int {
        val spacesBeforePosition = getAdSpacesForWrapperPosition(position)
        return position - spacesBeforePosition
    }

    fun translateSourceIndexToWrapperPosition(position: Int): Int {
        return position + getAdSpacesForOriginalPosition(position)
    }

    fun isAdPosition(position: Int): Boolean {
        return fixedPositions.indexOfKey(position) >= 0
    }
}
