/*
 * Base row for per-player team statistics, keyed by tagId, with a shirt number, an optional name
 * and flag ids. Equality needs the exact same runtime class and compares tagId, number, name and
 * flag arrays by content. The hash uses only tagId, which stays consistent because equal items
 * share it, and subclasses add sport stats on top.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item
import java.util.Arrays

open class TeamStatsPlayerItem(
        val tagId: Long,
        val playerNumber: Int,
        val playerName: String?,
        val flagIds: IntArray
) : Item() {

    override fun toString(): String {
        return "TeamStatsPlayerItem(tagId=$tagId, playerNumber=$playerNumber, playerName=$playerName)"
    }

    override fun hashCode(): Int {
        return tagId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as TeamStatsPlayerItem

        if (tagId != that.tagId) return false
        if (playerNumber != that.playerNumber) return false
        if (if (playerName != null) playerName != that.playerName else that.playerName != null) return false
        return Arrays.equals(flagIds, that.flagIds)

    }
}
