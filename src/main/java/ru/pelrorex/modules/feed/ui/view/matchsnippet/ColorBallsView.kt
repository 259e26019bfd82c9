/*
 * Draws five filled circles in a line: a horizontal row by default, or a top-to-bottom column
 * after changeOrientation(true). setBall writes a per-ball colour array and only asks for a
 * redraw. An orientation change asks for a new layout instead, because the measured width and
 * height swap. onMeasure requests room at the default 8dp diameter, while onDraw fits the balls to
 * the size the view actually got.
 */
package ru.pelrorex.modules.feed.ui.view.matchsnippet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A row of coloured balls (a team's last results in a match snippet); each ball's colour is set
 * by its index, and unset balls are drawn grey. A narrow header stands them in a column instead
 * (changeOrientation).
 */
class ColorBallsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val colors = IntArray(BALLS_COUNT) { Color.LTGRAY }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val spacing = BALL_SPACING_DP * resources.displayMetrics.density
    private val defaultDiameter = BALL_DIAMETER_DP * resources.displayMetrics.density

    private var vertical = false

    fun changeOrientation(vertical: Boolean) {
        if (this.vertical == vertical) return
        this.vertical = vertical
        requestLayout()
    }

    fun setBall(index: Int, color: Int) {
        // Indices outside 0..4 are ignored, so results beyond the fifth are dropped without an
        // error.
        if (index !in colors.indices) return
        colors[index] = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The length along the line is five diameters plus four gaps; at density 2 that is 5×16 +
        // 4×8 = 112 px.
        val length = (BALLS_COUNT * defaultDiameter + (BALLS_COUNT - 1) * spacing).toInt()
        val width = (if (vertical) defaultDiameter.toInt() else length) + paddingLeft + paddingRight
        val height = (if (vertical) length else defaultDiameter.toInt()) + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val across = if (vertical) contentWidth else contentHeight
        val along = if (vertical) contentHeight else contentWidth
        // Each ball is the smaller of the cross size and its share of the length left after the
        // gaps, so the line never overflows. At 112×16 px that is min(16, (112 − 32) / 5) = 16. A
        // view squeezed below the gaps' total gets a non-positive diameter and draws nothing.
        val diameter = min(across.toFloat(), (along - (BALLS_COUNT - 1) * spacing) / BALLS_COUNT)
        if (diameter <= 0) return
        val radius = diameter / 2
        colors.forEachIndexed { i, color ->
            paint.color = color
            val offset = radius + i * (diameter + spacing)
            if (vertical) {
                canvas.drawCircle(paddingLeft + contentWidth / 2f, paddingTop + offset, radius, paint)
            } else {
                canvas.drawCircle(paddingLeft + offset, paddingTop + contentHeight / 2f, radius, paint)
            }
        }
    }

    companion object {
        private const val BALLS_COUNT = 5
        private const val BALL_DIAMETER_DP = 8f
        private const val BALL_SPACING_DP = 4f
    }
}
