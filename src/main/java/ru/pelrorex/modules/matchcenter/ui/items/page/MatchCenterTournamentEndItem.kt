/*
 * Marks the end of a tournament block; it carries only group and tournament id and implements
 * EmptyItem, so it never needs a content rebind.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import ru.pelrorex.modules.core.ui.items.EmptyItem
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McGroup

internal data class MatchCenterTournamentEndItem(
    override val group: McGroup,
    override val tournamentId: String
) : MatchCenterTournamentBlockItem(), DiffItem<MatchCenterTournamentEndItem>, EmptyItem {

    override fun areItemsTheSame(newItem: MatchCenterTournamentEndItem): Boolean {
        // Group is compared by reference, not by equals.
        return group === newItem.group &&
                tournamentId == newItem.tournamentId
    }

    override fun areContentsTheSame(newItem: MatchCenterTournamentEndItem): Boolean = true

    companion object {

        /**
         * An id resource rather than a layout; the card decoration uses this type to cut the card
         * at this row's bottom.
         */
        val VIEW_TYPE: Int = R.id.match_center_tournament_end_view_type
    }
}
