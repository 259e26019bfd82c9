// Replacement for Spotlight's RoundedRectangle shape: a rectangle of [width] by [height] with
// corners of [radius], centred on the anchor, growing from nothing as it opens.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

class RoundedRectangle @JvmOverloads constructor(
    private val height: Float,
    private val width: Float,
    private val radius: Float,
    override val duration: Long = Circle.DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = Circle.DEFAULT_INTERPOLATOR,
) : Shape {

    private val rect = RectF()

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        val halfWidth = width / 2 * value
        val halfHeight = height / 2 * value
        rect.set(point.x - halfWidth, point.y - halfHeight, point.x + halfWidth, point.y + halfHeight)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
