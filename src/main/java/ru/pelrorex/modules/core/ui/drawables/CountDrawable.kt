/*
 * Paints the badge in draw() using state set by setCount(). setCount stores the text and the
 * corner flag, works out once whether anything will be drawn, and asks for a redraw. draw()
 * derives the circle's size and centre from the current bounds on every call, so the badge follows
 * resizes without further calls. Alpha applies to both paints, a color filter only to the circle.
 */
package ru.pelrorex.modules.core.ui.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * A round red badge with a count in it; a count of "0" (or an empty one) draws nothing. As a
 * corner badge it sits small in the top-right corner of its bounds (over an icon), otherwise it
 * fills them.
 */
class CountDrawable(context: Context) : Drawable() {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = BADGE_COLOR; style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = TEXT_COLOR
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, context.resources.displayMetrics)
    }
    private val textBounds = Rect()
    /**
     * Empty until setCount is called, so a new drawable draws nothing.
     */
    private var count = ""
    private var cornerBadge = false
    private var willDraw = false

    fun setCount(count: String, cornerBadge: Boolean) {
        this.count = count
        this.cornerBadge = cornerBadge
        // Only the exact string "0" is hidden; other text, even "00", is drawn.
        willDraw = count.isNotEmpty() && count != "0"
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (!willDraw) return
        val bounds = bounds
        val width = bounds.width().toFloat()
        val height = bounds.height().toFloat()
        // Example: 48x40 bounds give a radius of 10 as a corner badge (40 / 4) and 20 otherwise
        // (40 / 2). A corner circle's centre sits one radius in from the right and top edges, so
        // the circle touches both.
        val radius = if (cornerBadge) minOf(width, height) / 4f else minOf(width, height) / 2f
        val centerX = if (cornerBadge) bounds.right - radius else bounds.exactCenterX()
        val centerY = if (cornerBadge) bounds.top + radius else bounds.exactCenterY()
        canvas.drawCircle(centerX, centerY, radius, badgePaint)

        // In corner mode the text size follows the circle, so a radius of 10 gives 12 px text.
        if (cornerBadge) textPaint.textSize = radius * 1.2f
        textPaint.getTextBounds(count, 0, count.length, textBounds)
        // The paint's CENTER alignment centres the text across; adding half the measured text
        // height to the baseline centres it top to bottom.
        canvas.drawText(count, centerX, centerY + textBounds.height() / 2f, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        badgePaint.alpha = alpha
        textPaint.alpha = alpha
    }

    /**
     * Only the circle takes the filter; the text stays white.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        badgePaint.colorFilter = colorFilter
    }

    /**
     * TRANSLUCENT because the circle leaves the rest of the bounds transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val BADGE_COLOR = 0xFFE53935.toInt()
        const val TEXT_COLOR = 0xFFFFFFFF.toInt()
        const val TEXT_SIZE_SP = 11f
    }
}
