/*
 * Models one match lineup entry as nested immutable value classes: a string shirt number, a
 * starter flag, optional pitch coordinates, player identity and nullable card and goal counts.
 */
package ru.pelrorex.graphql.match.fragment

data class LineupPlayer(
  val jersey_number: String,
  val lineupStarting: Boolean,
  val coordinates: Coordinates?,
  val player: Player?,
  val stat: Stat?
) {
  data class Coordinates(
    val application: Application
  )

  /**
   * Any Int is accepted for x and y, because no range is checked here.
   */
  data class Application(
    val x: Int,
    val y: Int
  )

  data class Player(
    val name: String,
    val lastName: String,
    val logotype: Logotype?,
    val ubersetzer: Ubersetzer
  )

  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag: Int?
  )

  data class Logotype(
    val url: String
  )

  data class Stat(
    val yellowCards: Int?,
    val redCards: Int?,
    val goalsScored: Int?
  )
}
