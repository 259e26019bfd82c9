// Replacement for Spotlight's Shape (com.takusemba.spotlight, not served): the hole a target cuts
// in the spotlight's overlay, drawn at the target's anchor; value runs from 0 to 1 as it opens.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface Shape {
    val duration: Long
    val interpolator: TimeInterpolator

    fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint)
}
