/*
 * Holds one team's display data for the tournament teams list, and its viewType is the
 * item_tour_teams layout id. equals compares teamId, teamName, logo and tagId but not the flag
 * array, so two items that differ only in flags count as equal.
 */
package ru.pelrorex.modules.tour.tournament.ui.item

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.tour.R

class TournamentTourTeamItem(
        val teamId: Long,
        val teamName: String,
        val flag: IntArray,
        val logo: String,
        val tagId: Long
) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentTourTeamItem

        if (teamId != other.teamId) return false
        if (teamName != other.teamName) return false
        if (logo != other.logo) return false
        if (tagId != other.tagId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + teamId.hashCode()
        return result
    }

    companion object {
        private val VIEW_TYPE = R.layout.item_tour_teams
    }
}
