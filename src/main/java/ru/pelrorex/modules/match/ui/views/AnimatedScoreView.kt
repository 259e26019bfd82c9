/*
 * Draws a rounded score block filled with a result colour. When a shootout is shown, a strip at
 * the block's bottom holds the penalty score. The AnimatedScoreDrawable is drawn over the block.
 * Setters only store values and call invalidate, and onDraw recomputes all geometry from the
 * current size each time. The view is the drawable's callback and recognises it in verifyDrawable,
 * so the drawable's invalidateSelf calls during animation redraw this view.
 */
package ru.pelrorex.modules.match.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.util.Arrays
import ru.pelrorex.modules.match.R

/**
 * Score block of a team-feed match: a rounded block coloured by the team's result (1 win,
 * 2 win on penalties, 3 lose, 4 lose on penalties, 5 draw, as in ScoreView) with the
 * [AnimatedScoreDrawable] on it and, when the match had a shootout, a penalty strip below.
 */
class AnimatedScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    val drawable = AnimatedScoreDrawable().also { it.callback = this }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val penaltyTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    private val scoreRect = RectF()
    private val penaltyRect = RectF()
    private val path = Path()
    private val radii = FloatArray(8)

    private val winColor = ContextCompat.getColor(context, R.color.bg_score_win)
    private val winPenaltyColor = ContextCompat.getColor(context, R.color.bg_score_penalty_win)
    private val loseColor = ContextCompat.getColor(context, R.color.bg_score_lose)
    private val losePenaltyColor = ContextCompat.getColor(context, R.color.bg_score_penalty_lose)
    private val drawColor = ContextCompat.getColor(context, R.color.bg_score_draw)

    private var scoreColor = Color.TRANSPARENT
    private var hasPenalty = false
    private var penaltyHeight = 0f
    private var penaltyScore: String? = null
    private var penaltyOnline = false
    private var penaltyOnlineColor = winPenaltyColor

    /**
     * Overrides View.setBackgroundColor but takes a result code and never sets a View background.
     * Codes 1..5 pick the result colours, and any other value is used as a colour int, so 0 gives
     * transparent.
     */
    override fun setBackgroundColor(userStatus: Int) {
        scoreColor = when (userStatus) {
            1 -> winColor
            2 -> winPenaltyColor
            3 -> loseColor
            4 -> losePenaltyColor
            5 -> drawColor
            else -> userStatus
        }
        invalidate()
    }

    fun setHasPenalty(hasPenalty: Boolean) {
        this.hasPenalty = hasPenalty
        // Turning the strip off also clears the shootout-in-progress flag, so that flag is not
        // still set when the strip is turned on again.
        if (!hasPenalty) penaltyOnline = false
        invalidate()
    }

    /** Height of the penalty strip, in pixels. */
    fun setPenaltyHeight(penaltyHeight: Float) {
        this.penaltyHeight = penaltyHeight
        invalidate()
    }

    fun setPenaltyScore(team1PenaltyScore: Int, team2PenaltyScore: Int) {
        penaltyScore = "($team1PenaltyScore : $team2PenaltyScore)"
        invalidate()
    }

    fun setPenaltyOnline(penaltyOnline: Boolean) {
        this.penaltyOnline = penaltyOnline
        invalidate()
    }

    /** Colour of the penalty strip while the shootout goes on; takes a colour resource. */
    fun setPenaltyOnlineColor(@ColorRes colorRes: Int) {
        penaltyOnlineColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    /**
     * Without this, View would ignore invalidateDrawable calls from the drawable and its animation
     * would not redraw the view.
     */
    override fun verifyDrawable(who: Drawable): Boolean = who === drawable || super.verifyDrawable(who)

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer runs once the view is detached.
        drawable.stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The strip height is clamped to the view height. With h 60 and penaltyHeight 20, the
        // block spans 0..40 and the strip 40..60. With penaltyHeight 100, the strip fills all 60
        // and the block has no height.
        val strip = if (hasPenalty) penaltyHeight.coerceAtMost(h) else 0f
        scoreRect.set(0f, 0f, w, h - strip)

        path.reset()
        if (strip > 0f) {
            // radii holds x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners. Filling indices 0..3 rounds only the top corners, so the block meets the
            // strip with a straight edge.
            Arrays.fill(radii, 0f)
            Arrays.fill(radii, 0, 4, cornerRadius)
            path.addRoundRect(scoreRect, radii, Path.Direction.CW)
        } else {
            path.addRoundRect(scoreRect, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        paint.color = scoreColor
        canvas.drawPath(path, paint)

        if (strip > 0f) {
            penaltyRect.set(0f, h - strip, w, h)
            Arrays.fill(radii, 0f)
            // Indices 4..7 round only the bottom corners of the strip.
            Arrays.fill(radii, 4, 8, cornerRadius)
            path.reset()
            path.addRoundRect(penaltyRect, radii, Path.Direction.CW)
            // Outside a running shootout, the strip uses the penalty-win colour whatever the
            // result.
            paint.color = if (penaltyOnline) penaltyOnlineColor else winPenaltyColor
            canvas.drawPath(path, paint)
            penaltyScore?.let {
                val y = penaltyRect.centerY() - (penaltyTextPaint.descent() + penaltyTextPaint.ascent()) / 2f
                canvas.drawText(it, penaltyRect.centerX(), y, penaltyTextPaint)
            }
        }

        // The drawable is sized to the score block alone, so its text and progress bar stay above
        // the strip.
        drawable.setBounds(0, 0, width, scoreRect.bottom.toInt())
        drawable.draw(canvas)
    }
}
