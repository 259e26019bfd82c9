/*
 * Fills one football career row with names, a team logo and stat columns whose set depends on
 * screen orientation. Landscape shows six stats across column0 to column5. Portrait hides the
 * first three columns and puts matches, goals and goal passes in the right-hand three. Logo
 * loading and team clicks go through the Callback supplied by the adapter.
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
import ru.pelrorex.modules.match.ui.items.player.career.FootballCareerItem

class FootballCareerItemHolder(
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
    private val column5: TextView = itemView.findViewById(R.id.column5)

    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero: String = "0"

    fun bind(item: FootballCareerItem) {
        teamName.text = item.teamName
        tournamentName.text = item.tournamentName
        seasonName.text = item.seasonName

        // Orientation is read on every bind rather than cached, so the holder follows whatever
        // configuration its view reports at that moment.
        if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStat(column0, item.matches)
            setStat(column1, item.goals)
            setStat(column2, item.goalPasses)
            setStat(column3, item.goalAndPass)
            setStat(column4, item.yellowCards)
            setStat(column5, item.redCards)
        } else {
            // GONE rather than INVISIBLE, so the hidden columns take no space in the layout.
            column0.visibility = View.GONE
            column1.visibility = View.GONE
            column2.visibility = View.GONE
            setStat(column3, item.matches)
            setStat(column4, item.goals)
            setStat(column5, item.goalPasses)
        }

        callback.loadImageLogo(item.teamLogo, teamLogo)

        itemView.setOnClickListener { callback.onTeamClick(item.teamTagId) }
    }

    /**
     * Any value not above zero, for example 0 red cards, is shown as a gray "0". The final VISIBLE
     * brings back any column that an earlier portrait bind of this recycled holder set to GONE.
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

    interface Callback {
        fun loadImageLogo(logo: String, view: ImageView)
        fun onTeamClick(teamTagId: Long)
    }
}
