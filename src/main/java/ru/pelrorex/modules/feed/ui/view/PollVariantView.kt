/*
 * Shows one poll answer row in one of two modes: vote mode is clickable with an empty progress
 * bar, and results mode fills the bar to the answer's vote share and bolds the selected answer.
 * For a selected answer with promo data, results mode also shows a promo panel. Both showVote and
 * showResults pass through showCommon, which sets title, avatar and whether a coefficient replaces
 * the percent. The state field records the last mode, so the background and coefficient
 * transitions start only on entering results. imageLoader and promoData are read during each show
 * call, so they must be set beforehand, and isVotedNow makes each change animate instead of
 * applying instantly.
 */
package ru.pelrorex.modules.feed.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.poll.PollVariant
import ru.pelrorex.modules.feed.databinding.ViewPollVariantBinding
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.utils.text.TextUtils
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class PollVariantView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewPollVariantBinding.inflate(LayoutInflater.from(context), this)

    var imageLoader: ImageLoader? = null

    /**
     * A non-null value enables the coefficient display and, for the selected answer, the promo
     * panel.
     */
    var promoData: PollItem.PromoData? = null

    /**
     * Receives the promo URL from promoData when the promo button is tapped.
     */
    var onPromoButtonClickListener: ((String) -> Unit)? = null

    private var pollVariant: PollVariant? = null

    /**
     * Stays NO_STATE until the first show call; a repeated showResults while already in
     * RESULTS_STATE does not restart the transitions.
     */
    private var state = NO_STATE

    init {
        binding.root.apply {
            // The background must be a TransitionDrawable, because backgroundTransitionDrawable
            // casts it. Padding by the stroke width keeps that border visible around the clipped
            // content.
            setBackgroundResource(R.drawable.bg_view_poll_transition)
            val strokeWidth = context.resources.getDimensionPixelSize(R.dimen.poll_variant_stroke_width)
            setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        }
        binding.clippingLayout.apply {
            val cornerRadius = context.resources.getDimension(
                R.dimen.poll_variant_corner_radius
            )
            // The outline is built from the view's current size on each query, so the rounded clip
            // follows resizes.
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
            clipToOutline = true
        }
        binding.promoCoefficient.typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Restores the plain voting look: empty bar, regular fonts, first background layer, hidden
     * promo and the default coefficient color.
     */
    fun showVote(variant: PollVariant) = binding.run {
        showCommon(variant)
        isClickable = true
        percent.isCursorVisible = false
        setProgress(0f)
        setTypefaces(false)
        backgroundTransitionDrawable.resetTransition()
        promo.visibility = View.GONE
        promoCoefficient.setTextColor(ContextCompat.getColor(context, R.color.poll_variant_percent_color))

        // Leaving RESULTS_STATE lets a later showResults run the background transition again.
        state = VOTE_STATE
    }

    @SuppressLint("SetTextI18n")
    fun showResults(variant: PollVariant, isVotedNow: Boolean) {
        binding.run {
            showCommon(variant)
            isClickable = false
            // Turns a whole percent into a width fraction, for example 42 becomes 0.42.
            val progressPercentage = variant.votesPercent.toFloat() / 100
            if (isVotedNow) {
                animateProgress(progressPercentage)
            } else {
                setProgress(progressPercentage)
            }
            setTypefaces(variant.selected)

            @ColorRes val progressColor = if (variant.selected) R.color.poll_progress_selected else R.color.poll_progress_default
            progress.setBackgroundColor(ContextCompat.getColor(context, progressColor))
            if (variant.selected && state != RESULTS_STATE) {
                // 333 ms when the vote just happened; 0 jumps straight to the second layer.
                backgroundTransitionDrawable.startTransition(if (isVotedNow) 333 else 0)
            }

            if (promoData != null && variant.selected) {
                promoTitle.text = promoData!!.title
                promoText.text = promoData!!.text
                promoButton.text = TextUtils.fromHtml(variant.bookmakerText)
                promoButton.setOnClickListener { onPromoButtonClickListener?.invoke(promoData!!.url) }
                if (state != RESULTS_STATE) {
                    coefficientTransitionDrawable.startTransition(if (isVotedNow) 333 else 0)
                }
                if (isVotedNow) {
                    animateCoefficientColor(Color.WHITE)
                } else {
                    setCoefficientColor(Color.WHITE)
                }
                promo.visibility = View.VISIBLE
                if (isVotedNow) {
                    // Grows the row from its current height to the height measured with the promo
                    // panel now visible.
                    AnimUtils.expand(root, root.height, measureHeight()) {}
                }
            }

            // When a coefficient is shown, it takes the place of the percent text, so the percent
            // is left untouched.
            if (!shouldShowCoefficients(variant)) {
                if (isVotedNow) {
                    animatePercentValue(variant.votesPercent)
                } else {
                    setPercentValue(variant.votesPercent)
                }
            }

            state = RESULTS_STATE
        }
    }

    fun refreshTextSize() = binding.title.refreshTextSize()

    /**
     * Both getters throw ClassCastException if the background is not a TransitionDrawable.
     */
    private val backgroundTransitionDrawable get() = binding.root.background as TransitionDrawable

    private val coefficientTransitionDrawable get() = binding.promoCoefficient.background as TransitionDrawable

    private fun showCommon(pollVariant: PollVariant) = binding.run {
        this@PollVariantView.pollVariant = pollVariant
        title.text = pollVariant.title
        val img = pollVariant.tag?.img
        // The avatar is hidden when the tag has no image, when no loader is set, or when
        // loadCircleImage returns null.
        if (img == null ||
            imageLoader?.loadCircleImage(img, image, R.drawable.ic_avatar_default) == null
        ) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
        }

        // The percent and the coefficient are mutually exclusive; exactly one of the two views is
        // visible.
        val showCoefficients = shouldShowCoefficients(pollVariant)

        percent.visibility = if (showCoefficients) View.GONE else View.VISIBLE
        promoCoefficient.visibility = if (showCoefficients) View.VISIBLE else View.GONE
        if (showCoefficients) {
            promoCoefficient.text = pollVariant.bookmakerCoef
        }
    }

    private fun setTypefaces(bold: Boolean) = binding.run {
        if (bold) {
            val boldTypeface = Typeface.create(
                Typeface.SANS_SERIF,
                Typeface.BOLD
            )
            title.typeface = boldTypeface
            percent.typeface = boldTypeface
        } else {
            title.typeface = Typeface.DEFAULT
            percent.typeface = Typeface.DEFAULT
        }
    }

    private fun measureHeight(): Int = binding.root.run {
        // Measuring at the exact current width with an unbounded height yields the height the
        // content wants, which is the target for the expand animation.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        measuredHeight
    }

    private fun shouldShowCoefficients(variant: PollVariant) =
            promoData != null && variant.bookmakerCoef?.isEmpty() == false

    private fun animateProgress(progressPercentage: Float) {
        // Grows the bar from 0 to the target fraction over one second, setting the layout params
        // on every frame.
        val animation = ValueAnimator.ofFloat(0f, progressPercentage).apply {
            interpolator = decelerateInterpolator
            duration = 1000L
        }
        animation.addUpdateListener { setProgress(it.animatedValue as Float) }
        animation.start()
    }

    private fun setProgress(percentWidth: Float) = binding.progress.run {
        val params = layoutParams as ConstraintLayout.LayoutParams
        params.matchConstraintPercentWidth = percentWidth
        // Reassigning the params requests a layout, so the new percent width takes effect.
        layoutParams = params
    }

    private fun animatePercentValue(percent: Int) {
        // Fades the percent in while counting it up; for 42 the text runs from "0%" to "42%", both
        // over one second.
        binding.percent.alpha = 0f
        binding.percent.animate()
                .setInterpolator(decelerateInterpolator)
                .alpha(1f)
                .setDuration(1000L)
        val animation = ValueAnimator.ofInt(0, percent).apply {
            interpolator = decelerateInterpolator
            duration = 1000L
        }
        animation.addUpdateListener { setPercentValue(it.animatedValue as Int) }
        animation.start()
    }

    @SuppressLint("SetTextI18n")
    private fun setPercentValue(value: Int) = binding.percent.run {
        text = "$value%"
    }

    private fun animateCoefficientColor(@ColorInt toColor: Int) = binding.run {
        // Starts from the current text color, which showVote last set, and blends toward the
        // target.
        val animation = ValueAnimator.ofArgb(promoCoefficient.currentTextColor, toColor).apply {
            interpolator = decelerateInterpolator
            duration = 1000L
        }
        animation.addUpdateListener { setCoefficientColor(it.animatedValue as Int) }
        animation.start()
    }

    private fun setCoefficientColor(@ColorInt color: Int) = binding.run {
        promoCoefficient.setTextColor(color)
    }

    companion object {
        /**
         * A single interpolator is shared by every instance and every animation.
         */
        private val decelerateInterpolator = DecelerateInterpolator()
        private const val NO_STATE = -1
        private const val VOTE_STATE = 0
        private const val RESULTS_STATE = 1
    }
}
