/*
 * Holds one match row in a calendar list together with its diff hooks. Rows are matched by
 * `matchId`, and content equality compares only a subset of the fields. When only the favourite
 * flag or the calendar flag changed, a string payload is returned so the row can update just that
 * part.
 */
package ru.pelrorex.modules.match.ui.items.calendar

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.api.MatchStatus
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.ui.adapters.delegates.CalendarMatchAdapterDelegate

/**
 * `time` is in seconds; `createCalendarEvent` multiplies it by 1000 to get milliseconds.
 */
data class CalendarMatchItem(
    val matchId: Long = 0L,
    val time: Long,
    val state: MatchStatus = MatchStatus.UNKNOWN,
    val homeTeamLogo: String?,
    val guestTeamLogo: String?,
    val score: String,
    val matchName: CharSequence,
    val matchInfo: String,
    val isFav: Boolean = false,
    private val tournamentId: Long = -1,
    val tournamentName: String = "",
    val result: String = "",
    var showTournament: Boolean = true,
    val bettingPromo: MatchBettingPromo? = null,
    val isInCalendar: Boolean = false
) : Item(), DiffItem<CalendarMatchItem> {
    override val viewType: Int
        get() = CalendarMatchAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: CalendarMatchItem): Boolean = matchId == newItem.matchId

    /**
     * `matchName` is compared as text, so a CharSequence with different spans but the same
     * characters counts as equal. `time`, logos, `tournamentName` and `result` are not compared,
     * so a change to only those fields does not rebind the row.
     */
    override fun areContentsTheSame(newItem: CalendarMatchItem): Boolean {
        return state == newItem.state
                && score == newItem.score
                && matchName.toString() == newItem.matchName.toString()
                && matchInfo == newItem.matchInfo
                && isInCalendar == newItem.isInCalendar
                && isFav == newItem.isFav
                && bettingPromo == newItem.bettingPromo
                && showTournament == newItem.showTournament
    }

    /**
     * `isFav` is checked first, so when both flags change only "subscribe_change" is returned.
     */
    override fun getChangePayload(newItem: CalendarMatchItem): Any? = when {
        isFav != newItem.isFav -> "subscribe_change"
        isInCalendar != newItem.isInCalendar -> "calendar_change"
        else -> super.getChangePayload(newItem)
    }
}
