package ru.pelrorex.modules.core.ui.util.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a list ([betweenSpace] along it, vertical or horizontal), and
 * [vertical] / [horizontal] around each item.
 */
class SpaceDecoration(
    private val betweenSpace: Int = 0,
    private val isVertical: Boolean = true,
    private val vertical: Int = 0,
    private val horizontal: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(horizontal, vertical, horizontal, vertical)
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            if (isVertical) outRect.top += betweenSpace else outRect.left += betweenSpace
        }
    }
}
