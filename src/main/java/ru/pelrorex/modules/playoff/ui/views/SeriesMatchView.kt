/*
 * Renders one match of a series chosen by index. Team names come from the series' own team list
 * via each side's tagId, and scores are printed as numbers whatever the status. A live match gets
 * the live badge in place of its time.
 */
package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.databinding.SeriesItemViewBinding
import ru.pelrorex.modules.playoff.model.SeriesItem
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus.Companion.byId
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus.Companion.isLive

class SeriesMatchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SeriesItemViewBinding.inflate(LayoutInflater.from(context), this, true)
    @ColorInt
    private val looserColor = ContextCompat.getColor(context, R.color.gray_9E)

    fun populateData(item: SeriesItem, index: Int) {
        with(binding) {
            // index must be within item.matches, or the lookup throws.
            val matchItem = item.matches[index]
            val team1NameText = item.getTeamById(matchItem.team1.tagId).name
            if (team1NameText.isNotEmpty()) {
                team1Name.text = team1NameText
            } else {
                // INVISIBLE keeps the name's space while the placeholder is shown.
                team1Name.visibility = View.INVISIBLE
                team1NamePlaceholder.visibility = View.VISIBLE
            }
            team1Score.text = matchItem.team1.score.toString()
            val team2NameText = item.getTeamById(matchItem.team2.tagId).name
            if (team2NameText.isNotEmpty()) {
                team2Name.text = team2NameText
            } else {
                team2Name.visibility = View.INVISIBLE
                team2NamePlaceholder.visibility = View.VISIBLE
            }
            team2Score.text = matchItem.team2.score.toString()
            // Only a strictly higher team1 score greys team2. A tie, e.g. 0:0, greys team1.
            if (matchItem.team1.score > matchItem.team2.score) {
                team2Name.setTextColor(looserColor)
            } else {
                team1Name.setTextColor(looserColor)
            }

            // A live match shows the localized live label with white text and the live background.
            // Otherwise the date field shows the match time.
            if (isLive(byId(matchItem.statusId))) {
                date.setText(R.string.playoff_match_date_live)
                date.setTextColor(ContextCompat.getColor(context, R.color.white))
                date.setBackgroundResource(R.drawable.bg_playoff_match_date_live)
            } else {
                date.text = matchItem.time
            }
        }
    }
}
