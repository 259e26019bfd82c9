/*
 * Basketball statistics row adding matches, averages and points to the shared player fields, with
 * the basketball player layout. Equality and hashing come from the parent, so these stats are not
 * compared.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.match.R

class TeamStatsBasketballPlayerItem(
        tagId: Long,
        playerNumber: Int,
        playerName: String?,
        flagIds: IntArray,
        val matches: Int,
        val pointsAvg: Float,
        private val points: Int,
        val passesAvg: Int,
        val reboundsAvg: Int
) : TeamStatsPlayerItem(tagId, playerNumber, playerName, flagIds) {

    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_basketball_player
    }

}
