/*
 * A team-stats row for a football player. The shared player fields go to TeamStatsPlayerItem, and
 * this class adds four counters and the football player layout as its view type. Two items are
 * equal only when the base class finds them equal and all four counters match.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.match.R

class TeamStatsFootballPlayerItem(
        tagId: Long,
        playerNumber: Int,
        playerName: String?,
        flagIds: IntArray,
        val matches: Int,
        val goals: Int,
        val passes: Int,
        val goalsAndPasses: Int
) : TeamStatsPlayerItem(tagId, playerNumber, playerName, flagIds) {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun toString(): String {
        return "TeamStatsFootballPlayerItem(matches=$matches, goals=$goals, passes=$passes, goalsAndPasses=$goalsAndPasses)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsFootballPlayerItem) return false
        if (!super.equals(other)) return false
        if (matches != other.matches) return false
        if (goals != other.goals) return false
        if (passes != other.passes) return false
        return goalsAndPasses == other.goalsAndPasses
    }

    /**
     * Uses only the base hash, which stays consistent with equals because equals also requires
     * super.equals to hold.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_football_player
    }
}
