/*
 * Smooth scroller that returns 3600 milliseconds per inch divided by the screen density. For
 * example, at densityDpi 480 each pixel takes 7.5 ms.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class TagsSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
    }

    companion object {

        private const val MILLISECONDS_PER_INCH = 3600f
    }
}
