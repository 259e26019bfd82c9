/*
 * Joins match data with betting odds and promo odds, either possibly absent.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class MatchWithBettingData(
  val __typename: String,
  val matchData: MatchData,
  val bettingOddsData: BettingOddsData?,
  val bettingOddsPromoData: BettingOddsPromoData?
)
