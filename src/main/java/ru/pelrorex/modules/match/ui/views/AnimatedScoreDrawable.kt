/*
 * Draws a score string centred in its bounds and, along the bottom edge, a half-transparent bar
 * whose length follows shownProgress. A caller sets the score with setScore and the target with
 * setProgress, then calls start. The ValueAnimator then moves shownProgress toward the target, and
 * each step calls invalidateSelf, which reaches the host view through the drawable's callback.
 */
package ru.pelrorex.modules.match.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator

/**
 * The score of a team-feed match ("2 : 1") over a thin line that grows to the share of the match
 * already played (0..100, see MatchStatusExtensions.getProgress). [start] animates the line from
 * where it stands to the set progress.
 */
class AnimatedScoreDrawable : Drawable(), Animatable {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = PROGRESS_ALPHA
    }

    private var score: String? = null
    private var progress = 0
    /**
     * This is the progress drawn now. It is kept after stop, so the next start continues from
     * here.
     */
    private var shownProgress = 0f
    private var progressHeight = 0f
    private var animator: ValueAnimator? = null

    /**
     * Text size and bar height are set only here, so the bar has zero height until the first
     * setScore.
     */
    fun setScore(context: Context, team1Score: Int, team2Score: Int) {
        val metrics = context.resources.displayMetrics
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, metrics)
        progressHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PROGRESS_HEIGHT_DP, metrics)
        score = "$team1Score : $team2Score"
        invalidateSelf()
    }

    fun clearScore() {
        stop()
        score = null
        progress = 0
        shownProgress = 0f
        invalidateSelf()
    }

    /**
     * The value is clamped to 0..100, so 130 becomes 100. Nothing redraws or animates until start
     * is called.
     */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
    }

    /**
     * Any running animation is cancelled first, so start may be called again mid-run. Example:
     * with shownProgress 30 and progress 75, the bar grows from 30 to 75 over 600 ms, slowing
     * towards the end.
     */
    override fun start() {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(shownProgress, progress.toFloat()).apply {
            duration = ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                shownProgress = it.animatedValue as Float
                invalidateSelf()
            }
            start()
        }
    }

    override fun stop() {
        animator?.cancel()
        animator = null
    }

    override fun isRunning(): Boolean = animator?.isRunning == true

    override fun draw(canvas: Canvas) {
        // While there is no score, nothing is drawn, not even the bar.
        val text = score ?: return
        val b = bounds
        if (shownProgress > 0f) {
            // The bar spans width * shownProgress / 100 from the left edge: bounds 200 px wide at
            // 50 give a 100 px bar.
            canvas.drawRect(
                b.left.toFloat(),
                b.bottom - progressHeight,
                b.left + b.width() * shownProgress / 100f,
                b.bottom.toFloat(),
                progressPaint
            )
        }
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the glyphs vertically.
        val y = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
        canvas.drawText(text, b.exactCenterX(), y, textPaint)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        // Scales the bar's half alpha by the requested alpha: 255 gives 128, and 128 gives 64.
        progressPaint.alpha = alpha * PROGRESS_ALPHA / 255
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        progressPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        private const val TEXT_SIZE_SP = 14f
        private const val PROGRESS_HEIGHT_DP = 2f
        private const val PROGRESS_ALPHA = 0x80
        private const val ANIMATION_DURATION = 600L
    }
}
