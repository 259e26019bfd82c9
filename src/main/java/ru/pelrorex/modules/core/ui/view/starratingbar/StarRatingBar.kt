/*
 * Draws a row of five star images showing a score and, when selectable, lets the user set the
 * score by touching or dragging across the stars. Init reads the attributes (drawables, star size,
 * margin, half stars) before building the stars, because createStar uses those sizes. Every
 * assignment to score goes through its setter, which rounds and clamps the value and redraws only
 * on a change. Touches keep the parent from intercepting, hand control back on a large vertical
 * move, and report to ratingChangeListener only on ACTION_UP.
 */
package ru.pelrorex.modules.core.ui.view.starratingbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kotlin.math.abs
import kotlin.math.roundToInt
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.ResourcesUtils

class StarRatingBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val maxStarCount = 5

    private var drawableEmpty: Drawable? = null
    private var drawableFilled: Drawable? = null
    private var drawableHalf: Drawable? = null

    private lateinit var starViews: Array<ImageView>

    private var starWidth = 0
    private var starHeight = 0
    private var starMargin = 0

    /**
     * Changing this later affects only future rounding and redraws; the current score is not
     * redrawn.
     */
    var halfStars = true
    var selectable = false

    var score = 0f
        set(value) {
            // With halfStars, 3.3 doubles to 6.6, rounds to 7 and halves to 3.5. Without it, 3.3
            // becomes 3.0. The result is then clamped to the range 0 to 5.
            val correctScoreValue = if (halfStars) (value * 2).roundToInt() / 2f else value.roundToInt().toFloat()
            val newValue = correctScoreValue.coerceIn(0f, maxStarCount.toFloat())
            // Equal values skip the redraw, and initStarArray draws the initial score of 0.
            if (newValue != field) {
                field = newValue
                refreshStars()
            }
        }

    var ratingChangeListener: ((Float) -> Unit)? = null

    // Для управления скроллом
    private var scoreBeforeTouch = 0f
    private var startX = 0f
    private var startY = 0f

    /**
     * A vertical move of more than 30 dp from the touch-down point counts as a scroll.
     */
    private val verticalScrollDistance = ResourcesUtils.dpToPx(context, 30f)

    init {
        orientation = HORIZONTAL

        initParamsValue(attrs)
        initStarArray()
    }

    private fun initParamsValue(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.StarRatingBar, 0, 0
        )

        drawableEmpty = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.StarRatingBar_ratingEmpty, R.drawable.ic_star_empty))
        drawableHalf = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.StarRatingBar_ratingHalf, R.drawable.ic_star_half))
        drawableFilled = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.StarRatingBar_ratingFilled, R.drawable.ic_star_filled))

        starWidth = typedArray.getDimensionPixelSize(R.styleable.StarRatingBar_starWidth, ResourcesUtils.dpToPx(context, 17f))
        starHeight = typedArray.getDimensionPixelSize(R.styleable.StarRatingBar_starHeight, ResourcesUtils.dpToPx(context, 16f))
        starMargin = typedArray.getDimensionPixelSize(R.styleable.StarRatingBar_starMargin, ResourcesUtils.dpToPx(context, 5f))

        halfStars = typedArray.getBoolean(R.styleable.StarRatingBar_halfStars, true)
        selectable = typedArray.getBoolean(R.styleable.StarRatingBar_selectable, false)

        typedArray.recycle()
    }

    private fun initStarArray() {
        // Stars are added in index order, so child i - 1 in getScoreFromCoordinates is star i.
        starViews = Array(maxStarCount) { i ->
            val starImage = createStar(i)
            addView(starImage)
            starImage
        }
        refreshStars()
    }

    private fun createStar(starIndex: Int) = ImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(starWidth, starHeight).apply {
            // Every star gets a left margin and only the last one also gets a right margin, so the
            // gap between stars is one margin.
            setMargins(starMargin, 0, if (starIndex == maxStarCount - 1) starMargin else 0, 0)
        }
        setImageDrawable(drawableEmpty)
    }

    private fun refreshStars() {
        for (i in 1..maxStarCount) {
            val drawable = when {
                // Star i (counting from 1) is filled when score >= i. For a score of 3.5, stars 1
                // to 3 are filled, star 4 is half because 3.5 <= 3.5, and star 5 is empty.
                i <= score -> drawableFilled
                halfStars && i - 0.5 <= score -> drawableHalf
                else -> drawableEmpty
            }
            starViews[i - 1].setImageDrawable(drawable)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!selectable) {
            // When the bar is not selectable, touches get the default LinearLayout handling.
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The score is saved here so that ACTION_CANCEL can restore it.
                scoreBeforeTouch = score

                startX = event.x
                startY = event.y

                score = getScoreFromCoordinates(event.x, event.y)

                // This stops a scrolling parent from taking the gesture while the user drags
                // across the stars.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Returning false here gives the gesture back to the parent, which is allowed to
                // intercept again.
                if (isVerticalScroll(event.y)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    return false
                }

                score = getScoreFromCoordinates(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                score = scoreBeforeTouch

                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The listener fires only here, once per gesture, even if the score did not
                // change.
                ratingChangeListener?.invoke(score)

                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getScoreFromCoordinates(x: Float, y: Float): Float {
        // The scan runs from the last star to the first and stops at the first star whose left
        // edge is left of x. An x past the middle of that star gives a whole score, otherwise a
        // half. An x in star 3's left half gives 2.5, which the setter turns into 3.0 when
        // halfStars is off.
        for (i in maxStarCount downTo 1) {
            val star = getChildAt(i - 1)
            if (x > star.left) {
                return if (x > (star.left + star.right) / 2) i.toFloat() else i - 0.5f
            }
        }

        // An x at or left of the first star's left edge gives 0.
        return 0f
    }

    private fun isVerticalScroll(y: Float): Boolean {
        return abs(y - startY) > verticalScrollDistance
    }

    companion object
}
