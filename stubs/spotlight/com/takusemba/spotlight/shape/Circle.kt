// Replacement for Spotlight's Circle shape: a circle of [radius] around the anchor, growing from
// nothing as it opens.
package com.takusemba.spotlight.shape

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class Circle @JvmOverloads constructor(
    private val radius: Float,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR,
) : Shape {

    override fun draw(canvas: Canvas, point: PointF, value: Float, paint: Paint) {
        canvas.drawCircle(point.x, point.y, value * radius, paint)
    }

    companion object {
        val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val DEFAULT_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator(2f)
    }
}
