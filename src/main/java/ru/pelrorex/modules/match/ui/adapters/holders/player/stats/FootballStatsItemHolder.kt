/*
 * Binds one football match row: date and teams, the two card fields written as given, and three
 * numeric stats that go through setStat. Tapping the row passes the match id to the Callback.
 * Views are found once at construction and bind rewrites every field each time, so the holder can
 * show any item after reuse.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.stats.FootballStatsItem

class FootballStatsItemHolder(itemView: View, private val callback: Callback) : RecyclerView.ViewHolder(itemView) {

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

    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero = "0"

    fun bind(item: FootballStatsItem) {
        matchDate.text = item.dateInfo
        matchInfo.text = item.matchInfo

        // The card fields are assigned directly without setStat, so they keep the layout's text
        // color and are never replaced by a gray zero.
        column0.text = item.yellowCards
        column1.text = item.redCards
        // column2..column4 hold minutes, goals and goal passes in that order; the football section
        // header fills the same column ids from stats[1] to stats[5].
        setStat(column2, item.minutes)
        setStat(column3, item.goals)
        setStat(column4, item.goalPasses)

        itemView.setOnClickListener {
            callback.onMatchClick(item.matchId)
        }
    }

    /**
     * Any value at or below zero shows as "0" in gray; for example 0 minutes gives a gray "0"
     * while 90 gives a black "90".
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
