/*
 * Renders one playoff series as a bracket card with team names and logos, one or two score rows,
 * an optional penalty row and a date badge, along with left and right connector views.
 * populateData runs setWithSeries, then the connectors' own setWithSeries, then setFinalType, and
 * only then fills teams and scores, so the connector target height is settled first. Both setters
 * write expandedConnHeight, and setFinalType runs later, so its value wins for the four listed
 * rounds. transform then blends the connectors between normalConnHeight and that target. Logo
 * loading and clicks go through callback.
 */
package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.databinding.PlayoffMatchViewBinding
import ru.pelrorex.modules.playoff.model.SeriesItem
import ru.pelrorex.modules.playoff.ui.utils.FinalType
import ru.pelrorex.modules.utils.ResourcesUtils
import kotlin.math.abs

class PlayoffMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Callback {
        fun onMatchClick(view: View, matchId: Long)
        fun onAllSeriesClick(view: View, seriesItem: SeriesItem)
        fun loadTeamLogo(imageView: ImageView, url: String?)
    }

    /**
     * Read at the moment of each call, so it must be set before populateData for logos to load,
     * while click handlers pick up a later assignment.
     */
    var callback: Callback? = null

    private var withSeries: Boolean = false

    var isOdd: Boolean = true
        set(value) {
            field = value
            binding.rightConnector.setOdd(value)
        }

    private val binding = PlayoffMatchViewBinding.inflate(LayoutInflater.from(context), this)

    //Optimal height of match item with all sizes
    private var normalCardHeight = ResourcesUtils.dpToPx(context, 80f)
    private var normalConnHeight = ResourcesUtils.dpToPx(context, 88f)
    private val normalAllSeriesHeight = ResourcesUtils.dpToPx(context, 32f)

    //When series collapsed
    private var collapsedCardHeight = normalCardHeight / 2
    private var collapsedConnHeight = normalConnHeight / 2
    private val collapsedAllSeriesHeight = normalAllSeriesHeight / 2

    //When series expanded
    private var expandedConnHeight = normalConnHeight * 2

    @ColorInt
    private val looserColor = ContextCompat.getColor(context, R.color.gray_9E)

    private var finalType = FinalType.EIGHTS_FINAL

    /**
     * Needs withSeries set first. EIGHTS_FINAL makes the target equal to normalConnHeight, so
     * transform moves nothing; the other three listed rounds use 240dp with a series row or 176dp
     * without. Unlisted values keep the height that setWithSeries or the initial 88dp × 2 left.
     * INVISIBLE on the left (EIGHTS_FINAL) or right (FINAL) connector keeps its space in the
     * layout.
     */
    private fun setFinalType(finalType: FinalType) {
        this.finalType = finalType
        when (finalType) {
            FinalType.EIGHTS_FINAL -> {
                expandedConnHeight = normalConnHeight
                binding.leftConnector.visibility = View.INVISIBLE
            }
            FinalType.QUARTER_FINAL -> {
                expandedConnHeight =
                    if (withSeries) ResourcesUtils.dpToPx(context, 240f) else ResourcesUtils.dpToPx(
                        context,
                        176f
                    )
            }
            FinalType.SEMI_FINAL -> {
                expandedConnHeight =
                    if (withSeries) ResourcesUtils.dpToPx(context, 240f) else ResourcesUtils.dpToPx(
                        context,
                        176f
                    )
            }
            FinalType.FINAL -> {
                expandedConnHeight =
                    if (withSeries) ResourcesUtils.dpToPx(context, 240f) else ResourcesUtils.dpToPx(
                        context,
                        176f
                    )
                binding.rightConnector.visibility = View.INVISIBLE
            }
            else -> {
            }
        }
        adjustViewHeight()
    }

    /**
     * Only true changes anything: the 32dp row (16dp when collapsed) is added onto the current
     * heights, so the connector becomes 120dp and the target becomes (120 + 32) × 2 = 304dp, and
     * then the dropdown is shown.
     */
    private fun setWithSeries(withSeries: Boolean) {
        this.withSeries = withSeries
        if (withSeries) {
            normalCardHeight += normalAllSeriesHeight
            collapsedCardHeight += collapsedAllSeriesHeight
            normalConnHeight += normalAllSeriesHeight
            collapsedConnHeight += collapsedAllSeriesHeight
            expandedConnHeight = (normalConnHeight + normalAllSeriesHeight) * 2
            binding.dropDown.visibility = View.VISIBLE
        }
        adjustViewHeight()
    }


    /**
     * Snaps both connectors to the fully transformed height; reassigning layoutParams is what
     * applies it. allSeries uses GONE so it takes no space when there is no series.
     */
    private fun adjustViewHeight() {
        with(binding) {
            rightConnector.layoutParams =
                rightConnector.layoutParams.apply { height = expandedConnHeight }
            leftConnector.layoutParams =
                leftConnector.layoutParams.apply { height = expandedConnHeight }
            if (withSeries) {
                allSeries.visibility = View.VISIBLE
            } else {
                allSeries.visibility = View.GONE
            }
        }
        invalidate()
    }


    fun transform(progress: Float) {
        normalToExpanded(progress)
    }


    /**
     * height = expanded + (normal − expanded)(1 − |progress|), so progress 0 gives
     * normalConnHeight and ±1 gives expandedConnHeight. With 88dp and 176dp, progress 0.5 gives
     * 176 − 44 = 132dp, truncated to whole pixels.
     */
    private fun normalToExpanded(progress: Float) {
        with(binding) {
            //LeftConn
            leftConnector.layoutParams = leftConnector.layoutParams.apply {
                height =
                    expandedConnHeight + ((normalConnHeight - expandedConnHeight) - (normalConnHeight - expandedConnHeight) * abs(
                        progress
                    )).toInt()
            }

            //RightConn
            rightConnector.layoutParams = rightConnector.layoutParams.apply {
                height =
                    expandedConnHeight + ((normalConnHeight - expandedConnHeight) - (normalConnHeight - expandedConnHeight) * abs(
                        progress
                    )).toInt()
            }
        }
    }

    fun populateData(finalType: FinalType, item: SeriesItem) {
        with(binding) {
            // The connector heights must include the series row before setFinalType reads
            // withSeries.
            setWithSeries(item.withLongSeries)
            leftConnector.setWithSeries(withSeries)
            rightConnector.setWithSeries(withSeries)
            setFinalType(finalType)
            populateTeams(item)
            if (item.date == context.getString(R.string.playoff_match_date_live)) {
                date.setBackgroundResource(R.drawable.bg_playoff_match_date_live)
                date.setTextColor(Color.WHITE)
            }

            date.text = item.date
            // matches must be non-empty. hasPenalties is passed as hideAdditionalTime, so a
            // penalty series hides the extra-time marker on ended matches.
            score1.populateData(item.matches[0], item.hasPenalties)
            // The second row appears only with exactly two matches.
            if (item.matches.size == 2) {
                score2.visibility = View.VISIBLE
                score2.populateData(item.matches[1], item.hasPenalties)
            }
            if (item.hasPenalties) {
                penaltyView.populateData(item.matches)
                penaltyView.visibility = View.VISIBLE
            }
            matchClickView.setOnClickListener {
                // Reports the last match's id, e.g. the second of two matches.
                callback?.onMatchClick(it, item.matches.last().id)
            }

            if (withSeries) {
                allSeries.setOnClickListener {
                    callback?.onAllSeriesClick(card, item)
                }
            }

        }

    }


    /**
     * Each side is filled on its own: a non-empty name loads the logo, sets the text, greys a
     * loser and toggles the favourite mark. An empty name is replaced by its placeholder, and no
     * logo is requested.
     */
    private fun populateTeams(item: SeriesItem) {
        with(binding) {
            val team1 = item.team1
            if (team1.name.isNotEmpty()) {
                callback?.loadTeamLogo(team1Logo, team1.logo)
                team1Name.text = team1.name
                if (team1.isLooser) {
                    team1Name.setTextColor(looserColor)
                }
                team1favorite.isVisible = team1.isfavourite
            } else {
                team1Name.visibility = View.GONE
                team1NamePlaceholder.visibility = View.VISIBLE
            }

            val team2 = item.team2
            if (team2.name.isNotEmpty()) {
                callback?.loadTeamLogo(team2Logo, team2.logo)
                team2Name.text = team2.name
                if (team2.isLooser) {
                    team2Name.setTextColor(looserColor)
                }
                team2favorite.isVisible = team2.isfavourite
            } else {
                team2Name.visibility = View.GONE
                team2NamePlaceholder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the connectors' space, so the card does not shift.
     */
    fun hideConnectors() {
        binding.rightConnector.visibility = View.INVISIBLE
        binding.leftConnector.visibility = View.INVISIBLE
    }
}
