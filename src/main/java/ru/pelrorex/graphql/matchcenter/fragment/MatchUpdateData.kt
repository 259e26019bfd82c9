/*
 * Holds one match's live-update fields: status, period, minute, penalty and winner flags, optional
 * home and away sides, and the tournament id.
 */
package ru.pelrorex.graphql.matchcenter.fragment

import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.graphql.type.statWinner

data class MatchUpdateData(
  val id: String,
  val matchStatus: matchStatus,
  val periodId: statPeriodId?,
  val currentMinute: String,
  val hadPenalties: Boolean,
  val winner: statWinner?,
  val dateOnly: Boolean,
  val home: Home?,
  val away: Away?,
  val season: Season
) {
  /**
   * Home and Away have the same shape, with __typename kept beside each side's TeamUpdateData.
   */
  data class Home(
    val __typename: String,
    val teamUpdateData: TeamUpdateData
  )

  data class Away(
    val __typename: String,
    val teamUpdateData: TeamUpdateData
  )

  data class Season(
    val tournament: Tournament
  )

  data class Tournament(
    val id: String
  )
}
