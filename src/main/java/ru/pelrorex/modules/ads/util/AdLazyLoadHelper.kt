/*
 * Requests ads for placeholder items around the visible part of a list. Each range update widens
 * the range by one page on both sides and clamps it to the list. It then passes every
 * UniteAdRequestItem inside, with its index, to the UniteAdLoader. The list is read anew from
 * getItems on every update.
 */
package ru.pelrorex.modules.ads.util

import kotlin.math.max
import kotlin.math.min
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ui.items.Item

class AdLazyLoadHelper(
    private val adLoader: UniteAdLoader,
    private var enabled: Boolean,
    private val pageSizeStrategy: PageSizeStrategy,
    private val getItems: () -> List<Item>,
) {

    interface PageSizeStrategy {
        fun calculatePageSize(items: List<Item>, visibleRange: IntRange): Int
    }

    object DefaultPageSizeStrategy : PageSizeStrategy {
        override fun calculatePageSize(items: List<Item>, visibleRange: IntRange) =
            visibleRange.last - visibleRange.first + 1
    }

    private var lastRange = IntRange.EMPTY

    fun onVisibleRangeChange(range: IntRange) {
        lastRange = range
        if (!enabled || range.isEmpty()) return

        val items = getItems()
        if (items.isEmpty() || range.first >= items.size) return

        // Request ads one page before and one page after the visible range
        val pageSize = pageSizeStrategy.calculatePageSize(items, range)
        // For range 10..14 with the default page size 5 and 17 items, start is max(0, 5) = 5 and
        // end is min(16, 19) = 16, so indices 5 through 16 are checked.
        val start = max(0, range.first - pageSize)
        val end = min(items.lastIndex, range.last + pageSize)

        repeat(end - start + 1) { i ->
            val index = start + i
            val item = items[index] as? UniteAdRequestItem ?: return@repeat
            item.putExtra(EXTRA_ORIGINAL_POSITION, index)
            adLoader.requestAdForPosition(index, item)
        }
    }

    companion object {
        private const val EXTRA_ORIGINAL_POSITION = "original_position"
    }
}
