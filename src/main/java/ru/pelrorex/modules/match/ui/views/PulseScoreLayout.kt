package ru.pelrorex.modules.match.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.match.R

/**
 * Holds the score of a live match and draws a stroke that pulses out of the score block while
 * the layout is animated. The stroke takes the colour of the team's result (1 win, 3 lose,
 * 5 draw, as AnimatedScoreView's background).
 */
class PulseScoreLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, resources.displayMetrics)
    }
    private val rect = RectF()

    private var animated = false
    private var penalty = false
    private var scoreHeight = 0
    private var pulse = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun setAnimated(animated: Boolean) {
        this.animated = animated
        if (!animated) {
            animator?.cancel()
            animator = null
            pulse = 0f
            penalty = false
            invalidate()
        }
    }

    /** Starts the pulse; does nothing unless the layout is animated. */
    fun start() {
        if (!animated || animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = PULSE_DURATION
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                pulse = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun setStrokeColor(userStatus: Int) {
        strokePaint.color = ContextCompat.getColor(
            context,
            when (userStatus) {
                1 -> R.color.bg_score_win
                3 -> R.color.bg_score_lose
                else -> R.color.bg_score_draw
            }
        )
        invalidate()
    }

    /** Height of the score block the pulse goes out of, in pixels. */
    fun setScoreHeight(scoreHeight: Int) {
        this.scoreHeight = scoreHeight
        invalidate()
    }

    fun setPenalty(penalty: Boolean) {
        this.penalty = penalty
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!animated || pulse == 0f) return
        val blockHeight = if (scoreHeight > 0) scoreHeight.toFloat() else height.toFloat()
        val top = (height - blockHeight) / 2f
        // The stroke starts MAX_SPREAD inside the bounds and spreads out to them.
        val inset = MAX_SPREAD_DP * density * (1f - pulse)
        val spread = MAX_SPREAD_DP * density * pulse
        rect.set(inset, top + inset, width - inset, top + blockHeight - inset)
        strokePaint.alpha = ((1f - pulse) * 255).toInt()
        val radius = CORNER_RADIUS_DP * density + spread
        canvas.drawRoundRect(rect, radius, radius, strokePaint)
    }

    companion object {
        private const val PULSE_DURATION = 1200L
        private const val MAX_SPREAD_DP = 4f
        private const val CORNER_RADIUS_DP = 4f
    }
}
