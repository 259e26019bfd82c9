/*
 * Holds the top block of a match snippet: tournament, date, stadium, both teams with their logos,
 * recent results and cards, and the score line with penalties and status. Identity uses the match
 * id alone, so one header stands for one match, and changes are detected field by field in the
 * content check below.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippetResultType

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
    val matchStatus: String
) : MatchSnippetItem<MatchSnippetHeaderItem>(matchId) {


    /**
     * Any two headers for the same match are the same item, so a new score arrives as a content
     * change rather than as a new row.
     */
    override fun areItemsTheSame(newItem: MatchSnippetHeaderItem): Boolean =
        matchId == newItem.matchId

    /**
     * stadiumTagId and the three applink strings are not compared, so a change to
     * only those fields does not rebind the header. The lists compare by element equality.
     */
    override fun areContentsTheSame(newItem: MatchSnippetHeaderItem): Boolean =
        tournamentName == newItem.tournamentName &&
            date == newItem.date &&
            stadiumName == newItem.stadiumName &&
            team1Name == newItem.team1Name &&
            team1Logo == newItem.team1Logo &&
            team1Results == newItem.team1Results &&
            team1Cards == newItem.team1Cards &&
            team2Name == newItem.team2Name &&
            team2Logo == newItem.team2Logo &&
            team2Results == newItem.team2Results &&
            team2Cards == newItem.team2Cards &&
            score == newItem.score &&
            penaltyScore == newItem.penaltyScore &&
            matchStatus == newItem.matchStatus

    companion object {
        /**
         * A layout resource id doubles as the view type.
         */
        val VIEW_TYPE = R.layout.item_match_snippet_header
    }
}
