/*
 * Reports the range of visible adapter positions of a RecyclerView with a LinearLayoutManager
 * whenever scrolling changes it. completelyVisible chooses between fully and partly visible items.
 * The last reported range is cached, so unchanged ranges produce no callback, and neither does a
 * range where either end is NO_POSITION, such as an empty list.
 */
package ru.pelrorex.modules.utils.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.ranges.IntRange

class RecyclerViewVisibleRangeScrollListener(
    recyclerView: RecyclerView,
    private val completelyVisible: Boolean,
    val onRangeChange: (IntRange) -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * Cast once at construction, so the RecyclerView must already have a LinearLayoutManager or
     * construction throws.
     */
    val lm = recyclerView.layoutManager as LinearLayoutManager

    /**
     * Starts empty, so the first valid range is always reported.
     */
    var lastRange: IntRange = IntRange.EMPTY

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val start = if (completelyVisible) lm.findFirstCompletelyVisibleItemPosition() else lm.findFirstVisibleItemPosition()
        val end = if (completelyVisible) lm.findLastCompletelyVisibleItemPosition() else lm.findLastVisibleItemPosition()
        if ((lastRange.first == start && lastRange.last == end) || (start == RecyclerView.NO_POSITION || end == RecyclerView.NO_POSITION)) {
            return
        }
        lastRange = start..end
        onRangeChange(lastRange)
    }
}
