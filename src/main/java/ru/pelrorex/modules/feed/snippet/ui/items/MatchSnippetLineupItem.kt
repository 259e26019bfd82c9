/*
 * Describes one team's lineup within a match snippet: team name, logo, link and the player list.
 * Each team of a match is its own item, keyed by match id and team name. The content check relies
 * on the Player value equality below, which follows the replacedBy chain.
 */
package ru.pelrorex.modules.feed.snippet.ui.items

import ru.pelrorex.modules.feed.R

class MatchSnippetLineupItem(
    matchId: Long,
    val teamName: String,
    val teamLogo: String,
    val teamApplinkStr: String,
    val players: List<Player>
) : MatchSnippetItem<MatchSnippetLineupItem>(matchId) {

    /**
     * Changing a team's name makes it a different item rather than an updated one.
     */
    override fun areItemsTheSame(newItem: MatchSnippetLineupItem): Boolean =
        matchId == newItem.matchId &&
            teamName == newItem.teamName

    /**
     * teamApplinkStr is not compared, so a change to only the link does not count as new content.
     */
    override fun areContentsTheSame(newItem: MatchSnippetLineupItem): Boolean =
        teamName == newItem.teamName &&
            teamLogo == newItem.teamLogo &&
            players == newItem.players

    class Player(
        val name: String,
        val minuteStarted: Int,
        val inStartLineup: Boolean,
        val replacedBy: Player?,
        val appLinkStr: String?
    ) {
        /**
         * Comparing replacedBy calls this same equals on the substitute, so equality walks the
         * whole chain of replacements until it reaches null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Player) return false

            if (name != other.name) return false
            if (minuteStarted != other.minuteStarted) return false
            if (inStartLineup != other.inStartLineup) return false
            if (replacedBy != other.replacedBy) return false
            if (appLinkStr != other.appLinkStr) return false

            return true
        }

        /**
         * minuteStarted is added as its raw Int value; replacedBy contributes its own recursive
         * hash, or 0 when null.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + minuteStarted
            result = 31 * result + inStartLineup.hashCode()
            result = 31 * result + (replacedBy?.hashCode() ?: 0)
            result = 31 * result + (appLinkStr?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Player(name=$name, minuteStarted=$minuteStarted, inStartLineup=$inStartLineup, replacedBy=$replacedBy, appLinkStr=$appLinkStr)"
    }

    companion object {
        val VIEW_TYPE = R.layout.item_match_snippet_lineup
    }
}
