/*
 * Sets a RecyclerView smooth scroll's speed from a fixed time per inch of travel, scaled by screen
 * density.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class FasterTagSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 480 dpi this gives 2400 / 480 = 5 ms per pixel.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi.toFloat()
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 2400f
    }

}
