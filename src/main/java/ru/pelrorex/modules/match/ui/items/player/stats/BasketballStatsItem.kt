/*
 * Holds one match's basketball stats row for a list. Identity is the match id, content is every
 * other field, and equality and hashing are built from those two checks.
 */
package ru.pelrorex.modules.match.ui.items.player.stats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.BasketballStatsItemAdapterDelegate

class BasketballStatsItem(
    val matchId: Long,
    val dateInfo: String,
    val matchInfo: CharSequence,
    val minutes: Int,
    val goals: Int,
    val rebounds: Int,
    val goalPasses: Int
) : Item(), DiffItem<BasketballStatsItem> {
    override val viewType: Int get() = BasketballStatsItemAdapterDelegate.VIEW_TYPE

    /**
     * Two rows count as the same entry when they share a match id, even if their stats differ.
     */
    override fun areItemsTheSame(newItem: BasketballStatsItem) = matchId == newItem.matchId

    /**
     * The CharSequence field is compared by toString, so two texts with the same characters match
     * whatever their concrete type.
     */
    override fun areContentsTheSame(newItem: BasketballStatsItem) = dateInfo == newItem.dateInfo
                && matchInfo.toString() == newItem.matchInfo.toString()
                && minutes == newItem.minutes
                && goals == newItem.goals
                && rebounds == newItem.rebounds
                && goalPasses == newItem.goalPasses

    override fun hashCode() = matchId.hashCode()

    override fun equals(other: Any?) = when {
        other !is BasketballStatsItem -> false
        else -> areItemsTheSame(other) && areContentsTheSame(other)
    }
}
