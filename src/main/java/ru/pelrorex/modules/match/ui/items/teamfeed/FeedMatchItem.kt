/*
 * Holds one match row for a team or tournament feed and also serves that match as a calendar
 * event. Because it is a data class, equals and hashCode cover every constructor field, including
 * the mutable isFavorite, matchBettingPromo, isAnimateSubscribe and inCalendar flags, so changing
 * any of them changes equality.
 */
package ru.pelrorex.modules.match.ui.items.teamfeed

import android.content.res.Resources
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus
import ru.pelrorex.modules.match.legacy.util.MatchHelper

data class FeedMatchItem(
        val teamTagId: Long = 0L,
        val matchId: Long = 0L,
        val tournamentName: String? = null,
        private val state: String? = null,
        private val stateId: Int = 0,
        val matchStatus: MatchStatus,
        private val statusName: String? = null,
        val time: Long = 0L,
        val result: String? = null,
        var isFavorite: Boolean,
        val team1Name: String,
        val team1TagId: Long = 0L,
        val team2TagId: Long = 0L,
        val team1PenaltyScore: Int = 0,
        val team2PenaltyScore: Int = 0,
        val team1Score: Int = 0,
        val team1PenaltyWin: Int = 0,
        val team1Logo: String? = null,
        val team2Name: String,
        val team2Score: Int = 0,
        val team2PenaltyWin: Int = 0,
        val team2Logo: String? = null,
        val isShowDivider: Boolean = true,
        var matchBettingPromo: MatchBettingPromo? = null,
        var isAnimateSubscribe: Boolean = false,
        var inCalendar: Boolean = false,
        override val viewType: Int = VIEW_TYPE_TEAM
) : Item(), CalendarEvent {

    /**
     * The match id doubles as the calendar event id, so each match maps to one calendar entry.
     */
    override fun getCalendarEventId(): Long = matchId

    override fun getCalendarTitle(res: Resources): String = MatchHelper.getTeamNames(res, team1Name, team2Name)

    /**
     * Calendar entries for feed matches never carry a description.
     */
    override fun getCalendarDescription(res: Resources): String? = null

    /**
     * The end is derived rather than stored: with time 90, the start is 90000 and the end is 90000
     * plus the MatchHelper duration.
     */
    override fun getCalendarEventTimeEnd(): Long = getCalendarEventTimeStart() + MatchHelper.getMatchDuration()

    /**
     * Reports the mutable inCalendar flag, so the answer follows whatever value was last assigned.
     */
    override fun isInCalendar(): Boolean = inCalendar

    override fun getCalendarEventTimeStart(): Long = time * 1000

    /**
     * Layout resource ids serve as view types; viewType defaults to the team layout, and passing
     * VIEW_TYPE_TOURNAMENT selects the tournament layout.
     */
    companion object {
        val VIEW_TYPE_TEAM = R.layout.item_team_feed_match
        val VIEW_TYPE_TOURNAMENT = R.layout.item_tournament_feed_match
    }
}
