/*
 * Shows a table footer's legend text. The holder's root view must itself be a TextView, or the
 * cast in bind throws ClassCastException.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament.table

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableFooterItem

class TournamentTableFooterHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: TournamentTableFooterItem) {
        (itemView as TextView).setText(item.legend)
    }
}
