/*
 * Fills one basketball career row with the team, tournament and season names, four numeric stat
 * columns and a team logo. Every view is looked up once, when the holder is created, and reused on
 * each bind. Logo loading and team clicks go to the Callback supplied by the adapter, so the
 * holder has no image or navigation logic of its own.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.career

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.career.BasketballCareerItem

class BasketballCareerItemHolder(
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

    /**
     * Resolved once from the item view's context and used for every stat that is zero or below.
     */
    private val zeroColor = ContextCompat.getColor(itemView.context, R.color.gray_75)
    private val zero: String = "0"

    fun bind(item: BasketballCareerItem) {
        teamName.text = item.teamName
        tournamentName.text = item.tournamentName
        seasonName.text = item.seasonName

        setStat(column0, item.matches)
        setStat(column1, item.averageGoals)
        setStat(column2, item.averageRebounds)
        setStat(column3, item.averageGoalPasses)

        callback.loadImageLogo(item.teamLogo, teamLogo)

        // The listener is replaced on each bind, so a recycled holder reports the teamTagId of the
        // item it now shows.
        itemView.setOnClickListener { callback.onTeamClick(item.teamTagId) }
    }

    private fun setStat(view: TextView, i: Int) {
        if (i > 0) {
            view.setTextColor(Color.BLACK)
            view.text = i.toString()
        } else {
            view.setTextColor(zeroColor)
            view.text = zero
        }
    }

    /**
     * Float averages use Kotlin's toString, so 4.5f shows as "4.5". 0f or a negative value shows
     * the gray "0", not "0.0".
     */
    private fun setStat(view: TextView, f: Float) {
        if (f > 0) {
            view.setTextColor(Color.BLACK)
            view.text = f.toString()
        } else {
            view.setTextColor(zeroColor)
            view.text = zero
        }
    }

    interface Callback {
        fun loadImageLogo(logo: String, view: ImageView)
        fun onTeamClick(teamTagId: Long)
    }
}
