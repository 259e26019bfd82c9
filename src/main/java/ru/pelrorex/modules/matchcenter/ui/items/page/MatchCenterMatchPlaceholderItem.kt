/*
 * Describes a placeholder row inside a tournament block, keyed by group, tournament id and an
 * index, so several placeholders in one tournament stay distinct when diffing.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McGroup

internal data class MatchCenterMatchPlaceholderItem(
    override val group: McGroup,
    override val tournamentId: String,
    private val number: Int
) : MatchCenterTournamentBlockItem(), DiffItem<MatchCenterMatchPlaceholderItem> {

    override fun areItemsTheSame(newItem: MatchCenterMatchPlaceholderItem): Boolean {
        // Group is compared by reference, so an equal but newly built McGroup counts as a
        // different item.
        return group === newItem.group &&
                tournamentId == newItem.tournamentId &&
                number == newItem.number
    }

    /**
     * No fields are shown, so a matching item never needs rebinding.
     */
    override fun areContentsTheSame(newItem: MatchCenterMatchPlaceholderItem): Boolean = true

    companion object {

        val VIEW_TYPE: Int = R.layout.item_match_center_match_placeholder
    }
}
