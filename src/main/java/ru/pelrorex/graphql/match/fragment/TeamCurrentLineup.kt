/*
 * Holds a team's lineup as immutable values: the team's identity plus starters and reserves, each
 * wrapping a LineupPlayer.
 */
package ru.pelrorex.graphql.match.fragment

/**
 * Only lineup may be null; reserve is non-null but can still be empty.
 */
data class TeamCurrentLineup(
  val team : Team?,
  val lineup : List<Lineup>?,
  val reserve : List<Reserve>
) {
  data class Team(
    val name: String,
    val logotype : Logotype?,
    val ubersetzer : Ubersetzer
  )

  data class Logotype(
    val url: String
  )

  data class Ubersetzer(
    val sportsId : Int?
  )

  data class Lineup(
    val __typename: String,
    val lineupPlayer : LineupPlayer
  )

  data class Reserve(
    val __typename: String,
    val lineupPlayer : LineupPlayer
  )
}
