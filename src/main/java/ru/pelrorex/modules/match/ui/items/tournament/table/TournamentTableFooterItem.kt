/*
 * Footer row for the tournament table that shows a legend. Two footers are equal when their legend
 * CharSequences are equal, and the hash follows the legend, so equal footers hash alike.
 */
package ru.pelrorex.modules.match.ui.items.tournament.table

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentTableFooterAdapterDelegate

class TournamentTableFooterItem(
    val legend: CharSequence
) : Item() {

    override val viewType: Int get() = TournamentTableFooterAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?) = other is TournamentTableFooterItem
            && legend == other.legend

    override fun hashCode() = legend.hashCode()
}
