/*
 * Binds the header row above basketball stats: the item's stats strings fill the title and four
 * columns in order, all drawn in the item's text color over its background color. stats must hold
 * at least five entries, with indexes 0 to 4 going to title and column0..column3, and a shorter
 * list throws IndexOutOfBoundsException.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class BasketballStatsSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById(R.id.title) as TextView
    private val column0 = itemView.findViewById(R.id.column0) as TextView
    private val column1 = itemView.findViewById(R.id.column1) as TextView
    private val column2 = itemView.findViewById(R.id.column2) as TextView
    private val column3 = itemView.findViewById(R.id.column3) as TextView

    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)

        setStat(title, item.stats[0], item.textColor)
        setStat(column0, item.stats[1], item.textColor)
        setStat(column1, item.stats[2], item.textColor)
        setStat(column2, item.stats[3], item.textColor)
        setStat(column3, item.stats[4], item.textColor)
    }

    /**
     * Color is set together with text on every bind, so a reused row never keeps a previous item's
     * color.
     */
    private fun setStat(v: TextView, text: String, color: Int) {
        v.setTextColor(color)
        v.text = text
    }
}
