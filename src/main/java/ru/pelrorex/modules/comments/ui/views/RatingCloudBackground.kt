/*
 * Draws the rating popup as one filled path: a rectangle with a triangular arrow on its top or
 * bottom edge, inset by padding on all sides and painted with a soft centred shadow. The popup
 * calls setArrowPosition to choose the edge and the arrow's x, and draw reads both on the next
 * frame. Until that call the arrow sits on top and is centred.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import ru.pelrorex.modules.comments.R

/**
 * Background of the rating cloud: a popup body with an arrow on its top or bottom edge
 * that points at the rated view, at the x the popup window sets.
 */
class RatingCloudBackground(
    private val view: View,
    resources: Resources
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arrowHeight = resources.getDimensionPixelOffset(R.dimen.arrow_height)
    private val arrowWidth = resources.getDimensionPixelOffset(R.dimen.player_pop_up_arrow_width)
    /**
     * The shape is inset by this amount on every side of the bounds, which leaves room inside the
     * bounds for the shadow blur.
     */
    private val padding = resources.getDimensionPixelOffset(R.dimen.shadow_width)
    private val path = Path()
    private var onTop = true
    private var arrowX = -1

    init {
        paint.color = ResourcesCompat.getColor(resources, R.color.popup_background, null)
        paint.setShadowLayer(
            resources.getDimensionPixelSize(R.dimen.button_corner_radius).toFloat(), 0f, 0f,
            ResourcesCompat.getColor(resources, R.color.black26, null)
        )
    }

    /** Puts the arrow on the top (or bottom) edge, at x from the popup's left (its centre when negative). */
    fun setArrowPosition(onTop: Boolean, arrowX: Int) {
        this.onTop = onTop
        this.arrowX = arrowX
        // invalidateSelf only reaches a Drawable callback if one is set, so the host view is
        // invalidated as well.
        invalidateSelf()
        view.invalidate()
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width() - 2 * padding
        val height = bounds.height() - 2 * padding
        // arrowX is measured from the bounds' left, so padding is taken off before the value is
        // clamped to keep the arrow inside the body. For example, with width 180 and arrowWidth
        // 20, an arrowX of 5 gives -5, which is clamped to 10. The body must be at least as wide
        // as the arrow, or the clamp range is empty.
        val x = (if (arrowX < 0) width / 2 else arrowX - padding).coerceIn(arrowWidth / 2, width - arrowWidth / 2)
        // The path is reused across draws, so it is cleared first.
        path.reset()
        if (onTop) {
            path.moveTo(0f, arrowHeight.toFloat())
            path.lineTo((x - arrowWidth / 2).toFloat(), arrowHeight.toFloat())
            path.lineTo(x.toFloat(), 0f)
            path.lineTo((x + arrowWidth / 2).toFloat(), arrowHeight.toFloat())
            path.lineTo(width.toFloat(), arrowHeight.toFloat())
            path.lineTo(width.toFloat(), height.toFloat())
            path.lineTo(0f, height.toFloat())
        } else {
            // The bottom arrow takes its height out of the body, so the body and the arrow
            // together fill height.
            val top = (height - arrowHeight).toFloat()
            path.moveTo(0f, 0f)
            path.lineTo(width.toFloat(), 0f)
            path.lineTo(width.toFloat(), top)
            path.lineTo((x + arrowWidth / 2).toFloat(), top)
            path.lineTo(x.toFloat(), height.toFloat())
            path.lineTo((x - arrowWidth / 2).toFloat(), top)
            path.lineTo(0f, top)
        }
        path.close()
        path.offset(padding.toFloat(), padding.toFloat())
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the arrow's corners and the padding area stay transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
