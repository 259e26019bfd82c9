/*
 * Groups an optional team, a non-null score and an optional lineup whose entries pair a player id
 * with nullable minutes, goals, assists and card counts.
 */
package ru.pelrorex.graphql.match.fragment

data class PlayerSeasonStatTeam(
  val team: Team?,
  val score: Int,
  val lineup: List<Lineup>?
) {
  data class Team(
    val name: String,
    val id: String,
    val ubersetzer: Ubersetzer
  )

  data class Ubersetzer(
    val sportsTag: Int?
  )

  data class Lineup(
    val player: Player?,
    val stat: Stat?
  )

  data class Player(
    val id: String
  )

  data class Stat(
    val minutesPlayed: Int?,
    val goalsScored: Int?,
    val assists: Int?,
    val redCards: Int?,
    val yellowCards: Int?
  )
}
