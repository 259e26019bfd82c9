/*
 * Goalkeeper statistics row adding matches, whiteWhashMatches and concededGoals to the shared
 * player fields, with the goalkeeper layout. Equality first needs the parent's checks (same exact
 * class, tagId, number, name, flags), then compares these three counts.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.match.R

class TeamStatsGkItem(
        tagId: Long,
        playerNumber: Int,
        playerName: String?,
        flagIds: IntArray,
        val matches: Int,
        val whiteWhashMatches: Int,
        val concededGoals: Int
) : TeamStatsPlayerItem(tagId, playerNumber, playerName, flagIds) {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun toString(): String {
        return "TeamStatsGkItem(matches=$matches, whiteWhashMatches=$whiteWhashMatches, concededGoals=$concededGoals)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsGkItem) return false
        if (!super.equals(other)) return false
        if (matches != other.matches) return false
        if (whiteWhashMatches != other.whiteWhashMatches) return false
        return concededGoals == other.concededGoals
    }

    /**
     * Reusing the parent's tagId hash keeps equal items hashing alike, since equal items share
     * tagId.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_goalkeeper
    }
}
