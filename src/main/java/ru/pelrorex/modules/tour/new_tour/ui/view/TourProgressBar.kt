/*
 * Draws a horizontal progress track split into equal sections, with a checkpoint at each inner
 * boundary, and animates it whenever progress is set. Setting progress converts it to a fractional
 * section count. An animator eases the drawn fill toward that count, and on each frame it decides
 * which filled checkpoints show. Those checkpoints fade their circle in and then slide in a flag.
 * onSizeChanged must run before anything is drawn, since it derives every size from the view
 * height and places the checkpoints; the flag image is rendered once into a cached bitmap that is
 * dropped on resize or detach.
 */
package ru.pelrorex.modules.tour.new_tour.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import kotlin.math.min
import kotlin.properties.Delegates
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.utils.lerp

class TourProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Every dimension scales with height; for h = 40 the line is 15 thick, the point radius is 20,
     * the dot and pole width are 5, the pole is 60 tall and the flag is 19.8 tall and 25 wide.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The cached flag bitmap was sized for the old height, so it is dropped and rebuilt on the
        // next draw.
        invalidateFlagBitmap()

        val midY = h / 2f

        sectionWidth = w.toFloat() / totalSections

        lineHeight = 0.375f * h
        linePaint.strokeWidth = lineHeight
        pointRadius = 0.5f * h
        dotRadius = 0.25f * pointRadius
        flagpoleWidth = 0.25f * pointRadius
        flagpoleHeight = 3f * pointRadius
        flagHeight = 0.33f * flagpoleHeight
        flagWidth = 5f * flagpoleWidth;

        var cx = 0.0f
        // There are totalSections - 1 inner boundaries: with width 300 and 3 sections, checkpoints
        // land at x = 100 and 200, on the vertical middle.
        for (i in 0 until totalSections - 1) {
            cx += sectionWidth
            offCheckpoints[i].cx = cx
            offCheckpoints[i].cy = midY
            onCheckpoints[i].cx = cx
            onCheckpoints[i].cy = midY
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        invalidateFlagBitmap()
    }

    private fun invalidateFlagBitmap() {
        flagBitmap?.recycle()
        flagBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        // Skips drawing until onSizeChanged has set the sizes, and whenever the height is zero.
        if (width <= 0 || flagHeight <= 0f) return

        // The off layer goes first: a full-width track and always-visible plain checkpoints, with
        // the filled layer painted over it.
        linePaint.color = offColor
        drawLine(canvas, width.toFloat())
        offCheckpoints.forEach { it.draw(canvas) }

        linePaint.color = onColor
        // animationSections is a Float, so the ratio stays fractional: 1.5 of 3 sections fills
        // half the width.
        drawLine(canvas, width.toFloat() * (animationSections / totalSections))
        onCheckpoints.forEach { it.draw(canvas) }
    }

    private fun drawLine(canvas: Canvas, endX: Float) {
        canvas.drawLine(
            0f,
            height / 2f,
            endX,
            height / 2f,
            linePaint
        )
    }

    private var lineHeight = 0f
    private var pointRadius = 0f
    private var sectionWidth = 0f
    private var dotRadius = 0f
    private var animationSections = 0f
    private val linePaint = Paint()
    private val checkpointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val flagPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val bitmapPaint = Paint()

    /**
     * Fires on every assignment, even of an equal value, so each progress set restarts the fill
     * animation.
     */
    private var currentSections: Float by Delegates.observable(0f) { _, _, _ ->
        animateProgress()
    }

    private val progressInterpolator = DecelerateInterpolator()

    /**
     * Negative values throw, and values above totalProgress are clamped. With totalProgress 100
     * and 3 sections, progress 50 gives 150 / 100 = 1.5 sections.
     */
    var progress = 0
        set(value) {
            require(value >= 0)
            field = min(value, totalProgress)
            currentSections = (totalSections * field).toFloat() / totalProgress
        }

    private var totalProgress = 0
    private var totalSections = 0
    private var offColor = 0
    private var onColor = 0

    private val offCheckpoints: Array<Checkpoint>
    private val onCheckpoints: Array<Checkpoint>

    /**
     * One marker at a section boundary. currentProgress runs from 0 to 1 while fading in, with the
     * circle taking the first half and the flag the second.
     */
    private inner class Checkpoint(
        private val bgColor: Int,
        private val dotColor: Int,
        private val drawFlag: Boolean,
        private var showing: Boolean
    ) {

        private var circleAlpha: Int = if (showing) 0xff else 0
        private var flagTranslation = 0f
        private var flagAlpha: Int = if (showing) 0xff else 0
        private var currentProgress = if (showing) 1f else 0f
        var cx = 0.0f
        var cy = 0.0f

        // Its own animator, which shadows the view's field of the same name inside this class.
        private var animator: Animator? = null

        fun update() {
            // At currentProgress 0.25 the circle alpha is 127; from 0.5 on it is fully opaque.
            circleAlpha = (currentProgress.coerceAtMost(0.5f) / 0.5f * 0xffL).toInt()
            if (drawFlag) {
                // Remaps 0.5..1 to 0..1. At 0.75 the flag is half opaque, and lerp is given a
                // factor of 0.5 between half a pole height up and zero offset.
                val current = (currentProgress - 0.5f).coerceAtLeast(0f) / 0.5f
                flagAlpha = (current * 0xffL).toInt()
                flagTranslation = lerp(-0.5f * flagpoleHeight, 0f, current)
            }
        }

        fun draw(canvas: Canvas) {
            drawCircle(canvas)
            if (drawFlag) drawFlag(canvas)
        }

        fun drawCircle(canvas: Canvas) {
            // An offscreen layer is used only while the circle is partly transparent, bounded to
            // its box; the matching restore below has the same condition.
            if (circleAlpha < 0xff) {
                canvas.saveLayerAlpha(
                    cx - pointRadius,
                    cy - pointRadius,
                    cx + pointRadius,
                    cy + pointRadius,
                    circleAlpha
                )
            }
            checkpointPaint.color = bgColor
            canvas.drawCircle(cx, cy, pointRadius, checkpointPaint)

            checkpointPaint.color = dotColor
            canvas.drawCircle(cx, cy, dotRadius, checkpointPaint)

            if (circleAlpha < 0xff) {
                canvas.restore()
            }
        }

        fun drawFlag(canvas: Canvas) {
            // A fully transparent flag is skipped, while a transparent circle still goes through
            // its layer.
            if (flagAlpha == 0) return

            // withSave undoes the translation afterwards, so later checkpoints are not shifted.
            canvas.withSave {
                canvas.translate(0f, flagTranslation)
                if (flagAlpha < 0xff) {
                    // Draw layer only on demand
                    canvas.saveLayerAlpha(
                        cx - flagpoleWidth / 2.0f,
                        cy - flagpoleHeight,
                        cx + flagWidth,
                        cy,
                        flagAlpha
                    )
                }
                val bitmap = getOrCreateFlagBitmap()
                // Offset by half the pole width so the pole is centred on cx, with its foot at cy.
                canvas.drawBitmap(
                    bitmap,
                    cx - flagpoleWidth / 2,
                    cy - bitmap.height,
                    bitmapPaint
                )
                if (flagAlpha < 0xff) {
                    canvas.restore()
                }
            }
        }

        fun show(show: Boolean) {
            // Only a change of state restarts the fade, so the per-frame calls from
            // updateCheckpointsVisibility don't restart it.
            if (show == showing) return
            showing = show
            animate()
        }

        fun animate() {
            animator?.cancel()
            // Starts from the current value, so reversing mid-fade continues smoothly instead of
            // jumping.
            animator = ValueAnimator.ofFloat(currentProgress, if (showing) 1f else 0f).apply {
                duration = 300L

                addUpdateListener { anim ->
                    currentProgress = anim.animatedValue as Float
                    update()
                    this@TourProgressBar.invalidate()
                }
                start()
            }
        }
    }

    private fun animateProgress() {
        // Cancelling first lets a new target take over mid-animation, starting from the partly
        // drawn fill.
        animator?.cancel()

        animator = ValueAnimator.ofFloat(animationSections, currentSections).apply {
            interpolator = progressInterpolator
            duration = 300L
            addUpdateListener { anim ->
                animationSections = anim.animatedValue as Float
                updateCheckpointsVisibility()
                invalidate()
            }
            start()
        }
    }

    private fun updateCheckpointsVisibility() {
        // Checkpoint idx sits at boundary idx + 1. It shows once the target passes that boundary
        // and the fill is within 0.3 sections of it; for example, target 1.5 with fill 0.8 shows
        // the first checkpoint, since 1 - 0.8 = 0.2. Lowering the target hides passed checkpoints
        // at once.
        onCheckpoints.forEachIndexed { idx, chk ->
            chk.show(
                currentSections.toInt() >= idx + 1 &&
                    idx + 1 - animationSections <= 0.3f
            )
        }
    }

    private var flagpoleWidth = 0f
    private var flagpoleHeight = 0f
    private var flagWidth = 0f
    private var flagHeight = 0f
    private var flagBitmap: Bitmap? = null

    /**
     * Built lazily at the current size and reused until invalidateFlagBitmap clears it.
     */
    private fun getOrCreateFlagBitmap(): Bitmap = flagBitmap ?: run {
        val bitmap = Bitmap.createBitmap(
            (flagWidth + flagpoleWidth).toInt(),
            flagpoleHeight.toInt(),
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)

        // Draw pole
        flagPaint.color = Color.WHITE
        canvas.drawRect(
            0f, 0f, flagpoleWidth, flagpoleHeight,
            flagPaint
        )

        // Draw flag
        flagPaint.color = onColor
        val path = Path()
        path.moveTo(flagpoleWidth, 0f)
        path.lineTo(flagpoleWidth + flagWidth, 0f)
        // Notches the free edge inward by 30% of the flag width at half its height, giving a
        // swallowtail.
        path.lineTo(flagpoleWidth + flagWidth - flagWidth * 0.3f, flagHeight * 0.5f)
        path.lineTo(flagpoleWidth + flagWidth, flagHeight)
        path.lineTo(flagpoleWidth, flagHeight)
        path.close()
        canvas.drawPath(path, flagPaint)

        bitmap.also { flagBitmap = it }
    }

    companion object {}

    /**
     * Runs after the property initializers declared above it, so the values read here are not
     * overwritten by their zero defaults; moving this block above them would reset those values.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TourProgressBar,
            0,
            0
        ).apply {
            totalProgress = getInt(R.styleable.TourProgressBar_totalProgress, 100)
            // Both counts must be positive because the progress setter and onSizeChanged divide by
            // them.
            require(totalProgress > 0)

            totalSections = getInt(R.styleable.TourProgressBar_sectionCount, 3)
            require(totalSections > 0)

            offColor = getColor(R.styleable.TourProgressBar_offColor, Color.BLACK)
            onColor = getColor(
                R.styleable.TourProgressBar_onColor,
                ContextCompat.getColor(context, R.color.accent)
            )
        }.recycle()

        // Off checkpoints start fully shown and never animate. On checkpoints start hidden, carry
        // the flag and are revealed by updateCheckpointsVisibility.
        offCheckpoints = Array(totalSections - 1) {
            Checkpoint(offColor, Color.BLACK, false, true)
        }
        onCheckpoints = Array(totalSections - 1) {
            Checkpoint(onColor, Color.WHITE, true, false)
        }
    }

    private var animator: Animator? = null
}
