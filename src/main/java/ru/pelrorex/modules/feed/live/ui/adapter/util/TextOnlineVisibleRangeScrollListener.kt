/*
 * Tracks which adapter positions of a LinearLayoutManager list are partly visible and which are
 * fully visible. It calls onRangeChange with both ranges whenever either one differs from the last
 * reported pair. Changes are checked on every scroll and on any direct refresh call, and the last
 * ranges are kept so scrolling within the same items triggers no callback.
 */
package ru.pelrorex.modules.feed.live.ui.adapter.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.ranges.IntRange

class TextOnlineVisibleRangeScrollListener(recyclerView: RecyclerView,
                                           val onRangeChange: (IntRange, IntRange) -> Unit) : RecyclerView.OnScrollListener() {

    val lm = (recyclerView.layoutManager as LinearLayoutManager)
    /**
     * IntRange.EMPTY is 1..0, so a first refresh on an empty list, where every find call returns
     * -1, differs from it and reports -1..-1.
     */
    var visibleRange = IntRange.EMPTY
    var completelyVisibleRange = IntRange.EMPTY

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = refresh()

    fun refresh() {
        val completelyVisibleFirst = lm.findFirstCompletelyVisibleItemPosition()
        val completelyVisibleLast = lm.findLastCompletelyVisibleItemPosition()
        val partiallyVisibleLast = lm.findLastVisibleItemPosition()
        val partiallyVisibleFirst = lm.findFirstVisibleItemPosition()

        if (!isSameRange(visibleRange, partiallyVisibleFirst, partiallyVisibleLast)
             || !isSameRange(completelyVisibleRange, completelyVisibleFirst, completelyVisibleLast)) {
            visibleRange = partiallyVisibleFirst..partiallyVisibleLast
            completelyVisibleRange = completelyVisibleFirst..completelyVisibleLast

            onRangeChange.invoke(visibleRange, completelyVisibleRange)
        }
    }

    /**
     * Compares endpoints instead of using range equality, because IntRange treats all empty ranges
     * as equal.
     */
    private fun isSameRange(range: IntRange, first: Int, last: Int) =
            range.first == first && range.last == last
}
