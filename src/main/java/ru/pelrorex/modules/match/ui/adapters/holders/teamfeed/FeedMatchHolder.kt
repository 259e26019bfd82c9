/*
 * Binds one match row in a team feed: team logos, a team-name line, a date or score block, and a
 * subscribe and calendar control. The holder chooses among three layouts from the match status in
 * bindData: an upcoming match, a finished match, or a live one. Upcoming matches show a date and
 * tinted icons. Finished and live matches hide the icons and show an animated score with optional
 * penalty rows. Logo loads go through ImageLoader, and the resulting Glide targets are passed to
 * the optional onLoadImage hook.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamfeed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Property
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.Target
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemTeamFeedMatchBinding
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.views.AnimatedScoreDrawable
import ru.pelrorex.modules.match.ui.views.PulseScoreLayout
import ru.pelrorex.modules.utils.ui.ViewUtils

/**
 * Reused by the list for many items, so every bind must set or clear each view property it
 * touches; otherwise state from the previous item stays visible.
 */
class FeedMatchHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val callback: Callback?,
    private val onLoadImage: ((Target<Drawable>) -> Unit)? = null,
) : BaseItemHolder<FeedMatchItem>(view) {

    /**
     * Click hooks for the two action areas; each receives the item bound at the time of the click.
     */
    interface Callback {
        fun onSubscribeIconClick(item: FeedMatchItem)
        fun onCalendarIconClick(item: FeedMatchItem)
    }

    private val binding: ItemTeamFeedMatchBinding = ItemTeamFeedMatchBinding.bind(view)

    /**
     * Default-locale formatters are kept per holder and reused across binds instead of being
     * created each time.
     */
    private val startDate = SimpleDateFormat("dd.MM", Locale.getDefault())
    private val startTime = SimpleDateFormat("HH:mm", Locale.getDefault())

    private val teamInfoDF = SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault())

    /**
     * Tint pair shared by the subscribe and calendar icons and used as the start and end of the
     * subscribe color animation.
     */
    private val colorSelected = ContextCompat.getColor(binding.subscribeIcon.context, R.color.primary)
    private val colorNotSelected = ContextCompat.getColor(binding.subscribeIcon.context, R.color.gray_E0)

    /**
     * Builds "Team1 - Team2" and greys out the losing side; for example, scores 1 and 3 grey only
     * the first name.
     */
    private fun getFormattedMatchName(item: FeedMatchItem): SpannedString {
        val builder = SpannableStringBuilder()

        appendColoredTeamName(builder, item.team1Name, item.team1Score, item.team2Score)

        builder.append(" - ")

        appendColoredTeamName(builder, item.team2Name, item.team2Score, item.team1Score)

        return SpannedString(builder)
    }

    private fun appendColoredTeamName(
        builder: SpannableStringBuilder,
        teamName: String,
        score: Int,
        otherScore: Int,
    ): CharSequence {
        // Only a strictly lower score gets the grey span, so a winner and both sides of a tie keep
        // the default text color.
        if (score < otherScore) {
            val color = ContextCompat.getColor(itemView.context, R.color.text_gray)
            val span = ForegroundColorSpan(color)
            // The span covers only the characters appended here, from the old builder length to
            // the new length.
            val spanStart = builder.length
            builder.append(teamName)
            builder.setSpan(span, spanStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(teamName)
        }

        return builder
    }

    /**
     * Chooses the layout from the status: not started goes to the fixture path; ended goes to the
     * results path with date info and final penalties; anything else is live, with status text,
     * live penalties and the pulse animation.
     */
    override fun bindData(item: FeedMatchItem) {
        loadImage { imageLoader.loadTeamLogo(item.team1Logo, binding.team1Logo) }
        loadImage { imageLoader.loadTeamLogo(item.team2Logo, binding.team2Logo) }
        binding.matchName.text = getFormattedMatchName(item)

        val scoreView = binding.scoreBg.drawable

        if (!MatchStatusExtensions.isStarted(item.matchStatus)) {
            buildFixtureMatch(item)
            // The drawable's score is cleared so a recycled row does not keep showing the previous
            // match's score.
            scoreView.clearScore()
            binding.pulseLayout.setAnimated(false)
        } else if (MatchStatusExtensions.isEnded(item.matchStatus)) {
            buildResultsMatch(scoreView, item)

            // The L suffix makes the seconds-to-milliseconds product a Long.
            val info = teamInfoDF.format(Date(item.time * 1000L))
            binding.matchInfo.text = "$info - ${item.tournamentName}"

            resolvePenaltyEnded(item)
            binding.pulseLayout.setAnimated(false)
        } else {
            buildResultsMatch(scoreView, item)
            val statusText = itemView.resources.getString(item.matchStatus.nameResId)
            // Capitalizes the first character using the default locale; this expects a non-empty
            // status string, since substring(0, 1) throws on an empty one.
            binding.matchInfo.text = statusText.substring(0, 1)
                .uppercase(Locale.getDefault()) + statusText.substring(1)
            resolvePenaltyOnline(item)
            binding.pulseLayout.setAnimated(true)
            binding.pulseLayout.start()
        }

        // Listeners are set again on each bind so the lambdas capture the current item and not a
        // recycled one.
        binding.matchCalendarArea.setOnClickListener { callback?.onCalendarIconClick(item) }
        binding.matchSubscribeArea.setOnClickListener { callback?.onSubscribeIconClick(item) }
        // INVISIBLE, not GONE, so the divider still takes up its space when hidden.
        binding.divider.visibility = if (!item.isShowDivider) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Calls the factory right away, which starts the load. The returned target goes to onLoadImage
     * only when that hook is given; without it the load still runs.
     */
    private fun loadImage(targetFactory: () -> Target<Drawable>) {
        val target: Target<Drawable> = targetFactory()
        onLoadImage?.invoke(target)
    }

    private fun buildFixtureMatch(item: FeedMatchItem) {
        // Clears any tint or finished animation left over before a new one is chosen.
        binding.subscribeIcon.clearColorFilter()

        // The one-shot flag is reset on the item itself, so a later rebind of the same item shows
        // a static tint instead of replaying the animation.
        if (item.isAnimateSubscribe) {
            item.isAnimateSubscribe = false
            if (item.isFavorite) {
                getIconAnimator(binding.subscribeIcon, colorNotSelected, colorSelected, true).start()
            } else {
                getIconAnimator(binding.subscribeIcon, colorSelected, colorNotSelected, false).start()
            }
        } else {
            if (!item.isFavorite) {
                binding.subscribeIcon.setColorFilter(colorNotSelected)
            } else {
                binding.subscribeIcon.setColorFilter(colorSelected)
            }
        }

        if (item.isInCalendar) {
            binding.calendarIcon.setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP)
        } else {
            binding.calendarIcon.clearColorFilter()
        }

        binding.scoreBg.setBackgroundColor(Color.TRANSPARENT)

        // A match within today shows "today, HH:mm" and only the time in the date slot. Any other
        // day shows the full date and time, with dd.MM in the slot.
        if (isMatchToday(item.time * 1000L)) {
            val timeStr = startTime.format(Date(item.time * 1000L))
            val today = itemView.context.getString(R.string.today)

            binding.matchInfo.text = "$today, $timeStr - ${item.tournamentName}"
            binding.matchDate.text = timeStr
        } else {
            val date = Date(item.time * 1000L)

            binding.matchInfo.text = "${teamInfoDF.format(date)} - ${item.tournamentName}"
            binding.matchDate.text = startDate.format(date)
        }

        binding.scoreBg.visibility = View.GONE
        binding.matchDate.visibility = View.VISIBLE
        binding.matchCalendarArea.visibility = View.VISIBLE
        binding.matchSubscribeArea.visibility = View.VISIBLE
    }

    /**
     * True only for times strictly between local midnight and 23:59:59.999 today, using the
     * device's default time zone.
     */
    private fun isMatchToday(timestamp: Long): Boolean {
        val calendar = GregorianCalendar()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val today0 = calendar.time

        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val today24 = calendar.time

        val matchTime = Date(timestamp)

        return today0.before(matchTime) && today24.after(matchTime)
    }

    /**
     * Shared by finished and live matches. It sets the score, hides the action areas, and applies
     * the same color value to the score background and the pulse stroke, chosen from item.result.
     */
    private fun buildResultsMatch(scoreView: AnimatedScoreDrawable, item: FeedMatchItem) {
        scoreView.setScore(itemView.context, item.team1Score, item.team2Score)

        binding.matchSubscribeArea.visibility = View.GONE
        binding.matchCalendarArea.visibility = View.GONE

        when (item.result) {
            "win" -> {
                binding.scoreBg.setBackgroundColor(1)
                binding.pulseLayout.setStrokeColor(1)
            }

            "lose" -> {
                binding.scoreBg.setBackgroundColor(3)
                binding.pulseLayout.setStrokeColor(3)
            }

            "draw", EMPTY -> {
                binding.scoreBg.setBackgroundColor(5)
                binding.pulseLayout.setStrokeColor(5)
            }

            "UNKNOWN" -> {
                // For results without a known outcome, the score is compared from the side of
                // teamTagId. With 2:1 and teamTagId equal to team1TagId, the first branch applies;
                // 1:1 uses the middle branch; 0:2 with the same tag falls to the last branch.
                if (item.team1Score > item.team2Score && item.teamTagId == item.team1TagId ||
                    item.team1Score < item.team2Score && item.teamTagId == item.team2TagId
                ) {
                    binding.scoreBg.setBackgroundColor(1)
                    binding.pulseLayout.setStrokeColor(1)
                } else if (item.team1Score == item.team2Score) {
                    binding.scoreBg.setBackgroundColor(5)
                    binding.pulseLayout.setStrokeColor(5)
                } else {
                    binding.scoreBg.setBackgroundColor(3)
                    binding.pulseLayout.setStrokeColor(3)
                }
            }

            else -> {
                // Do nothing.
            }
        }

        binding.matchDate.visibility = View.GONE
        binding.scoreBg.visibility = View.VISIBLE


        // Progress comes from the status and is set before start() so the animation runs toward
        // that value.
        scoreView.setProgress(MatchStatusExtensions.getProgress(item.matchStatus))
        scoreView.start()
    }

    /**
     * A penalty block appears only when at least one PenaltyWin value is non-zero. With one, the
     * score area grows from 28 to 48 dp, which is 28 plus the 20 of PENALTY_HEIGHT, and the
     * background color is recomputed from the penalty result.
     */
    private fun resolvePenaltyEnded(item: FeedMatchItem) {
        if (item.team1PenaltyWin == 0 && item.team2PenaltyWin == 0) {
            binding.scoreBg.setHasPenalty(false)
            binding.pulseLayout.setScoreHeight(ViewUtils.dpToPx(itemView.context, SCORE_HEIGHT))
            binding.scoreBg.setPenaltyHeight(0f)
        } else {
            binding.pulseLayout.setScoreHeight(ViewUtils.dpToPx(itemView.context, SCORE_HEIGHT_WITH_PENALTY))
            binding.scoreBg.setPenaltyHeight(PENALTY_HEIGHT)
            binding.scoreBg.setHasPenalty(true)
            binding.scoreBg.setPenaltyScore(item.team1PenaltyScore, item.team2PenaltyScore)

            if (item.team1PenaltyWin > item.team2PenaltyWin && item.teamTagId == item.team1TagId ||
                item.team1PenaltyWin < item.team2PenaltyWin && item.teamTagId == item.team2TagId
            ) {
                binding.scoreBg.setBackgroundColor(1)
            } else if (item.team1PenaltyScore == item.team2PenaltyScore) {
                binding.scoreBg.setBackgroundColor(5)
            } else {
                binding.scoreBg.setBackgroundColor(3)
            }
        }
    }

    /**
     * Same checks as the finished case, but also marks the pulse layout and score block as live
     * penalties and applies the stroke color along with the background.
     */
    private fun resolvePenaltyOnline(item: FeedMatchItem) {
        if (item.team1PenaltyWin == 0 && item.team2PenaltyWin == 0) {
            binding.scoreBg.setHasPenalty(false)
            binding.pulseLayout.setScoreHeight(ViewUtils.dpToPx(itemView.context, SCORE_HEIGHT))
            binding.scoreBg.setPenaltyHeight(0f)
        } else {
            binding.pulseLayout.setPenalty(true)
            binding.pulseLayout.setScoreHeight(ViewUtils.dpToPx(itemView.context, SCORE_HEIGHT_WITH_PENALTY))
            binding.scoreBg.setPenaltyHeight(PENALTY_HEIGHT)
            binding.scoreBg.setHasPenalty(true)
            binding.scoreBg.setPenaltyScore(item.team1PenaltyScore, item.team2PenaltyScore)
            binding.scoreBg.setPenaltyOnline(true)

            if (item.team1PenaltyWin > item.team2PenaltyWin && item.teamTagId == item.team1TagId ||
                item.team1PenaltyWin < item.team2PenaltyWin && item.teamTagId == item.team2TagId
            ) {
                binding.scoreBg.setBackgroundColor(1)
                binding.pulseLayout.setStrokeColor(1)
            } else if (item.team1PenaltyScore == item.team2PenaltyScore) {
                binding.scoreBg.setBackgroundColor(5)
                binding.pulseLayout.setStrokeColor(5)
            } else {
                binding.scoreBg.setBackgroundColor(3)
                binding.pulseLayout.setStrokeColor(3)
            }

            // Passes a color resource id, not a resolved color value.
            binding.scoreBg.setPenaltyOnlineColor(R.color.Grey1)
        }
    }

    /**
     * Builds a 400 ms ARGB tint fade that starts after 200 ms, so the tint ends at 600 ms. When
     * the icon is being raised, an 800 ms rotation runs alongside it: 0, 20, -13.3, 10, -8, 5,
     * -4.4, 0 degrees, a swing that shrinks back to rest.
     */
    private fun getIconAnimator(view: ImageView, from: Int, to: Int, isRaised: Boolean): Animator {
        val colorAnimator = ObjectAnimator.ofInt(
            view,
            ColorProperty(),
            from,
            to
        )
        // Without ArgbEvaluator the animator would interpolate the packed int linearly and produce
        // wrong intermediate colors.
        colorAnimator.setEvaluator(ArgbEvaluator())
        colorAnimator.interpolator = LinearInterpolator()
        colorAnimator.duration = 400
        colorAnimator.startDelay = 200
        if (isRaised) {
            val animate = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 20.0f, -20.0f / 1.5f, 10.0f, -20.0f / 2.5f, 5.0f, -20.0f / 4.5f, 0f)
            animate.duration = 800
            animate.interpolator = DecelerateInterpolator(0.5f)

            val set = AnimatorSet()
            set.playTogether(animate, colorAnimator)
            return set
        }
        return colorAnimator
    }

    /**
     * Animator property that applies each frame's color as the ImageView tint. It remembers the
     * last value itself, because ImageView exposes no getter for this color.
     */
    private class ColorProperty : Property<ImageView, Int>(
        Int::class.java, "color"
    ) {

        private var color: Int? = null

        /**
         * Returns null until the first set call.
         */
        override fun get(`object`: ImageView): Int? = color

        override fun set(`object`: ImageView, value: Int?) {
            color = value
            // The value must be non-null; the animator only passes the interpolated ints.
            `object`.setColorFilter(value!!)
            // Not calling invalidate(). It is handled by view.setColorFilter
        }
    }

    companion object {
        /**
         * Score heights in dp, converted with dpToPx. SCORE_HEIGHT_WITH_PENALTY equals
         * SCORE_HEIGHT plus PENALTY_HEIGHT.
         */
        private const val SCORE_HEIGHT = 28
        private const val SCORE_HEIGHT_WITH_PENALTY = 48
        private const val PENALTY_HEIGHT = 20f
        private const val EMPTY = ""
    }
}
