/*
 * An edit text with a rounded outline whose stroke color follows one of three states: error,
 * focused or default. Setting error, or a focus change, recomputes the state. A new state picks a
 * color, and the strokeColor setter redraws the stroke on the shared GradientDrawable. Color
 * changes are animated over ANIM_DURATION once the view is laid out, and applied directly before
 * that.
 */
package ru.pelrorex.modules.verification.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import kotlin.properties.Delegates
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.verification.R

open class VerificationEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    companion object {
        private const val ANIM_DURATION = 150L
    }

    private var colorAnimator: Animator? = null
    internal val strokeWidth = 2.dpToPx(context)
    internal val strokeDrawable = GradientDrawable()
        .apply {
            cornerRadius = 8.dpToPxF(context)
        }

    /**
     * Error wins over focus in updateState, so a focused field with an error stays red.
     */
    var error by Delegates.observable(false) { _, _, _ -> updateState() }

    private var state by Delegates.observable(State.DEFAULT) { _, _, _ -> updateColor() }
    /**
     * Every assignment, including each animation frame, calls setStroke with the fixed
     * strokeWidth.
     */
    private var strokeColor by Delegates.observable(0) { _, _, newValue -> strokeDrawable.setStroke(strokeWidth, newValue) }

    init {
        background = strokeDrawable
        resources.getDimensionPixelSize(R.dimen.default_margin)
            .also { setPadding(it, it, it, it) }
        // The state observer runs only on assignment, and state starts as DEFAULT, so the first
        // color has to be applied here. isLaidOut is false during init, so this color is set
        // without animation.
        updateColor()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateState()
    }

    internal fun updateColor() {
        setColor(
            ContextCompat.getColor(
                context,
                when (state) {
                    State.DEFAULT -> R.color.grey_D8
                    State.ERROR -> R.color.red
                    State.FOCUSED -> R.color.accent
                }
            ), isLaidOut
        )
    }

    internal fun updateState() {
        state = when {
            error -> State.ERROR
            isFocused -> State.FOCUSED
            else -> State.DEFAULT
        }
    }

    private fun setColor(
        @ColorInt color: Int,
        animated: Boolean
    ) {
        // Cancelling first stops two animators from writing strokeColor at the same time. The new
        // animation starts from the stroke color the cancelled one last set.
        colorAnimator?.cancel()

        if (!animated) {
            strokeColor = color
            return
        }

        colorAnimator = ValueAnimator.ofArgb(strokeColor, color)
            .also {
                it.duration = ANIM_DURATION
                it.addUpdateListener { animator -> strokeColor = animator.animatedValue as Int }
                it.start()
            }
    }

    private enum class State {
        DEFAULT,
        ERROR,
        FOCUSED
    }
}
