/*
 * Holds a team's match data as immutable values: the team with its optional logotype, and a lineup
 * whose entries pair a starting flag and jersey number with an optional player and optional stat.
 */
package ru.pelrorex.graphql.match.fragment

import ru.pelrorex.graphql.type.Position

data class TeamPlayerStats(
  val team: Team?,
  val lineup: List<Lineup>?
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

  data class Lineup(
    val lineupStarting: Boolean,
    val jersey_number: String,
    val player: Player?,
    val stat: Stat?
  )

  data class Player(
    val __typename: String,
    val name: String,
    val fieldPosition: Position,
    val ubersetzer: Ubersetzer1,
    val playerCountries: PlayerCountries
  )

  data class Ubersetzer1(
    val sportsId: Int?,
    val sportsTag: Int?
  )

  /**
   * Each count is nullable, so a figure that is not reported stays null instead of zero.
   */
  data class Stat(
    val minutesPlayed: Int?,
    val goalsScored: Int?,
    val assists: Int?,
    val yellowCards: Int?,
    val redCards: Int?
  )
}
