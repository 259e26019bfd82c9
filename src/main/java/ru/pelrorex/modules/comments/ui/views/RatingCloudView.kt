/*
 * A view that draws two bold strings, the plus rating in the left half and the minus rating in the
 * right half, with a vertical divider between them. All drawing coordinates come from bounds, a
 * rect built once at the desired 118 × 46 dp size, not from the measured size. setOffset moves
 * that rect vertically, so the text and the divider shift together. setRating only replaces the
 * strings, which appear at the next draw.
 */
package ru.pelrorex.modules.comments.ui.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ResourcesUtils

class RatingCloudView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val res: Resources
    private var offset = 0
    private var arrowHeight = 0
    private var paddingX = 0
    private var paddingY = 0
    private var padding = 0
    private var desiredWidth = 0
    private var desiredHeight = 0
    /**
     * Drawing frame; it starts at 0,0 with the desired size and only setOffset moves it.
     */
    private var bounds: Rect
    /**
     * Taken from bounds in init and never updated by onMeasure, so horizontal positions assume the
     * desired width.
     */
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var textTopBias = 0f
    private val linePaint = Paint()
    private val plusTextPain = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val minusTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val textMathRectPlus = Rect()
    private val textMathRectMinus = Rect()
    private var pluses = "+9"
    private var minuses = "-999"

    init {
        res = context.resources
        offset = ResourcesUtils.dpToPx(res, 8f)
        arrowHeight = res.getDimensionPixelOffset(R.dimen.arrow_height)
        paddingX = ResourcesUtils.dpToPx(res, 8f)
        paddingY = ResourcesUtils.dpToPx(res, 4f)
        padding = ResourcesUtils.dpToPx(res, 4f)
        desiredWidth = ResourcesUtils.dpToPx(res, 118f)
        desiredHeight = ResourcesUtils.dpToPx(res, 46f)
        bounds = Rect(0, 0, desiredWidth, desiredHeight)
        viewWidth = bounds.width().toFloat()
        viewHeight = bounds.height().toFloat()

        linePaint.style = Paint.Style.STROKE
        linePaint.color = ContextCompat.getColor(context, R.color.list_divider)
        linePaint.strokeWidth = res.getDimension(R.dimen.list_divider_height)

        plusTextPain.color = ContextCompat.getColor(context, R.color.rating_plus)
        plusTextPain.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        minusTextPaint.color = ContextCompat.getColor(context, R.color.rating_minus)
        minusTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        plusTextPain.textSize = res.getDimension(R.dimen.text_primary)
        minusTextPaint.textSize = res.getDimension(R.dimen.text_primary)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawText(canvas)
        drawLine(canvas)
    }

    private fun drawText(canvas: Canvas) {
        plusTextPain.getTextBounds(pluses, 0, pluses.length, textMathRectPlus)
        // Shifts the rect to start at y 0; only its width and height are used below.
        textMathRectPlus.offset(0, -textMathRectPlus.top)

        minusTextPaint.getTextBounds(minuses, 0, minuses.length, textMathRectMinus)
        textMathRectMinus.offset(0, -textMathRectMinus.top)

        // Half the plus text's height, used for both strings so their baselines match; adding it
        // to centerY roughly centres the text vertically.
        textTopBias = textMathRectPlus.height() / 2f

        // Centres the plus text on the quarter-width point, then moves it left by padding; e.g. at
        // 1 px per dp, 118 / 4 = 29.5, and a 16 px wide text with 4 px padding starts at 29.5 - 8
        // - 4 = 17.5.
        canvas.drawText(
                pluses,
                viewWidth / 4 - textMathRectPlus.width() / 2 - padding.toFloat(),
                bounds.centerY() + textTopBias,
                plusTextPain
        )
        // Same centring on the three-quarter point, with only half the padding subtracted.
        canvas.drawText(
                minuses,
                viewWidth * 3 / 4 - textMathRectMinus.width() / 2 - (padding / 2).toFloat(),
                bounds.centerY() + textTopBias,
                minusTextPaint
        )
    }

    private fun drawLine(canvas: Canvas) {
        // Half a pixel left of the centre, so the stroke sits across the midpoint.
        val startX = viewWidth / 2 - 0.5f
        // Inset 12 dp from the top and bottom of bounds; with bounds unshifted and 46 dp tall, the
        // divider runs from 12 dp to 34 dp.
        val startY = bounds.top + padding * 3.toFloat()
        val stopY = bounds.bottom - paddingY * 3.toFloat()
        canvas.drawLine(startX, startY, startX, stopY, linePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // AT_MOST caps the desired size at the limit, EXACTLY takes the given size, and any other
        // mode falls back to the desired size; e.g. AT_MOST 100 dp wide yields min(118, 100) = 100
        // dp.
        widthSize = when (widthMode) {
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> desiredWidth
        }
        heightSize = when (heightMode) {
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> desiredHeight
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setRating(plus: String, minus: String) {
        pluses = plus
        minuses = minus
    }

    fun setOffset(offset: Int) {
        // Positive values move the text and the divider down, negative values move them up.
        bounds.offset(0, offset)
    }
}
