/*
 * Renders a match's score block: a background colored by status, either the score or the kickoff
 * time, an optional penalty row, and a live progress bar whose width is a percent constraint.
 * setState redraws everything from one snapshot; setScore, setPenaltyScore and setMatchProgress
 * update single parts later and may animate. The view keeps the last values it was given, so
 * animations run from old to new. setScore draws digits only after setState has set a status that
 * shows a score. clearAnimations stops running blinks and the progress animator.
 */
package ru.pelrorex.modules.matchcenter.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import java.time.ZonedDateTime
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ViewMatchCenterScoreBinding
import ru.pelrorex.modules.matchcenter.model.McMatchStatus
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class MatchCenterScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val PENALTY_ALPHA = .8f
        private const val TIME_FORMAT = "%02d"
        private const val SEPARATOR_SCORE = "-"
        private const val SEPARATOR_TIME = ":"
        private const val UNKNOWN_TIME_PLACEHOLDER = "--"
    }

    /**
     * Last values received; the setters compare against them to choose between animating and
     * setting directly, or to skip a relayout.
     */
    private var withPenalties = false
    private var penaltyScoreHome = 0
    private var penaltyScoreGuest = 0
    private var scoreHome = 0
    private var scoreGuest = 0
    private var matchProgress = 0f
    private var status: McMatchStatus? = null
    private val binding = ViewMatchCenterScoreBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Held so clearAnimations can end the most recent progress animation.
     */
    private var matchProgressAnimator: ValueAnimator? = null

    /**
     * Progress is the percent width of the progress view, in the 0..1 range. When animated, each
     * frame clones the current constraints and reapplies only that width, so 0.3 to 0.5 grows
     * smoothly. The stored value changes at once, so the next animated call starts from the new
     * target, not from the width currently on screen.
     */
    fun setMatchProgress(matchProgress: Float, animate: Boolean = false) {
        if (animate) {
            matchProgressAnimator = ValueAnimator.ofFloat(this.matchProgress, matchProgress).apply {
                addUpdateListener {
                    ConstraintSet().run {
                        clone(this@MatchCenterScoreView)
                        constrainPercentWidth(binding.progress.id, it.animatedValue as Float)
                        applyTo(this@MatchCenterScoreView)
                    }
                }
                start()
            }
        } else {
            ConstraintSet().run {
                clone(this@MatchCenterScoreView)
                constrainPercentWidth(binding.progress.id, matchProgress)
                applyTo(this@MatchCenterScoreView)
            }
        }
        this.matchProgress = matchProgress
    }

    /**
     * The layout changes only when the penalty flag flips. Showing penalties anchors the score
     * separator's bottom to the top of centerVertical with a -3dp margin. Hiding them anchors it
     * back to the parent's bottom.
     */
    fun setPenaltyScore(
        withPenalties: Boolean,
        penaltyScoreHome: Int,
        penaltyScoreGuest: Int,
        animate: Boolean = false
    ) {
        if (this.withPenalties != withPenalties) {
            this.withPenalties = withPenalties
            if (animate) {
                // Must begin before the visibility and constraint changes so that the transition
                // captures the starting layout.
                TransitionManager.beginDelayedTransition(this)
            }
            binding.penaltyGroup.isVisible = withPenalties
            ConstraintSet().run {
                clone(this@MatchCenterScoreView)
                if (withPenalties) {
                    connect(
                        binding.scoreSeparator.id,
                        ConstraintSet.BOTTOM,
                        binding.centerVertical.id,
                        ConstraintSet.TOP,
                        (-3).dpToPx(context)
                    )
                } else {
                    connect(binding.scoreSeparator.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                }
                applyTo(this@MatchCenterScoreView)
            }
        }

        // Penalty digits blink twice at reduced alpha. While penalties are hidden the numbers are
        // only stored, and they become the old values for the next comparison.
        if (withPenalties) {
            updateScore(
                binding.penaltyScoreHome, this.penaltyScoreHome, penaltyScoreHome,
                binding.penaltyScoreGuest, this.penaltyScoreGuest, penaltyScoreGuest,
                animate, 2, PENALTY_ALPHA
            )
        }
        this.penaltyScoreHome = penaltyScoreHome
        this.penaltyScoreGuest = penaltyScoreGuest
    }

    /**
     * Full redraw from a status snapshot. require throws IllegalArgumentException if matchProgress
     * is outside 0..1. Penalties and progress are set here without animation.
     */
    fun setState(
        status: McMatchStatus,
        scoreHome: Int, scoreGuest: Int, time: ZonedDateTime?,
        withPenalties: Boolean, penaltyScoreHome: Int, penaltyScoreGuest: Int,
        matchProgress: Float,
        rebranding: Boolean
    ) {
        require(matchProgress in 0f..1f)

        // Assigned first because setScore, called below, reads it.
        this.status = status

        // Not-started, cancelled, abandoned and delayed matches are grey. LIVE is green, with a
        // separate rebranded shade. Every other status is black.
        val backgroundColorRes = when (status) {
            McMatchStatus.NOT_STARTED, McMatchStatus.CANCELLED, McMatchStatus.ABANDONED, McMatchStatus.DELAYED ->
                R.color.match_center_score_grey_background
            McMatchStatus.LIVE ->
                if (rebranding) R.color.match_center_score_green_background_rebranding
                else R.color.match_center_score_green_background
            else -> R.color.match_center_score_black_background
        }
        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        binding.background.setBackgroundColor(backgroundColor)

        val textColorRes = when (status) {
            McMatchStatus.NOT_STARTED, McMatchStatus.CANCELLED, McMatchStatus.ABANDONED, McMatchStatus.DELAYED ->
                R.color.text_gray2
            else -> R.color.white
        }
        val textColor = ContextCompat.getColor(context, textColorRes)
        binding.scoreSeparator.setTextColor(textColor)
        binding.scoreHome.setTextColor(textColor)
        binding.scoreGuest.setTextColor(textColor)
        binding.penaltyScoreSeparator.setTextColor(textColor)
        binding.penaltyScoreHome.setTextColor(textColor)
        binding.penaltyScoreGuest.setTextColor(textColor)

        if (status.shouldShowScore) { // если начался, показываем счёт
            setScore(scoreHome, scoreGuest)
        } else {
            // With no score yet, the two number slots show the kickoff hour and minute, so 19:05
            // becomes "19" ":" "05". With a null time both slots show "--".
            binding.scoreSeparator.text = SEPARATOR_TIME
            if (time != null) {
                binding.scoreHome.text = TIME_FORMAT.format(time.hour)
                binding.scoreGuest.text = TIME_FORMAT.format(time.minute)
            } else {
                binding.scoreHome.text = UNKNOWN_TIME_PLACEHOLDER
                binding.scoreGuest.text = UNKNOWN_TIME_PLACEHOLDER
            }
        }
        setPenaltyScore(withPenalties, penaltyScoreHome, penaltyScoreGuest)

        // The progress bar exists only for live matches, so its width is left untouched otherwise.
        binding.progress.isVisible = status.isLive
        if (status.isLive) {
            val progressColorRes = if (rebranding) R.color.match_center_score_progress_rebranding
            else R.color.match_center_score_progress
            val progressColor = ContextCompat.getColor(context, progressColorRes)
            binding.progress.setBackgroundColor(progressColor)
            setMatchProgress(matchProgress)
        }

        // если матч не состоится и показанные значения известны, закрываем их крестиком
        val isCancelled = status.wontStart() && binding.scoreHome.text != UNKNOWN_TIME_PLACEHOLDER
        // The cross covers the digits only when they are known, so a "--" placeholder stays
        // uncrossed. It is drawn as a solid drawable in the text color.
        binding.cancelledIndicator.isVisible = isCancelled
        if (isCancelled) {
            binding.cancelledIndicator.setImageDrawable(ColorDrawable(textColor))
        }
    }

    /**
     * The score is always stored but drawn only when the current status shows a score. Until
     * setState has run, status is null and nothing is drawn. The main score blinks three times.
     */
    fun setScore(scoreHome: Int, scoreGuest: Int, animate: Boolean = false) {
        if (status?.shouldShowScore == true) { // если начался, показываем счёт
            binding.scoreSeparator.text = SEPARATOR_SCORE
            updateScore(
                binding.scoreHome, this.scoreHome, scoreHome,
                binding.scoreGuest, this.scoreGuest, scoreGuest,
                animate, 3
            )
        }
        this.scoreHome = scoreHome
        this.scoreGuest = scoreGuest
    }

    private fun updateScore(
        homeView: TextView, oldHomeScore: Int, newHomeScore: Int,
        guestView: TextView, oldGuestScore: Int, newGuestScore: Int,
        animate: Boolean, cnt: Int, alpha: Float = 1f
    ) {
        updateScore(homeView, oldHomeScore, newHomeScore, animate, cnt, alpha)
        updateScore(guestView, oldGuestScore, newGuestScore, animate, cnt, alpha)
    }

    private fun updateScore(
        view: TextView, oldScore: Int, newScore: Int,
        animate: Boolean, cnt: Int, alpha: Float = 1f
    ) {
        // Blinks only on animated calls where the number actually changed. Otherwise the text and
        // alpha are set directly.
        if (animate && oldScore != newScore) {
            AnimUtils.blinkTextView(
                view,
                newScore.toString(),
                blinkCount = cnt,
                alpha = alpha
            )
        } else {
            view.alpha = alpha
            view.text = newScore.toString()
        }
    }

    /**
     * Cancels property animations on this view and on the four digit views. Ending the progress
     * animator jumps the bar to its final width.
     */
    fun clearAnimations() {
        animate().cancel()
        binding.scoreHome.animate().cancel()
        binding.scoreGuest.animate().cancel()
        binding.penaltyScoreHome.animate().cancel()
        binding.penaltyScoreGuest.animate().cancel()
        matchProgressAnimator?.end()
    }

    /**
     * The score shows for live, ended and DELAYED matches. A DELAYED match still gets the grey
     * colors from setState.
     */
    private val McMatchStatus.shouldShowScore: Boolean
        get() = isLive || isEnded() || status == McMatchStatus.DELAYED
}
