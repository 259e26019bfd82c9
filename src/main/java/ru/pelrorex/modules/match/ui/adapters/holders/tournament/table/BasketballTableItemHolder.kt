/*
 * Binds one row of a basketball standings table: place and name as text, then four numeric columns
 * whose colour depends on whether the value is positive. Tapping the row reports the item's tagId
 * through onTableItemClick.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament.table

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.tournament.table.BasketballTableItem

class BasketballTableItemHolder(
        itemView: View,

        private val onTableItemClick: (Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val place: TextView = itemView.findViewById(R.id.place)
    private val name: TextView = itemView.findViewById(R.id.name)

    private val matches: TextView = itemView.findViewById(R.id.matches)
    private val wins: TextView = itemView.findViewById(R.id.wins)
    private val loses: TextView = itemView.findViewById(R.id.loses)
    private val scorePercentage: TextView = itemView.findViewById(R.id.scorePercentage)

    /**
     * Grey used by both setStat overloads for any value that is zero or below.
     */
    private val zeroColor: Int = ContextCompat.getColor(itemView.context, R.color.gray_75)

    private val winColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_won)
    private val loseColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_draw)
    private val scoreColor: Int = ContextCompat.getColor(itemView.context, R.color.text_matches_lost)

    private val zero: String = "0"

    fun bind(item: BasketballTableItem) {
        place.setText(item.place)
        name.setText(item.name)

        setStat(matches, item.matches, Color.BLACK)

        setStat(wins, item.wins, winColor)

        setStat(loses, item.loses, loseColor)

        setStat(scorePercentage, item.scorePercentage, scoreColor)


        // The listener is replaced on every bind, so a recycled row reports the tag of the item it
        // now shows.
        itemView.setOnClickListener {
            onTableItemClick.invoke(item.tagId)
        }
    }

    /**
     * A positive count is shown as-is in the given colour. Zero or a negative count is shown as
     * "0" in zeroColor, so wins = 3 prints "3" in winColor while wins = -1 prints "0" in grey.
     */
    private fun setStat(view: TextView, int: Int, color: Int) {
        if (int > 0) {
            view.setTextColor(color)
            view.setText(int.toString())
        } else {
            view.setTextColor(zeroColor)
            view.setText(zero)
        }
    }

    /**
     * Same rule for fractions: 52.5f prints "52.5", while 0f, negatives and NaN (every comparison
     * with 0f is false for it) print "0" in grey.
     */
    private fun setStat(view: TextView, float: Float, color: Int) {
        if (float > 0f) {
            view.setTextColor(color)
            view.setText(float.toString())
        } else {
            view.setTextColor(zeroColor)
            view.setText(zero)
        }
    }
}
