/*
 * Recolors a drawable in place by checking its concrete type and calling that type's own color
 * setter.
 */
package ru.pelrorex.modules.core.util.extensions

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.ColorInt

fun Drawable.setDrawableColor(@ColorInt color: Int) {
    // Only shape, gradient and color drawables are handled; any other drawable type throws
    // IllegalArgumentException.
    when (this) {
        is ShapeDrawable -> paint.color = color
        is GradientDrawable -> setColor(color)
        is ColorDrawable -> this.color = color
        else -> throw IllegalArgumentException("Unsupported drawable: ${javaClass.simpleName}")
    }
}
