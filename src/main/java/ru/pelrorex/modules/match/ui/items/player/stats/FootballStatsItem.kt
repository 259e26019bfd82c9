/*
 * Holds one match's football stats row, with cards kept as display text and the counts as numbers.
 * matchId decides identity, the remaining fields decide content, and equals requires both.
 */
package ru.pelrorex.modules.match.ui.items.player.stats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.FootballStatsItemAdapterDelegate

class FootballStatsItem(
    val matchId: Long,
    val dateInfo: String,
    val matchInfo: CharSequence,
    val yellowCards: CharSequence,
    val redCards: CharSequence,
    val minutes: Int,
    val goals: Int,
    val goalPasses: Int
) : Item(), DiffItem<FootballStatsItem> {
    override val viewType: Int get() = FootballStatsItemAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: FootballStatsItem) = matchId == newItem.matchId

    /**
     * Card and match texts are compared by toString, so the same characters in a different
     * CharSequence type still count as unchanged.
     */
    override fun areContentsTheSame(newItem: FootballStatsItem) = dateInfo == newItem.dateInfo
                && matchInfo.toString() == newItem.matchInfo.toString()
                && yellowCards.toString() == newItem.yellowCards.toString()
                && redCards.toString() == newItem.redCards.toString()
                && minutes == newItem.minutes
                && goals == newItem.goals
                && goalPasses == newItem.goalPasses

    /**
     * Hashes only matchId, which stays consistent with equals because equal items always share a
     * matchId.
     */
    override fun hashCode() = matchId.hashCode()

    override fun equals(other: Any?) = when {
        other !is FootballStatsItem -> false
        else -> areItemsTheSame(other) && areContentsTheSame(other)
    }
}
