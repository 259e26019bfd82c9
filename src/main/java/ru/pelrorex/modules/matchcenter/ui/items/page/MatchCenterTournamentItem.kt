/*
 * Header row of a tournament block holding name, flag, match counts and the expanded state. Rows
 * with the same group instance and tournament id are treated as one item, and an expansion change
 * is sent as a partial update payload.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McGroup

data class MatchCenterTournamentItem(
    override val group: McGroup,
    override val tournamentId: String,
    val sportsId: Long,
    val sportsTagId: Long,
    val name: String,
    val flag: String?,
    val matchCount: Int,
    val liveMatchCount: Int,
    val expanded: Boolean
) : MatchCenterTournamentBlockItem(), DiffItem<MatchCenterTournamentItem> {

    override fun areItemsTheSame(newItem: MatchCenterTournamentItem): Boolean {
        return group === newItem.group &&
                tournamentId == newItem.tournamentId
    }

    override fun areContentsTheSame(newItem: MatchCenterTournamentItem): Boolean {
        // sportsId, sportsTagId and flag are not compared, so a change to them alone causes no
        // rebind.
        return name == newItem.name &&
                matchCount == newItem.matchCount &&
                liveMatchCount == newItem.liveMatchCount &&
                expanded == newItem.expanded
    }

    override fun getChangePayload(new: MatchCenterTournamentItem): Any? {
        // Any change in expanded yields a Unit payload, even if other fields also changed; null
        // asks for a full rebind.
        return if (expanded != new.expanded) Unit else null
    }

    companion object {

        val VIEW_TYPE: Int = R.layout.item_match_center_tournament
    }
}
