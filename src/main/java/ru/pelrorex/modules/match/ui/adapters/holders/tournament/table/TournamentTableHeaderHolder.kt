package ru.pelrorex.modules.match.ui.adapters.holders.tournament.table

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableHeaderItem

/**
 * The column header of a tournament table; it shows the group's name where the layout has a title.
 */
class TournamentTableHeaderHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: TournamentTableHeaderItem) {
        itemView.findViewById<TextView?>(R.id.title)?.text = item.name
    }
}
