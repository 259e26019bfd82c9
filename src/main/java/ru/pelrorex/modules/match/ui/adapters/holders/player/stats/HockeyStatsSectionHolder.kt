/*
 * Binds the hockey stats header row, choosing columns by screen orientation in the same way as the
 * hockey item row. The title always gets stats[0]; landscape spreads stats[1] to stats[6] over
 * column0..column5, while portrait hides column0..column2 and shows stats[1], stats[2] and
 * stats[6] in column3..column5. stats needs seven entries in both orientations, because portrait
 * still reads index 6.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.player.stats

import android.content.res.Configuration
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.player.PlayerSectionItem

class HockeyStatsSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title = itemView.findViewById(R.id.title) as TextView
    private val column0 = itemView.findViewById(R.id.column0) as TextView
    private val column1 = itemView.findViewById(R.id.column1) as TextView
    private val column2 = itemView.findViewById(R.id.column2) as TextView
    private val column3 = itemView.findViewById(R.id.column3) as TextView
    private val column4 = itemView.findViewById(R.id.column4) as TextView
    private val column5 = itemView.findViewById(R.id.column5) as TextView

    fun bind(item: PlayerSectionItem) {
        itemView.setBackgroundColor(item.backgroundColor)
        // The title is written directly rather than through setStat, since it is never hidden and
        // needs no visibility reset.
        title.text = item.stats[0]
        title.setTextColor(item.textColor)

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

            // Portrait skips indexes 3 to 5; column5 gets stats[6], and the item row also puts
            // minutes in column5 in both orientations.
            setStat(column3, item.stats[1], item.textColor)
            setStat(column4, item.stats[2], item.textColor)
            setStat(column5, item.stats[6], item.textColor)
        }
    }

    /**
     * Visibility is set back to VISIBLE on every call, so a holder whose columns were hidden in
     * portrait shows them again when bound later in landscape.
     */
    private fun setStat(v: TextView, text: String, color: Int) {
        v.setTextColor(color)
        v.text = text
        v.visibility = View.VISIBLE
    }
}
