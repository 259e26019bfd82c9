/*
 * Holds a playoff side's regular and penalty scores with optional team details; a missing team
 * still keeps both scores.
 */
package ru.pelrorex.graphql.match.fragment

data class PlayoffTeam(
        val score: Int,
        val penaltyScore: Int,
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
            val sportsTag: Int?
    )
}
