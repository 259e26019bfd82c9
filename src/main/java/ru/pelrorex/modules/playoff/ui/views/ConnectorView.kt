package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.utils.ResourcesUtils

/**
 * Bracket line beside a playoff match card. It runs level with the card's middle; once setOdd has
 * been called (the right-hand connector) it also turns towards the paired match of the next round:
 * down for the odd (upper) match of a pair, up for the even one. The owner changes the height while
 * the bracket animates, so the line is drawn from the current size.
 */
class ConnectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_9E)
        strokeWidth = ResourcesUtils.dpToPx(context, 1f).toFloat()
        style = Paint.Style.STROKE
    }

    // Half of the "all series" row under the card: with that row, the card's middle sits higher.
    private val seriesOffset = ResourcesUtils.dpToPx(context, 16f)

    private var odd: Boolean? = null
    private var withSeries = false

    fun setOdd(odd: Boolean) {
        this.odd = odd
        invalidate()
    }

    fun setWithSeries(withSeries: Boolean) {
        this.withSeries = withSeries
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val middleY = (height / 2f) - if (withSeries) seriesOffset.toFloat() else 0f
        val odd = odd
        if (odd == null) {
            canvas.drawLine(0f, middleY, width.toFloat(), middleY, paint)
            return
        }
        val turnX = width / 2f
        canvas.drawLine(0f, middleY, turnX, middleY, paint)
        val endY = if (odd) height.toFloat() else 0f
        canvas.drawLine(turnX, middleY, turnX, endY, paint)
    }
}
