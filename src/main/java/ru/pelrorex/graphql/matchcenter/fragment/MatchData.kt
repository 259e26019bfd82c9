/*
 * Immutable data classes hold one match record as nested values: the match itself, its two sides,
 * a related match with scores, flags and an aggregate winner; nothing here computes anything.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.graphql.type.statWinner

data class MatchData(
  val id: String,
  val ubersetzer: Ubersetzer,
  val scheduledAtStamp: Int,
  val matchStatus: matchStatus,
  val periodId: statPeriodId?,
  val currentMinute: String,
  val hadPenalties: Boolean,
  val winner: statWinner?,
  val dateOnly: Boolean,
  val hasXG: Boolean,
  val home: Home?,
  val away: Away?,
  val relatedMatch: RelatedMatch?,
  val matchMeta: MatchMeta?,
  val aggregateWinner: AggregateWinner?
) {
  data class Ubersetzer(
    val sportsId: Int?
  )

  data class Home(
    val __typename: String,
    val teamData: TeamData
  )

  data class Away(
    val __typename: String,
    val teamData: TeamData
  )

  /**
   * Its sides use Home1 and Away1 rather than Home and Away, so each carries an optional team id
   * and an integer score instead of TeamData.
   */
  data class RelatedMatch(
    val scheduledAtStamp: Int,
    val matchStatus: matchStatus,
    val home: Home1?,
    val away: Away1?
  )

  data class MatchMeta(
    val hasTextBroadcast: Boolean,
    val hasVideoReview: Boolean,
    val hasLiveLink: Boolean,
    val hasTVBroadcast: Boolean
  )

  data class AggregateWinner(
    val id: String
  )

  data class Home1(
    val team: Team?,
    val score: Int
  )

  /**
   * Same shape as Home1 but a separate type, so the two are never interchangeable.
   */
  data class Away1(
    val team: Team1?,
    val score: Int
  )

  data class Team(
    val id: String
  )

  /**
   * Generated equality also checks the class, so Team1("7") never equals Team("7").
   */
  data class Team1(
    val id: String
  )
}
