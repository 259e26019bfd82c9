/*
 * Rebuilds a rounded-rectangle path over the whole view on each size change, and onDraw clips the
 * canvas to that path while the image draws.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import ru.pelrorex.modules.core.R

/**
 * An image view that draws its picture clipped to rounded corners (the app's corner radius).
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val radius = resources.getDimension(R.dimen.corner_radius)
    private val clipPath = Path()
    private val bounds = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // Saving and then restoring to the returned count limits the clip to the image drawing, so
        // drawing done after onDraw, such as the foreground, is not clipped.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
