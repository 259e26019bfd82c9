/*
 * Converts dp to screen pixels with the context's display metrics; for example, 8 dp at density
 * 2.0 gives 16.0 px.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.util.TypedValue

object DimensUtils {

    /**
     * Density-independent pixels in the screen's pixels.
     */
    @JvmStatic
    fun dipToPix(context: Context, dip: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)
}
