/*
 * Maps positions between a content list and a wrapped list in which ads take fixed wrapper
 * positions, the keys of fixedPositions. SparseArray keeps its keys in ascending order, which lets
 * the loops stop at the first key past the position.
 */
package ru.pelrorex.modules.ads.framework.unite.wrapper

import android.util.SparseArray
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem

class UniteAdAdapterCalculator {

    /**
     * Keys are wrapper positions reserved for ads, and values are the request items for those
     * slots.
     */
    var fixedPositions: SparseArray<UniteAdRequestItem> = SparseArray()

    /**
     * Wrapper to content: subtracts the ad slots at or before the position.
     */
    fun getOriginalContentPosition(position: Int) = position - getAdSpacesForWrapperPosition(position)

    /**
     * Сколько рекламных мест предшествует позиции
     * @param position
     * @return число рекламных мест
     */
    private fun getAdSpacesForWrapperPosition(position: Int): Int {
        var spaces = 0
        // Shortcut: at or past the last key, every slot comes before the position.
        if (fixedPositions.size() > 0 && position >= fixedPositions.keyAt(fixedPositions.size() - 1))
            spaces = fixedPositions.size()
        else {
            for (i in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(i) <= position)
                    spaces++
                else
                    break
            }
        }
        return spaces
    }

    private fun getAdSpacesForOriginalPosition(originalPosition: Int): Int {
        var spaces = 0
        for (i in 0 until fixedPositions.size()) {
            // The bound grows with each counted slot, because each ad pushes content one place
            // further. For example, keys 0 and 1 with position 0 give 2.
            if (fixedPositions.keyAt(i) <= originalPosition + spaces)
                spaces++
            else
                break
        }
        return spaces
    }

    /**
     * Возвращает размер внутреннего адаптера с учетом рекламных мест
     */
    fun getItemCount(origCount: Int): Int {
        if (origCount <= 0) {
            return 0
        } else {
            var count = 0
            // Two passes: the first counts the keys up to origCount, and the second counts again
            // up to origCount plus that number. For example, keys 2 and 4 with origCount 3 give 1
            // and then 2, which makes 5 items.
            for (j in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(j) <= origCount) {
                    count += 1
                }
            }

            var adSpaces = 0
            for (j in 0 until fixedPositions.size()) {
                if (fixedPositions.keyAt(j) <= origCount + count) {
                    adSpaces += 1
                }
            }

            return origCount + adSpaces
        }
    }

    fun toWrapperPosition(position: Int) = position + getAdSpacesForOriginalPosition(position)

    /**
     * True when an ad slot is reserved at this wrapper position.
     */
    fun isAdPosition(position: Int) = fixedPositions.indexOfKey(position) >= 0
}
