/*
 * Holds the parsed shape of a season ranking entry, in which the team and the player are both
 * optional. The team's ubersetzer record carries only sportsId, while the player's carries both
 * sportsId and sportsTag.
 */
package ru.pelrorex.graphql.match.fragment

data class SeasonRankingPlayerData(
        val team: Team?,
        val player: Player?
) {
        data class Team(
                val name: String,
                val ubersetzer: Ubersetzer
        )

        data class Ubersetzer(val sportsId: Int?)

        data class Player(
                val __typename: String,
                val name: String,
                val logotype: Logotype?,
                val ubersetzer: Ubersetzer1,
                val playerCountries: PlayerCountries
        )

        data class Ubersetzer1(
                val sportsId: Int?,
                val sportsTag: Int?
        )

        data class Logotype(val url: String)
}
