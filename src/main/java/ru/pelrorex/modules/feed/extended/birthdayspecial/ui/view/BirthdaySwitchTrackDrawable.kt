/*
 * Draws the switch track as a white pill with an outline whose colour blends from gray to accent.
 * One shared emoji drawable is painted twice, once near each end. checkedProgress sets the outline
 * colour and crossfades the two emoji copies, and emojiBrightness sets emoji saturation through a
 * colour matrix. The setters recompute cached values and invalidate, and onBoundsChange lays out
 * the pill and the emoji squares.
 */
package ru.pelrorex.modules.feed.extended.birthdayspecial.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.utils.Interpolators
import ru.pelrorex.modules.utils.lerp

internal class BirthdaySwitchTrackDrawable(
    private val context: Context,
    private val height: Int,
) : Drawable() {

    var emojiBrightness = 1f
        set(value) {
            field = value
            updateBrightness()
        }

    var checkedProgress = 0f
        set(value) {
            field = value
            updateProgress()
        }

    /**
     * Both stay 0, hiding both emojis, until checkedProgress is first assigned.
     */
    private var emojiAlpha1 = 0
    private var emojiAlpha2 = 0

    private val _strokeWidth = 1.dpToPxF(context)
    private val emojiVerticalMargin = 3.dpToPx(context)
    private val emojiHorizontalMargin = 8.dpToPx(context)

    private val checkedColor = ContextCompat.getColor(context, R.color.accent)
    private val uncheckedColor = ContextCompat.getColor(context, R.color.gray_75)
    private val rgbEvaluator = Interpolators.argbEvaluator

    private val fillPaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeWidth = _strokeWidth
    }

    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.accent)
        style = Paint.Style.STROKE
        strokeWidth = _strokeWidth
    }

    private val emojiColorMatrix = ColorMatrix()

    /**
     * Loaded on first use without synchronisation; getDrawable returns a nullable value, so every
     * use is null-guarded.
     */
    private val emojiDrawable by lazy(LazyThreadSafetyMode.NONE) {
        ResourcesCompat.getDrawable(context.resources, R.drawable.emoji_birthday, null)
    }

    private val rectF = RectF()
    private val emojiRect1 = Rect()
    private val emojiRect2 = Rect()

    override fun draw(canvas: Canvas) {
        // A corner radius far above half the height rounds the ends fully into a pill.
        canvas.drawRoundRect(rectF, 999f, 999f, fillPaint)
        canvas.drawRoundRect(rectF, 999f, 999f, strokePaint)
        // One emoji instance is reused, so its bounds and alpha are reassigned before each draw
        // call.
        emojiDrawable?.bounds = emojiRect1
        emojiDrawable?.alpha = emojiAlpha1
        emojiDrawable?.draw(canvas)
        emojiDrawable?.bounds = emojiRect2
        emojiDrawable?.alpha = emojiAlpha2
        emojiDrawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getIntrinsicHeight(): Int = height

    override fun onBoundsChange(bounds: Rect) {
        rectF.set(bounds)
        // Insetting by half the stroke width keeps the centred stroke inside the bounds.
        rectF.inset(_strokeWidth / 2, _strokeWidth / 2)

        // Emoji slots are squares whose side is the bounds height minus both vertical margins. For
        // example, 20dp-tall bounds give 14dp squares set 8dp in from each end.
        val height = bounds.height() - 2 * emojiVerticalMargin
        emojiRect1.set(
            bounds.left + emojiHorizontalMargin,
            bounds.top + emojiVerticalMargin,
            bounds.left + emojiHorizontalMargin + height,
            bounds.bottom - emojiVerticalMargin
        )
        emojiRect2.set(
            bounds.right - emojiHorizontalMargin - height,
            bounds.top + emojiVerticalMargin,
            bounds.right - emojiHorizontalMargin,
            bounds.bottom - emojiVerticalMargin
        )
    }

    private fun updateProgress() {
        strokePaint.color = rgbEvaluator.evaluate(checkedProgress, uncheckedColor, checkedColor) as Int
        // The left emoji fades in over progress 0.5 to 1 and the right one fades out over 0 to
        // 0.5, so neither shows at exactly 0.5. For example, 0.75 gives alpha1 = round(0.5 × 255)
        // = 128 and alpha2 = 0.
        emojiAlpha1 = lerp(0f, 255f, ((checkedProgress - 0.5f) / 0.5f).coerceIn(0f, 1f)).roundToInt()
        emojiAlpha2 = lerp(0f, 255f, ((0.5f - checkedProgress) / 0.5f).coerceIn(0f, 1f)).roundToInt()
        invalidateSelf()
    }

    private fun updateBrightness() {
        // The value is used as saturation: 0 renders the emoji in greyscale and 1 in its original
        // colours.
        emojiColorMatrix.setSaturation(emojiBrightness)
        emojiDrawable?.colorFilter = ColorMatrixColorFilter(emojiColorMatrix)
        invalidateSelf()
    }
}
