/*
 * Holds one match row of the calendar list and tells list diffing how to compare two versions of
 * it. Identity comes from matchId, and content from the displayed fields. equals requires both,
 * and hashCode uses only matchId, so items that are equal always share a hash.
 */
package ru.pelrorex.modules.common.ui.items

import ru.pelrorex.modules.common.api.MatchStatus
import ru.pelrorex.modules.common.ui.adapters.delegates.CalendarMatchAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class CalendarMatchItem(
    private val matchId: Long,
    val matchName: String,
    val matchTime: String,
    val state: MatchStatus,
    val statusName: String,
    val winnerLogo: String,
    val winnerName: String,
    val teamLogo: String,
    val teamName: String,
    val flagIds: IntArray,
    val flagName: String,
    val isRelay: Boolean
) : Item(), DiffItem<CalendarMatchItem> {

    override val viewType: Int
        get() = CalendarMatchAdapterDelegate.VIEW_TYPE

    /**
     * Treated as the same row whenever matchId matches, even if every displayed field changed.
     */
    override fun areItemsTheSame(newItem: CalendarMatchItem): Boolean {
        return matchId == newItem.matchId
    }

    /**
     * flagIds is not compared, so a change in flag ids alone counts as unchanged content.
     */
    override fun areContentsTheSame(newItem: CalendarMatchItem): Boolean {
        return matchName == newItem.matchName
                && matchTime == newItem.matchTime
                && state == newItem.state
                && statusName == newItem.statusName
                && winnerLogo == newItem.winnerLogo
                && winnerName == newItem.winnerName
                && teamLogo == newItem.teamLogo
                && teamName == newItem.teamName
                && flagName == newItem.flagName
                && isRelay == newItem.isRelay
    }

    /**
     * Two items are equal only when they have the same id and every field compared above is equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CalendarMatchItem
                && areItemsTheSame(other)
                && areContentsTheSame(other)
    }

    override fun hashCode(): Int {
        return matchId.hashCode()
    }
}
