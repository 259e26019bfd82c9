/*
 * Draws the switch thumb as a filled circle whose colour blends from gray to accent as
 * checkedProgress goes from 0 to 1. onBoundsChange precomputes the oval, inset by a 2dp margin, so
 * draw only picks the colour and paints.
 */
package ru.pelrorex.modules.feed.extended.birthdayspecial.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.utils.Interpolators

internal class BirthdaySwitchThumbDrawable(context: Context, private val size: Int) : Drawable() {

    private val margin = 2.dpToPxF(context)

    private val checkedColor = ContextCompat.getColor(context, R.color.accent)
    private val uncheckedColor = ContextCompat.getColor(context, R.color.gray_75)

    private val paint = Paint()
    private val rectF = RectF()
    private val rgbEvaluator = Interpolators.argbEvaluator

    var checkedProgress = 0f
        set(value) {
            field = value
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        // The blend works per ARGB channel: 0 gives uncheckedColor, 1 gives checkedColor, and 0.5
        // gives the midpoint of each channel.
        val color = rgbEvaluator.evaluate(checkedProgress, uncheckedColor, checkedColor) as Int
        paint.color = color
        canvas.drawOval(rectF, paint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getIntrinsicHeight(): Int = size

    /**
     * Width equals height, so the intrinsic shape is a square of size pixels and the inset oval is
     * a circle.
     */
    override fun getIntrinsicWidth(): Int = intrinsicHeight

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rectF.set(bounds)
        rectF.inset(margin, margin)
    }
}
