/*
 * Holds one side's match figures: score, penalty score, optional team details with logo and
 * favourite flag, card counts, and xG.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class TeamData(
  val team: Team?,
  val score: Int,
  val penaltyScore: Int,
  val stat: Stat?,
  val xG: Double?
) {
  data class Team(
    val id: String,
    val name: String,
    val logotype: Logotype?,
    val inFavorites: Boolean?,
    val ubersetzer: Ubersetzer
  )

  data class Logotype(
    val url: String
  )

  data class Ubersetzer(
    val sportsTag: Int?
  )

  data class Stat(
    val redCards: Int?,
    val yellowRedCards: Int?
  )
}
