/*
 * A small card showing a series' penalty shoot-out score, raised by 1dp of elevation.
 */
package ru.pelrorex.modules.playoff.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import ru.pelrorex.modules.playoff.databinding.PlayoffPenaltyScoreViewBinding
import ru.pelrorex.modules.playoff.model.MatchItem
import ru.pelrorex.modules.utils.ResourcesUtils

class PlayoffPenaltyScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = PlayoffPenaltyScoreViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = ResourcesUtils.dpToPx(context, 1f).toFloat()
    }

    /**
     * Each pass overwrites both texts, so the last match in the list decides what is shown. An
     * empty list leaves the previous text in place.
     */
    fun populateData(matches: List<MatchItem>) {
        with(binding) {
            matches.forEach {
                team1Score.text = it.team1.penalty.toString()
                team2Score.text = it.team2.penalty.toString()
            }
        }
    }
}
