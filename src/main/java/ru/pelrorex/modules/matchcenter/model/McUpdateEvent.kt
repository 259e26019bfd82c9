/*
 * Describes incoming live updates, each addressed by tournament id and match id. Extra events
 * carry side data: a new McXg pair, or one Coef value for HOME, GUEST or DRAW. Match events carry
 * the timeline type, minute, status, period, winner and per-team score, penalty and red-card
 * counts. McTournament.updateMatch uses these to move live counters and to detect score rises.
 */
package ru.pelrorex.modules.matchcenter.model

import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.graphql.type.statWinner

sealed class McUpdateEvent(
    val tournamentId: String,
    val matchId: String,
) {
    /**
     * The private constructor limits subclasses to the nested Xg and Coef.
     */
    sealed class Extra private constructor(
        tournamentId: String,
        matchId: String,
    ) : McUpdateEvent(tournamentId, matchId) {

        class Xg(
            tournamentId: String,
            matchId: String,
            val newXg: McXg?,
        ) : Extra(tournamentId, matchId)

        class Coef(
            tournamentId: String,
            matchId: String,
            val team: Team,
            val newValue: Float,
        ) : Extra(tournamentId, matchId) { enum class Team { HOME, GUEST, DRAW } }
    }

    class Match(
        tournamentId: String,
        matchId: String,
        val type: statEnumTypeTimeline,
        val currentMinute: Int?,
        val hadPenalties: Boolean,
        val status: McMatchStatus,
        val period: McPeriod?,
        val winner: statWinner?,
        val homeTeam: Team?,
        val guestTeam: Team?,
    ) : McUpdateEvent(tournamentId, matchId) {

        class Team(val score: Int, val penaltyScore: Int, val redCards: Int)

        /**
         * A missing team counts as score 0, and a rise on either side is enough: 1:0 to 1:1 gives
         * true, while 2:0 to 1:0 gives false.
         */
        fun isScoreGreaterThan(prevMatch: McMatch): Boolean {
            return (homeTeam?.score ?: 0) > (prevMatch.homeTeam?.score ?: 0) ||
                    (guestTeam?.score ?: 0) > (prevMatch.guestTeam?.score ?: 0)
        }
    }
}
