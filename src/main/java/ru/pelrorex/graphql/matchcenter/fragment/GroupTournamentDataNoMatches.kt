package ru.pelrorex.graphql.matchcenter.fragment

/**
 * The groupTournamentDataNoMatches fragment: a group's counts and tournament, without its matches.
 */
data class GroupTournamentDataNoMatches(
  val __typename: String,
  val onMcFootballMatchGroup: OnMcFootballMatchGroup?,
) {
  data class OnMcFootballMatchGroup(
    val countTotalMatches: Int,
    val countLiveMatches: Int,
    val tournament: Tournament,
  )

  data class Tournament(
    val __typename: String,
    val tournamentData: TournamentData,
  )
}
