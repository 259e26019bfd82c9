/*
 * Binds a header row for the basketball career table. The background and text color come from the
 * PlayerSectionItem, and its stats strings fill the title plus four columns.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.career

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class BasketballCareerSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)

    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)

    /**
     * stats must hold at least five entries: index 0 goes to the title and 1 to 4 go to column0 to
     * column3. A shorter list throws IndexOutOfBoundsException.
     */
    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)
        setStat(title, item.stats[0], item.textColor)
        setStat(column0, item.stats[1], item.textColor)
        setStat(column1, item.stats[2], item.textColor)
        setStat(column2, item.stats[3], item.textColor)
        setStat(column3, item.stats[4], item.textColor)
    }

    private fun setStat(view: TextView, text: String, color: Int) {
        view.setTextColor(color)
        view.text = text
    }
}
