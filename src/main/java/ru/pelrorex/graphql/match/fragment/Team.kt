/*
 * Holds a team's share of match data as immutable values: the nested team record, lineup entries
 * known only by __typename, ball possession and the plain and penalty scores.
 */
package ru.pelrorex.graphql.match.fragment

data class Team(
  val team: Team_2?,
  val currentLineup: List<CurrentLineup>?,
  val stat: Stat?,
  val score: Int,
  val penaltyScore: Int
) {
  data class Team_2(
    val id: String,
    val name: String,
    val logotype: Logotype?,
    val ubersetzer: Ubersetzer
  ) {
    // Printed under the schema type name "Team".
    override fun toString(): String =
        "Team(id=$id, name=$name, logotype=$logotype, ubersetzer=$ubersetzer)"
  }

  data class Logotype(
    val url: String
  )

  /**
   * Both ids are nullable and may be absent independently of each other.
   */
  data class Ubersetzer(
    val sportsId: Int?,
    val sportsTag : Int?
  )

  data class CurrentLineup(
    val __typename: String
  )

  data class Stat(
    val ballPossession: Int?
  )
}
