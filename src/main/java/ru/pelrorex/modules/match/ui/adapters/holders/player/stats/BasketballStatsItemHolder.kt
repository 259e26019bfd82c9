/*
 * Binds one basketball match row of a player's stats list: date and teams text, four numeric stats
 * and a click that reports the match id. The views are looked up once in the constructor, so a
 * reused holder only rewrites text, colors and the click listener on each bind. Every stat goes
 * through setStat, which shows positive numbers in black and anything else as a gray "0".
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.stats.BasketballStatsItem

class BasketballStatsItemHolder(itemView: View, private val callback: Callback) : RecyclerView.ViewHolder(itemView) {

    /**
     * Implemented by the list's owner and called with the match id of the tapped row.
     */
    interface Callback {
        fun onMatchClick(matchId: Long)
    }

    private val matchDate = itemView.findViewById(R.id.matchDate) as TextView
    private val matchInfo = itemView.findViewById(R.id.matchTeams) as TextView
    private val minutes = itemView.findViewById(R.id.minutes) as TextView
    private val points = itemView.findViewById(R.id.points) as TextView
    private val rebounds = itemView.findViewById(R.id.rebounds) as TextView
    private val passes = itemView.findViewById(R.id.passes) as TextView

    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero = "0"

    fun bind(item: BasketballStatsItem) {
        matchDate.text = item.dateInfo
        matchInfo.text = item.matchInfo

        setStat(minutes, item.minutes)
        setStat(points, item.goals)
        setStat(rebounds, item.rebounds)
        setStat(passes, item.goalPasses)

        // The listener is replaced on every bind, so a recycled row reports the id of the item it
        // shows now, not an earlier one.
        itemView.setOnClickListener {
            callback.onMatchClick(item.matchId)
        }
    }

    /**
     * A value of 0 or less, for example -1, becomes the text "0" in zeroColor, while 12 is shown
     * as "12" in black.
     */
    private fun setStat(v: TextView, value: Int) {
        if (value > 0) {
            v.setTextColor(Color.BLACK)
            v.text = value.toString()
        } else {
            v.setTextColor(zeroColor)
            v.text = zero
        }
    }
}
