package ru.pelrorex.modules.match.ui.items.calendar

import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.match.api.MatchStatus

/**
 * One calendar row: the score once the match has started, else its start time; the date (and
 * time) below the teams.
 */
internal fun calendarMatchItem(
    matchId: Long,
    timeSec: Long,
    status: MatchStatus,
    homeName: String,
    homeLogo: String?,
    homeScore: Int,
    guestName: String,
    guestLogo: String?,
    guestScore: Int,
    tournamentId: Long = -1,
    tournamentName: String = "",
    result: String = ""
): CalendarMatchItem {
    val millis = timeSec * 1000L
    return CalendarMatchItem(
        matchId = matchId,
        time = timeSec,
        state = status,
        homeTeamLogo = homeLogo,
        guestTeamLogo = guestLogo,
        score = if (MatchStatus.isStarted(status)) "$homeScore:$guestScore" else DateTimeUtils.formatTime(millis),
        matchName = "$homeName — $guestName",
        matchInfo = DateTimeUtils.formatDateWithYear(millis),
        tournamentId = tournamentId,
        tournamentName = tournamentName,
        result = result
    )
}
