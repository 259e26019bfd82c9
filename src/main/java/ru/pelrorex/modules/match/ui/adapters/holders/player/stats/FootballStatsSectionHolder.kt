/*
 * Binds the header row of the football stats table: six strings from stats fill the title and
 * column0..column4, all in the item's text color over its background color. stats needs at least
 * six entries, index 0 being the title, and a shorter list throws IndexOutOfBoundsException. The
 * column ids match those of the football item row, so header index n+1 sits above item column n.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class FootballStatsSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById(R.id.title) as TextView
    private val column0 = itemView.findViewById(R.id.column0) as TextView
    private val column1 = itemView.findViewById(R.id.column1) as TextView
    private val column2 = itemView.findViewById(R.id.column2) as TextView
    private val column3 = itemView.findViewById(R.id.column3) as TextView
    private val column4 = itemView.findViewById(R.id.column4) as TextView

    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)

        setStat(title, item.stats[0], item.textColor)
        setStat(column0, item.stats[1], item.textColor)
        setStat(column1, item.stats[2], item.textColor)
        setStat(column2, item.stats[3], item.textColor)
        setStat(column3, item.stats[4], item.textColor)
        setStat(column4, item.stats[5], item.textColor)
    }

    /**
     * Every view gets its color on each bind, so a recycled header does not keep an earlier color.
     */
    private fun setStat(v: TextView, text: String, color: Int) {
        v.setTextColor(color)
        v.text = text
    }
}
