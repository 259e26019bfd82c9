/*
 * Binds one hockey match row whose columns depend on screen orientation: landscape shows six
 * numeric stats, while portrait hides the first three columns and puts goals, passes and minutes
 * into the last three. The orientation is read from the view's context on each bind. Tapping the
 * row passes the match id to the Callback. The hockey section header applies the same orientation
 * rule to the same column ids.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.stats.HockeyStatsItem

class HockeyStatsItemHolder(itemView: View, private val callback: Callback) : RecyclerView.ViewHolder(itemView) {

    interface Callback {
        fun onMatchClick(matchId: Long)
    }

    private val matchDate = itemView.findViewById(R.id.matchDate) as TextView
    private val matchInfo = itemView.findViewById(R.id.matchTeams) as TextView
    private val column0 = itemView.findViewById(R.id.column0) as TextView
    private val column1 = itemView.findViewById(R.id.column1) as TextView
    private val column2 = itemView.findViewById(R.id.column2) as TextView
    private val column3 = itemView.findViewById(R.id.column3) as TextView
    private val column4 = itemView.findViewById(R.id.column4) as TextView
    private val column5 = itemView.findViewById(R.id.column5) as TextView

    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero = "0"

    fun bind(item: HockeyStatsItem) {
        matchDate.text = item.dateInfo
        matchInfo.text = item.matchInfo

        // Landscape order is goals, goal passes, goalAndPass, plusminus, shtrafTime and minutes in
        // column0 to column5.
        if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStat(column0, item.goals)
            setStat(column1, item.goalPasses)
            setStat(column2, item.goalAndPass)
            setStat(column3, item.plusminus)
            setStat(column4, item.shtrafTime)
            setStat(column5, item.minutes)
        } else {
            // GONE views take no space in the layout, unlike INVISIBLE ones.
            column0.visibility = View.GONE
            column1.visibility = View.GONE
            column2.visibility = View.GONE

            // Portrait uses column3..column5, under which the hockey header's portrait mode shows
            // stats[1], stats[2] and stats[6].
            setStat(column3, item.goals)
            setStat(column4, item.goalPasses)
            setStat(column5, item.minutes)
        }

        itemView.setOnClickListener {
            callback.onMatchClick(item.matchId)
        }
    }

    /**
     * 0 or less becomes a gray "0"; a positive value such as 3 is shown as "3" in black.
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
