/*
 * Holds one team's side of a calendar match: its score, penalty score, optional result and team
 * details with logotype and identifiers.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.statResult

data class TournamentCalendarMatchTeam(
    val score: Int,
    val penaltyScore: Int,
    val result: statResult?,
    val team: Team?
) {

    data class Team(
        val name: String,
        val logotype: Logotype?,
        val ubersetzer: Ubersetzer
    )

    data class Logotype(
        val url: String
    )

    data class Ubersetzer(
        val sportsId: Int?,
        val sportsTag: Int?
    )
}
