/*
 * Hockey statistics row adding matches, goals and passes to the shared player fields, with the
 * hockey player layout. Equality first needs the parent's checks (same exact class, tagId, number,
 * name, flags), then compares these three counts.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.match.R

class TeamStatsHockeyPlayerItem(
        tagId: Long,
        playerNumber: Int,
        playerName: String?,
        flagIds: IntArray,
        val matches: Int,
        val goals: Int,
        val passes: Int
) : TeamStatsPlayerItem(tagId, playerNumber, playerName, flagIds) {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun toString(): String {
        return "TeamStatsHockeyPlayerItem(matches=$matches, goals=$goals, passes=$passes)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsHockeyPlayerItem) return false
        if (!super.equals(other)) return false
        if (matches != other.matches) return false
        if (goals != other.goals) return false
        return passes == other.passes
    }

    /**
     * Hashing by the parent's tagId alone stays consistent with equality, since equal items share
     * tagId.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_hockey_player
    }
}
