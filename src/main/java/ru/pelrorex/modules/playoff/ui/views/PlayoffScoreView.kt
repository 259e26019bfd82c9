/*
 * Shows one match's two scores and an extra-time marker, choosing both from the match status
 * resolved through MatchStatus.byId. setScoreSeries instead writes raw numbers with no status
 * check.
 */
package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ru.pelrorex.modules.playoff.databinding.PlayoffScoreViewBinding
import ru.pelrorex.modules.playoff.model.MatchItem
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus.Companion.byId
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus.Companion.isEnded
import ru.pelrorex.modules.playoff.ui.utils.MatchStatus.Companion.isStarted

class PlayoffScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PlayoffScoreViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val dash = '\u2014'.toString()
    fun populateData(match: MatchItem, hideAdditionalTime: Boolean) {
        with(binding) {
            // A match that has not started shows an em dash for each side rather than a score of
            // zero.
            if (!isStarted(byId(match.statusId))) {
                team1Score.text = dash
                team2Score.text = dash
            } else {
                team1Score.text = match.team1.score.toString()
                team2Score.text = match.team2.score.toString()
            }

            // Extra-time status always shows the marker. Ended matches show it only when
            // hasExtraTime is set and hideAdditionalTime is false. Any other status leaves the
            // marker's visibility as it was.
            if (byId(match.statusId) == MatchStatus.EXTRA_TIME) {
                additionalTime.visibility = View.VISIBLE
            } else if (isEnded(byId(match.statusId))) {
                if (hideAdditionalTime) {
                    additionalTime.visibility = View.GONE
                } else {
                    if (match.hasExtraTime) {
                        additionalTime.visibility = View.VISIBLE
                    } else {
                        additionalTime.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Overwrites any dash or score set by populateData, so call it after populateData when series
     * totals are wanted.
     */
    fun setScoreSeries(score1: Int, score2: Int) {
        with(binding) {
            team1Score.text = score1.toString()
            team2Score.text = score2.toString()
        }
    }

}
