/*
 * Converts a dp value to pixels once, at construction, and applies it as the inset on all four
 * sides of each item.
 */
package ru.pelrorex.modules.core.ui.util.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same space, in dp, on every side of every item.
 */
class OffsetsItemDecoration(context: Context, offsetDp: Int) : RecyclerView.ItemDecoration() {

    /**
     * The pixel value is truncated: 8 dp at a density of 2.75 gives 22.0, and 5 dp at 1.5 gives
     * 7.5, which becomes 7.
     */
    private val offset = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, offsetDp.toFloat(), context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add their own inset, so the gap between two items is twice the
        // offset.
        outRect.set(offset, offset, offset, offset)
    }
}
