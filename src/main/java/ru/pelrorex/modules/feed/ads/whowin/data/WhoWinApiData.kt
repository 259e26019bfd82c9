package ru.pelrorex.modules.feed.ads.whowin.data

/**
 * What the "who will win" ad shows of the match it bets on: the two teams with their logos and the
 * bookmaker's page the ad's button opens.
 */
class WhoWinApiData(
    nextLink: String,
    team1Name: String,
    team2Name: String,
    team1Logo: String,
    team2Logo: String
) {
    val url: String = nextLink
    val firstTeamName: String = team1Name
    val secondTeamName: String = team2Name
    val firstTeamLogo: String = team1Logo
    val secondTeamLogo: String = team2Logo
}
