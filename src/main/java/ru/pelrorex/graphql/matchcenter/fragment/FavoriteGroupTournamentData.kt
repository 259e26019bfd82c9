/*
 * Models a group payload as a type name plus a nullable nested block with two flags, an optional
 * tournament and a match list, each wrapping reusable TournamentData or MatchWithBettingData.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class FavoriteGroupTournamentData(
  val __typename: String,
  val onMcFavoriteFootballGroup: OnMcFavoriteFootballGroup?,
) {
  data class OnMcFavoriteFootballGroup(
    val isTournament: Boolean,
    val isCommonGroup: Boolean,
    val tournament: Tournament?,
    val matches: List<Match>,
  )

  data class Tournament(
    val __typename: String,
    val tournamentData: TournamentData,
  )

  data class Match(
    val __typename: String,
    val matchWithBettingData: MatchWithBettingData,
  )
}
