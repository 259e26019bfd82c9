/*
 * Shares single interpolator and ARGB evaluator instances for animations and defines lerp over any
 * Number. For example, lerp(10, 20, 0.25f) gives 12.5, and fractions outside 0 to 1 go past the
 * ends.
 */
package ru.pelrorex.modules.utils

import android.animation.ArgbEvaluator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

object Interpolators {

    val decelerate: DecelerateInterpolator = DecelerateInterpolator()
    val accelerate: AccelerateInterpolator = AccelerateInterpolator()
    val overshoot: OvershootInterpolator = OvershootInterpolator()
    val argbEvaluator: ArgbEvaluator = ArgbEvaluator()
}

/**
 * Linear interpolation: start at fraction 0, end at fraction 1.
 */
fun lerp(start: Number, end: Number, fraction: Float): Float =
    start.toFloat() + (end.toFloat() - start.toFloat()) * fraction
