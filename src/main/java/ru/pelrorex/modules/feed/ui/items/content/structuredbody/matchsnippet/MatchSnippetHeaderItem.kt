/*
 * Holds the header row of a match snippet: tournament, date, stadium, each team's name, logo,
 * link, result list and cards, and the score, penalty score and status. It supplies the identity
 * and content checks used to diff such rows.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetResultType
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard

class MatchSnippetHeaderItem(
    matchId: Long,
    val tournamentName: String,
    val date: String,
    val stadiumName: String,
    val stadiumTagId: Long,
    val team1Name: String,
    val team1Logo: String,
    val team1ApplinkStr: String,
    val team1Results: List<MatchSnippetResultType>,
    val team1Cards: List<FootballPenaltyCard>,
    val team2Name: String,
    val team2Logo: String,
    val team2ApplinkStr: String,
    val team2Results: List<MatchSnippetResultType>,
    val team2Cards: List<FootballPenaltyCard>,
    val score: String,
    val penaltyScore: String,
    val matchStatus: String,
) : MatchSnippetItem<MatchSnippetHeaderItem>(matchId) {

    override fun areItemsTheSame(other: MatchSnippetHeaderItem): Boolean {
        // Only the match id is compared, so each match has at most one header row in a diffed
        // list.
        return matchId == other.matchId
    }

    override fun areContentsTheSame(other: MatchSnippetHeaderItem): Boolean {
        // stadiumTagId and the two team link strings are left out, so a change in only those
        // fields counts as unchanged content. The four lists are compared element by element
        // through List equality.
        return tournamentName == other.tournamentName
            && date == other.date
            && stadiumName == other.stadiumName
            && team1Name == other.team1Name
            && team1Logo == other.team1Logo
            && team1Results == other.team1Results
            && team1Cards == other.team1Cards
            && team2Name == other.team2Name
            && team2Logo == other.team2Logo
            && team2Results == other.team2Results
            && team2Cards == other.team2Cards
            && score == other.score
            && penaltyScore == other.penaltyScore
            && matchStatus == other.matchStatus
    }
}
