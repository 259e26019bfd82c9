/*
 * Models a match group as a type name plus a nullable block with total and live match counts, a
 * required tournament and matches wrapping shared TournamentData and MatchWithBettingData.
 */
package ru.pelrorex.graphql.matchcenter.fragment

data class GroupTournamentData(
  val __typename: String,
  val onMcFootballMatchGroup: OnMcFootballMatchGroup?,
) {
  data class OnMcFootballMatchGroup(
    val countTotalMatches: Int,
    val countLiveMatches: Int,
    val tournament: Tournament,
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
