/*
 * Holds one team's match statistics as an optional block of nullable counters.
 */
package ru.pelrorex.graphql.match.fragment

data class TeamStats(
  val stat: Stat?
) {
  /**
   * A null field means the figure is absent, not that it is zero.
   */
  data class Stat(
    val ballPossession: Int?,
    val shotsOnTarget: Int?,
    val shotsOffTarget: Int?,
    val shotsBlocked: Int?,
    val cornerKicks: Int?,
    val penaltyScored: Int?,
    val penaltiesMissed: Int?,
    val fouls: Int?,
    val yellowCards: Int?,
    val redCards: Int?,
    val substitutions: Int?,
    val offsides: Int?
  )
}
