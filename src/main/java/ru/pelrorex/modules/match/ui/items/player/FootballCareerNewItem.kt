/*
 * Holds one team's career stats row, with counts of matches, goals and cards and optional start
 * and end years, and the layout it uses.
 */
package ru.pelrorex.modules.match.ui.items.player

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R

data class FootballCareerNewItem(
        val teamTagId: Long,
        val teamLogo: String?,
        val teamName: String,
        val matches: Int,
        val goals: Int,
        val goalPasses: Int,
        val goalAndPass: Int,
        val yellowCards: Int,
        val redCards: Int,
        val startYear: Int?,
        val endYear: Int?
) : Item(), DiffItem<FootballCareerNewItem> {

    override fun areItemsTheSame(newItem: FootballCareerNewItem): Boolean {
        return teamTagId == newItem.teamTagId
    }

    override fun areContentsTheSame(newItem: FootballCareerNewItem): Boolean {
        // Uses the data-class equals over all eleven constructor values, so any changed stat or
        // year marks a content change.
        return equals(newItem)
    }

    companion object {
        /**
         * The layout resource id also serves as this row's view type.
         */
        val VIEW_TYPE: Int = R.layout.football_item_player_career_new
    }
}
