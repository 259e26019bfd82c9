/*
 * Holds one match's hockey stats row for a list, with every stat as an integer. areItemsTheSame
 * pairs rows by matchId and areContentsTheSame checks every other field, and equals reuses both.
 */
package ru.pelrorex.modules.match.ui.items.player.stats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.HockeyStatsItemAdapterDelegate

class HockeyStatsItem(
    val matchId: Long,
    val dateInfo: String,
    val matchInfo: CharSequence,
    val minutes: Int,
    val goals: Int,
    val goalPasses: Int,
    val goalAndPass: Int,
    val plusminus: Int,
    val shtrafTime: Int
) :
    Item(), DiffItem<HockeyStatsItem> {
    override val viewType: Int get() = HockeyStatsItemAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: HockeyStatsItem) = matchId == newItem.matchId

    override fun areContentsTheSame(newItem: HockeyStatsItem) =
        dateInfo == newItem.dateInfo
                && matchInfo.toString() == newItem.matchInfo.toString()
                && minutes == newItem.minutes
                && goals == newItem.goals
                && goalPasses == newItem.goalPasses
                && goalAndPass == newItem.goalAndPass
                && plusminus == newItem.plusminus
                && shtrafTime == newItem.shtrafTime

    /**
     * Only matchId feeds the hash, so rows that differ only in their stats share a hash code.
     */
    override fun hashCode() = matchId.hashCode()

    /**
     * An object that is not a HockeyStatsItem is never equal. Otherwise both the id check and the
     * full content check must pass, so the same matchId with different goals gives false.
     */
    override fun equals(other: Any?) = when {
        other !is HockeyStatsItem -> false
        else -> areItemsTheSame(other) && areContentsTheSame(other)
    }
}
