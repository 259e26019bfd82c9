/*
 * Smooth scroller that stops with the target view at a fractional position inside the visible box,
 * chosen by bias.
 */
package ru.pelrorex.modules.utils.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class BiasSmoothScroller(context: Context, var bias: Float = 0.5f) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        val viewSize = viewEnd - viewStart
        val boxSize = boxEnd- boxStart
        // Bias 0 aligns the view's start with the box start, and 1 aligns its end with the box
        // end; e.g. box 0..1000, view 200, bias 0.5 gives 400.
        val dtStart = boxStart + ((boxSize - viewSize) * bias)
        // The target start is clamped at 0, and the result is the scroll delta from the view's
        // current start.
        return (Math.max(dtStart, 0f) - viewStart).toInt()
    }
}
