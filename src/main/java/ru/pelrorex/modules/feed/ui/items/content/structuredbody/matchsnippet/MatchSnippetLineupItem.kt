/*
 * Holds one team's lineup row in a match snippet and the checks used to diff it.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

class MatchSnippetLineupItem(
    matchId: Long,
    val teamName: String,
    val teamLogo: String,
    val teamApplinkStr: String,
    val players: List<Player>,
) : MatchSnippetItem<MatchSnippetLineupItem>(matchId) {

    override fun areItemsTheSame(other: MatchSnippetLineupItem): Boolean {
        // One lineup per team per match: the same match with another team name is a different row.
        return matchId == other.matchId && teamName == other.teamName
    }

    override fun areContentsTheSame(other: MatchSnippetLineupItem): Boolean {
        // teamApplinkStr is not compared. Players compare structurally, including any nested
        // replacedBy chain.
        return teamName == other.teamName && teamLogo == other.teamLogo && players == other.players
    }

    data class Player(
        val name: String,
        val minuteStarted: Int,
        val inStartLineup: Boolean,
        val replacedBy: Player?,
        val appLinkStr: String?,
    )
}
