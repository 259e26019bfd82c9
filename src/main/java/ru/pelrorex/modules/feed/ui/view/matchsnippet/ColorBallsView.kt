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
 * by its index, and unset balls are drawn grey.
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

    fun setBall(index: Int, color: Int) {
        if (index !in colors.indices) return
        colors[index] = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (BALLS_COUNT * defaultDiameter + (BALLS_COUNT - 1) * spacing).toInt() + paddingLeft + paddingRight
        val height = defaultDiameter.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val diameter = min(contentHeight.toFloat(), (contentWidth - (BALLS_COUNT - 1) * spacing) / BALLS_COUNT)
        if (diameter <= 0) return
        val radius = diameter / 2
        val cy = paddingTop + contentHeight / 2f
        colors.forEachIndexed { i, color ->
            paint.color = color
            canvas.drawCircle(paddingLeft + radius + i * (diameter + spacing), cy, radius, paint)
        }
    }

    companion object {
        private const val BALLS_COUNT = 5
        private const val BALL_DIAMETER_DP = 8f
        private const val BALL_SPACING_DP = 4f
    }
}
