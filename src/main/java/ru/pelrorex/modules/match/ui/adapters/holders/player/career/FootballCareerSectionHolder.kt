/*
 * Binds a football career header row with the same orientation split as FootballCareerItemHolder.
 * In both orientations the header text lands in the same columns that the item rows fill. The
 * background and text color come from the PlayerSectionItem, and each stats string fills the title
 * or one column.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.career

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class FootballCareerSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)

    private val column0: TextView = itemView.findViewById(R.id.column0)
    private val column1: TextView = itemView.findViewById(R.id.column1)
    private val column2: TextView = itemView.findViewById(R.id.column2)
    private val column3: TextView = itemView.findViewById(R.id.column3)
    private val column4: TextView = itemView.findViewById(R.id.column4)
    private val column5: TextView = itemView.findViewById(R.id.column5)

    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)
        setStat(title, item.stats[0], item.textColor)
        // Landscape needs at least seven stats entries: the title plus six columns. Portrait reads
        // only indices 1 to 3 and puts them in column3 to column5. For example, stats [title, a,
        // b, c] shows a, b and c in the right three columns.
        if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStat(column0, item.stats[1], item.textColor)
            setStat(column1, item.stats[2], item.textColor)
            setStat(column2, item.stats[3], item.textColor)
            setStat(column3, item.stats[4], item.textColor)
            setStat(column4, item.stats[5], item.textColor)
            setStat(column5, item.stats[6], item.textColor)
        } else {
            column0.visibility = View.GONE
            column1.visibility = View.GONE
            column2.visibility = View.GONE
            setStat(column3, item.stats[1], item.textColor)
            setStat(column4, item.stats[2], item.textColor)
            setStat(column5, item.stats[3], item.textColor)
        }
    }

    private fun setStat(view: TextView, text: String, color: Int) {
        view.setTextColor(color)
        view.text = text
        // Restoring visibility makes a column hidden by an earlier portrait bind reappear when a
        // landscape bind fills it.
        view.visibility = View.VISIBLE
    }
}
