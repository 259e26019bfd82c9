/*
 * Fills one row of a hockey standings table from a HockeyTableItem and reports taps on that row.
 * The ten text views and three resolved colors are looked up once, when the holder is built, and
 * bind reuses them each time the row is recycled. Every numeric column goes through setStat, which
 * picks the text and color for the value. A tap passes the item's tagId to the handleClick lambda
 * supplied by the creator.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament.table

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.tournament.table.HockeyTableItem

class HockeyTableItemHolder(
    itemView: View,
    private val handleClick: (Long) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    private val place: TextView = itemView.findViewById(R.id.place)
    private val name: TextView = itemView.findViewById(R.id.name)
    private val matches: TextView = itemView.findViewById(R.id.matches)
    private val wins: TextView = itemView.findViewById(R.id.wins)
    private val winOt: TextView = itemView.findViewById(R.id.winsOt)
    private val loses: TextView = itemView.findViewById(R.id.loses)
    private val losesOt: TextView = itemView.findViewById(R.id.losesOt)
    private val goals: TextView = itemView.findViewById(R.id.goals)
    private val goalsConceded: TextView = itemView.findViewById(R.id.goalsConceded)
    private val points: TextView = itemView.findViewById(R.id.points)

    private val zeroColor: Int =
        ContextCompat.getColor(itemView.context, R.color.gray_75)

    private val winColor: Int =
        ContextCompat.getColor(itemView.context, R.color.text_matches_won)

    private val loseColor: Int =
        ContextCompat.getColor(itemView.context, R.color.text_matches_lost)

    private val zero: String = "0"

    fun bind(item: HockeyTableItem) {
        place.setText(item.place)
        name.setText(item.name)
        setStat(matches, item.matches, Color.BLACK);
        setStat(wins, item.wins, winColor)
        setStat(winOt, item.winsOt, winColor)
        setStat(loses, item.loses, loseColor)
        setStat(losesOt, item.losesOt, loseColor)
        setStat(goals, item.goals, Color.BLACK)
        setStat(goalsConceded, item.concededGoals, Color.BLACK)
        setStat(points, item.points, Color.BLACK)
        // The listener is replaced on every bind, so a recycled row reports the tagId of the item
        // it currently shows rather than an earlier one.
        itemView.setOnClickListener { handleClick(item.tagId) }
    }

    /**
     * Zero and negative values are both drawn as the literal "0" in zeroColor. For example, wins =
     * 3 shows "3" in winColor, while wins = -1 shows "0" in gray.
     */
    private fun setStat(view: TextView, value: Int, color: Int) {
        if (value > 0) {
            view.setTextColor(color)
            view.text = value.toString()
        } else {
            view.setTextColor(zeroColor)
            view.text = zero
        }
    }

}
