/*
 * Carries the team ids, team logos and draw flag for the odds header row.
 */
package ru.pelrorex.modules.match.ui.items.match

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class MatchCoefsHeaderItem(
        val homeTeamId: Long,
        val homeTeamLogo: String,
        val guestTeamId: Long,
        val guestTeamLogo: String,
        val hasDraw: Boolean
) : Item(), DiffItem<MatchCoefsHeaderItem> {
    override fun areItemsTheSame(newItem: MatchCoefsHeaderItem): Boolean {
        // Every header counts as the same item, so only the two logos below decide whether it
        // changed.
        return true
    }

    override fun areContentsTheSame(newItem: MatchCoefsHeaderItem): Boolean {
        return homeTeamLogo == newItem.homeTeamLogo &&
                guestTeamLogo == newItem.guestTeamLogo
    }
}
