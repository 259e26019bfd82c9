/*
 * Replaces the vertical scrollbar metrics with a fixed scale. Every item counts as 200 units and
 * the visible extent as 400 units, so the thumb's size and position do not depend on measured item
 * heights.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {
  init {
    isSmoothScrollbarEnabled = false
  }

  override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
    // For example, 11 items give a range of 2000, and an empty list gives 0 rather than -200.
    return Math.max((itemCount - 1) * 200, 0)
  }

  override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
    return if (childCount > 0) 400 else 0
  }

  override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
    if (childCount <= 0) return 0
    val pos = findFirstVisibleItemPosition()
    if (pos == RecyclerView.NO_POSITION) return 0
    val v = findViewByPosition(pos) ?: return 0
    val top = getDecoratedTop(v)
    val height = getDecoratedMeasuredHeight(v)
    var fraction = 0
    // Gives how far the first visible item has scrolled out, on the 200-unit scale. For example,
    // top -50 on a 100-pixel item gives 100, so position 3 yields an offset of 700.
    if (height > 0) fraction = Math.abs(top * 200 / height)
    val scrollOffset: Int
    // When the first visible item is exactly aligned and is not item 0, the offset is one less
    // than pos * 200.
    if (fraction == 0 && pos > 0) {
      scrollOffset = pos * 200 - 1
    } else {
      scrollOffset = pos * 200 + fraction
    }
    return scrollOffset
  }
}
