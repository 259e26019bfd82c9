/*
 * Binds one row of a football standings table: a colour strip, place, name and five numeric
 * columns. Each column has its own setter applying the same rule, with positive values in a column
 * colour and anything else as a grey "0". Matches and points use black, while wins, draws and
 * losses use their result colours. Tapping the row reports the item's tagId through
 * onTableItemClick.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament.table

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.tournament.table.FootballTableItem

class FootballTableItemHolder(
        itemView: View,

        private val onTableItemClick: (Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val colorView: View = itemView.findViewById(R.id.color)
    private val place: TextView = itemView.findViewById(R.id.place)
    private val name: TextView = itemView.findViewById(R.id.name)

    private val matches: TextView = itemView.findViewById(R.id.matches)
    private val wins: TextView = itemView.findViewById(R.id.wins)
    private val draws: TextView = itemView.findViewById(R.id.draws)
    private val loses: TextView = itemView.findViewById(R.id.loses)
    private val points: TextView = itemView.findViewById(R.id.points)

    private val zeroColor: Int = ContextCompat.getColor(itemView.context, R.color.gray_75)

    private val winColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_won)
    private val drawColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_draw)
    private val loseColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_lost)

    private val zero: String = "0"

    fun bind(item: FootballTableItem) {
        // setBackgroundColor takes a colour int, so item.color is used directly as a colour value,
        // not as a resource id.
        colorView.setBackgroundColor(item.color)
        place.setText(item.place.toString())
        name.setText(item.name)

        setMatches(item)

        setWins(item)

        setDraws(item)

        setLoses(item)

        setPoints(item)

        // Set again on each bind so the click always carries the tagId of the item currently bound
        // to this recycled row.
        itemView.setOnClickListener {
            onTableItemClick.invoke(item.tagId)
        }
    }

    /**
     * Matches played stay black when positive. For example, matches = 12 prints "12" in black, and
     * matches = 0 prints "0" in grey.
     */
    private fun setMatches(item: FootballTableItem) {
        if (item.matches > 0) {
            matches.setTextColor(Color.BLACK)
            matches.setText(item.matches.toString())
        } else {
            matches.setTextColor(zeroColor)
            matches.setText(zero)
        }
    }

    private fun setWins(item: FootballTableItem) {
        if (item.wins > 0) {
            wins.setTextColor(winColor)
            wins.setText(item.wins.toString())
        } else {
            wins.setTextColor(zeroColor)
            wins.setText(zero)
        }
    }

    /**
     * A team with draws = 2 gets "2" in drawColor. draws = 0 falls to the grey "0", the same
     * branch setWins and setLoses take.
     */
    private fun setDraws(item: FootballTableItem) {
        if (item.draws > 0) {
            draws.setTextColor(drawColor)
            draws.setText(item.draws.toString())
        } else {
            draws.setTextColor(zeroColor)
            draws.setText(zero)
        }
    }

    private fun setLoses(item: FootballTableItem) {
        if (item.loses > 0) {
            loses.setTextColor(loseColor)
            loses.setText(item.loses.toString())
        } else {
            loses.setTextColor(zeroColor)
            loses.setText(zero)
        }
    }

    /**
     * Any total of zero or below, negatives included, is displayed as a grey "0" rather than as
     * its own number.
     */
    private fun setPoints(item: FootballTableItem) {
        if (item.points > 0) {
            points.setTextColor(Color.BLACK)
            points.setText(item.points.toString())
        } else {
            points.setTextColor(zeroColor)
            points.setText(zero)
        }
    }
}
