/*
 * Fills one hockey career row with names, a team logo and up to five stat columns, chosen by
 * player role and screen orientation. The goalkeeper layout takes priority over orientation.
 * Outfield players get five columns in landscape and three in portrait. Two setStat overloads
 * handle numeric and text stats, and both reapply visibility so a recycled row that switches
 * layouts shows the right columns. Logo loading and team clicks go through the Callback.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.career

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.career.HockeyCareerItem

class HockeyCareerItemHolder(
    itemView: View,
    private val callback: Callback
) : RecyclerView.ViewHolder(itemView) {

    private val teamLogo: ImageView = itemView.findViewById(R.id.teamLogo)
    private val teamName: TextView = itemView.findViewById(R.id.teamName)
    private val tournamentName: TextView = itemView.findViewById(R.id.tournamentName)
    private val seasonName: TextView = itemView.findViewById(R.id.seasonName)

    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)
    private val column4: TextView = itemView.findViewById(R.id.column4)

    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero: String = "0"

    fun bind(item: HockeyCareerItem) {
        teamName.text = item.teamName
        tournamentName.text = item.tournamentName
        seasonName.text = item.seasonName

        val isLandscape =
            itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Branch order matters: a goalkeeper row never reaches the landscape case. It shows
        // matches, savesPercent and whitewashMatch in column2 to column4 in either orientation.
        when {
            item.isGoalkeeper -> {
                column0.visibility = View.GONE
                column1.visibility = View.GONE
                setStat(column2, item.matches)
                setStat(column3, item.savesPercent)
                setStat(column4, item.whitewashMatch)
            }
            isLandscape -> {
                setStat(column0, item.matches)
                setStat(column1, item.goals)
                setStat(column2, item.goalPasses)
                setStat(column3, item.goalAndPasses)
                setStat(column4, item.plusminus)
            }
            else -> {
                // Uses the same three right-hand columns as the goalkeeper case, so both
                // three-column layouts leave column0 and column1 hidden.
                column0.visibility = View.GONE
                column1.visibility = View.GONE
                setStat(column2, item.matches)
                setStat(column3, item.goals)
                setStat(column4, item.goalPasses)
            }
        }

        callback.loadImageLogo(item.teamLogo, teamLogo)

        itemView.setOnClickListener { callback.onTeamClick(item.teamTagId) }
    }

    /**
     * Values of zero or less, such as -2, are shown as a gray "0".
     */
    private fun setStat(view: TextView, i: Int) {
        if (i > 0) {
            view.setTextColor(Color.BLACK)
            view.text = i.toString()
        } else {
            view.setTextColor(zeroColor)
            view.text = zero
        }
        view.visibility = View.VISIBLE
    }

    /**
     * Text stats treat only the empty string as missing and show a gray "0" for it. Any other
     * text, even "0.0", is shown unchanged in black.
     */
    private fun setStat(view: TextView, s: String) {
        if (s.isNotEmpty()) {
            view.setTextColor(Color.BLACK)
            view.text = s
        } else {
            view.setTextColor(zeroColor)
            view.text = zero
        }
        view.visibility = View.VISIBLE
    }

    interface Callback {
        fun loadImageLogo(logo: String, view: ImageView)
        fun onTeamClick(teamTagId: Long)
    }
}
