/*
 * Scrolls a RecyclerView item so its middle lands on the middle of the list.
 */
package ru.pelrorex.modules.utils.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Example: box 0..1000 and view 200..300 give 500 - 250 = 250.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
        boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
}
