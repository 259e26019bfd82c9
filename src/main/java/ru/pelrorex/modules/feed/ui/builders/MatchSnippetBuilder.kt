/*
 * Turns a MatchSnippet into feed list items: a header, an optional collapsible block of match
 * events and team lineups, and a closing divider. Each buildItems call gets a fresh Impl, so the
 * red-card counts and running score start at zero for every match. Impl first indexes each team's
 * players by id and counts red cards over the timeline, then builds the header from those counts.
 * After that it builds the events and lineups, where buildEvent advances a shared score, so events
 * must be mapped once and in timeline order.
 */
package ru.pelrorex.modules.feed.ui.builders

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippet
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippet.MatchResult
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippet.TimeLineEvent
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventSubtype.AUTOGOAL
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventSubtype.PENALTY
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventType.BALL
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventType.REDCARD
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventType.SUBSTISTUTION
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetEventType.YELLOWCARD
import ru.pelrorex.modules.feed.api.model.matchsnippet.MatchSnippetResultType
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard.RED
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetEventItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetEventItem.Player
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetHeaderItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetLineupItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetMoreLessItem
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet.MatchSnippetSectionTitleItem

class MatchSnippetBuilder @Inject constructor(private val context: Context) {

    /**
     * Matches only a whole string of two digit runs split by a colon or hyphen, with optional
     * spaces, such as "2:1" or "3 - 0".
     */
    private val inputScoreRegex = Regex("(\\d+)\\s*[:-]\\s*(\\d+)")

    /**
     * A new Impl per call keeps counters from one snippet out of the next.
     */
    fun buildItems(matchId: Long, matchSnippet: MatchSnippet): List<Item> {
        return Impl(matchId, matchSnippet).buildItems()
    }

    private inner class Impl(
        val matchId: Long,
        val snippet: MatchSnippet
    ) {

        /**
         * Assigned at the start of buildItems; reading them before that throws
         * UninitializedPropertyAccessException, so other Impl methods rely on buildItems running
         * first.
         */
        lateinit var team1Players: Map<Long, MatchSnippet.Player>
        lateinit var team2Players: Map<Long, MatchSnippet.Player>
        /**
         * Index 0 is team1; index 1 is any event whose team id is not team1's.
         */
        val teamsRedCards = Array(2) { 0 }
        /**
         * Running goal tally, advanced by buildEvent as goals are mapped in timeline order.
         */
        private val teamsScores = Array(2) { 0 }

        /**
         * The order matters: players and red cards must be ready before the header and the events
         * are built.
         */
        fun buildItems(): List<Item> {
            team1Players = buildPlayersMap(snippet.team1)
            team2Players = buildPlayersMap(snippet.team2)
            preprocessTimeLine()
            // listOfNotNull drops the events-and-lineups block when buildMoreItem returns null.
            return listOfNotNull(
                buildHeaderItem(),
                buildMoreItem(),
                DividerItem()
            )
        }

        private fun buildPlayersMap(team: MatchSnippet.Team): Map<Long, MatchSnippet.Player> {
            // A null player list gives an empty map, which later hides events and that team's
            // lineup; with duplicate ids, associateBy keeps the last player.
            return team.players?.associateBy { it.id } ?: emptyMap()
        }

        private fun preprocessTimeLine() {
            // Counts every red card in the timeline, including ones that isEventSupported later
            // drops for a missing minute, so the header may show more cards than the event list.
            snippet.timeLine?.forEach { event ->
                val teamIndex = if (isTeam1(event.teamId)) 0 else 1
                when (event.type) {
                    REDCARD -> teamsRedCards[teamIndex] += 1
                    else -> Unit
                }
            }
        }

        private fun buildHeaderItem(): MatchSnippetHeaderItem {
            val score = parseScore(snippet.score)
            val scoreFormatted = score?.let {
                context.getString(R.string.match_snippet_header_score_template, it.first, it.second)
            } ?: ""
            // Keeps the penalty score unless both sides are zero: "0:0" becomes null and shows as
            // an empty string, while "4:3" is kept; an unparsable string stays null.
            val penaltyScore = parseScore(snippet.penaltyScore).takeIf { it?.first != 0 || it?.second != 0 }
            val penaltyScoreFormatted = penaltyScore?.let {
                context.getString(R.string.match_snippet_header_penalty_score_template, it.first, it.second)
            } ?: ""
            // The start timestamp is scaled by 1000 before formatting.
            val dateFormatted = DateTimeUtils.formatMatchSnippetDateAndTime(snippet.start.timestamp * 1000)
            val team1Last = buildResults(snippet.team1.lastResults)
            val team1RedCards = buildRedCardsList(teamsRedCards[0])
            val team2Last = buildResults(snippet.team2.lastResults)
            val team2RedCards = buildRedCardsList(teamsRedCards[1])
            return MatchSnippetHeaderItem(
                matchId = matchId,
                tournamentName = snippet.tournamentName,
                datetime = dateFormatted,
                stadiumName = snippet.stadium.name,
                stadiumLogoTag = snippet.stadium.tagId,
                team1Name = snippet.team1.name,
                team1LogoTag = snippet.team1.logo,
                team1Applink = snippet.team1.applink,
                team1Last = team1Last,
                team1RedCards = team1RedCards,
                team2Name = snippet.team2.name,
                team2LogoTag = snippet.team2.logo,
                team2Applink = snippet.team2.applink,
                team2Last = team2Last,
                team2RedCards = team2RedCards,
                score = scoreFormatted,
                penaltyScore = penaltyScoreFormatted,
                statusName = snippet.statusName
            )
        }

        private fun buildResults(list: List<MatchResult>?): List<MatchSnippetResultType> {
            // Always five entries: missing positions pass null to fromValue, and results beyond
            // the fifth are ignored.
            return List(5) {
                MatchSnippetResultType.fromValue(list?.getOrNull(it)?.result)
            }
        }

        private fun parseScore(score: String): Pair<Int, Int>? {
            // matchEntire fails on any extra text, so "2:1 pen" yields null; toIntOrNull returns
            // null for digit runs too long for an Int.
            val manualParsingResult = inputScoreRegex.matchEntire(score)
            if (manualParsingResult != null) {
                val score1 = manualParsingResult.groupValues[1].toIntOrNull()
                val score2 = manualParsingResult.groupValues[2].toIntOrNull()
                if (score1 != null && score2 != null) {
                    return score1 to score2
                }
            }
            return null
        }

        private fun buildRedCardsList(count: Int): List<FootballPenaltyCard> {
            return when {
                // Zero or negative counts give no cards; a count of 2 gives two RED entries.
                count <= 0 -> listOf()
                else -> List(count) { RED }
            }
        }

        private fun buildMoreItem(): MatchSnippetMoreLessItem? {
            // Children are added in a fixed order: events title and events, then the lineups
            // title, then team1's and team2's lineups, each only when it has content.
            return mutableListOf<Item>().apply {
                val events = buildEventItems()
                if (events.isNotEmpty()) {
                    add(
                        MatchSnippetSectionTitleItem(
                            matchId,
                            context.getString(R.string.match_snippet_events_title)
                        )
                    )
                    addAll(events)
                }
                if (team1Players.isNotEmpty() || team2Players.isNotEmpty()) {
                    add(
                        MatchSnippetSectionTitleItem(
                            matchId,
                            context.getString(R.string.match_snippet_lineups_title)
                        )
                    )
                }
                if (team1Players.isNotEmpty()) {
                    add(buildLineupItem(snippet.team1, team1Players))
                }
                if (team2Players.isNotEmpty()) {
                    add(buildLineupItem(snippet.team2, team2Players))
                }
            }.takeIf { it.isNotEmpty() }
                ?.let {
                    // Returns null when nothing was added, so the whole block is left out of
                    // buildItems.
                    MatchSnippetMoreLessItem(matchId, it, isMore = true)
                }
        }

        private fun buildEventItems(): List<MatchSnippetEventItem> {
            // Events are built only when both teams have players; otherwise the list is empty even
            // if a timeline exists.
            return if (team1Players.isNotEmpty() && team2Players.isNotEmpty()) {
                (snippet.timeLine?.filter { isEventSupported(it) } ?: emptyList())
                    .let { events ->
                        events.mapIndexed { index, event ->
                            MatchSnippetEventItem(
                                matchId = matchId,
                                key = index,
                                isFirst = index == 0,
                                isLast = index == events.size - 1,
                                minute = event.minute?.toIntOrNull() ?: 0,
                                isTeam1 = isTeam1(event.teamId),
                                firstPlayer = buildFirstPlayer(event),
                                secondPlayer = buildSecondPlayer(event),
                                event = buildEvent(event)
                            )
                        }
                    }
            } else {
                // Key, isFirst and isLast are indexes into the filtered list, and a non-numeric
                // minute such as "45+2" becomes 0.
                emptyList()
            }
        }

        private fun isEventSupported(event: TimeLineEvent): Boolean {
            return when {
                // Events with no minute, and any type other than these four, are dropped before
                // indexing, so buildEvent's else branch is not reached from buildEventItems.
                event.minute.isNullOrEmpty() -> false
                else -> when (event.type) {
                    REDCARD, BALL, YELLOWCARD, SUBSTISTUTION -> true
                    else -> false
                }
            }
        }

        private fun buildFirstPlayer(event: TimeLineEvent): Player {
            return when (event.type) {
                // For a substitution the first player comes from the opponent fields and the
                // second from the player fields; null names become empty strings.
                SUBSTISTUTION -> Player(event.opponentName ?: "", event.opponentApplink)
                else -> Player(event.playerName ?: "", event.playerApplink)
            }
        }

        private fun buildSecondPlayer(event: TimeLineEvent): Player? {
            return when (event.type) {
                SUBSTISTUTION -> Player(event.playerName ?: "", event.playerApplink)
                else -> event.assistants?.getOrNull(0)?.let { Player(it.name, it.applink) }
            }
        }

        private fun buildEvent(event: TimeLineEvent): MatchSnippetEventItem.Event {
            return when (event.type) {
                REDCARD -> MatchSnippetEventItem.Event.Card.Red
                BALL -> {
                    val team1 = isTeam1(event.teamId)
                    // An own goal is credited to the opposing team
                    val teamIndex = if (team1 && event.subtype != AUTOGOAL || !team1 && event.subtype == AUTOGOAL) 0 else 1
                    teamsScores[teamIndex] += 1
                    // The score reflects this goal and all earlier ones: a team1 goal followed by
                    // a team2 own goal gives 1:0, then 2:0.
                    MatchSnippetEventItem.Event.Ball(
                        score1 = teamsScores[0],
                        score2 = teamsScores[1],
                        type = when (event.subtype) {
                            AUTOGOAL -> MatchSnippetEventItem.BallType.AUTOGOAL
                            PENALTY -> MatchSnippetEventItem.BallType.PENALTY
                            else -> MatchSnippetEventItem.BallType.STANDARD
                        }
                    )
                }
                YELLOWCARD -> MatchSnippetEventItem.Event.Card.Yellow
                SUBSTISTUTION -> MatchSnippetEventItem.Event.Substitution
                else -> throw IllegalArgumentException("Unsupported event")
            }
        }

        private fun isTeam1(id: Long): Boolean {
            // Plain id equality, so an unknown team id is treated as team 2.
            return snippet.team1.id == id
        }

        private fun buildLineupItem(
            team: MatchSnippet.Team,
            players: Map<Long, MatchSnippet.Player>
        ): MatchSnippetLineupItem {
            // Only players with no replacedPlayerId are listed at the top level; substitutes
            // appear nested under the player they replaced.
            return MatchSnippetLineupItem(
                matchId = matchId,
                teamName = team.name,
                teamLogoTag = team.logo,
                teamApplink = team.applink,
                players = players
                    .values
                    .filter { it.replacedPlayerId == null }
                    .map { createLineupPlayer(players, it) }
            )
        }

        private fun createLineupPlayer(
            players: Map<Long, MatchSnippet.Player>,
            player: MatchSnippet.Player
        ): MatchSnippetLineupItem.Player {
            return MatchSnippetLineupItem.Player(
                name = player.tagName,
                minutesPlayed = player.minuteStarted,
                isStarting = player.replacedPlayerId == null,
                replacementPlayer = player.replacedByPlayerId?.takeIf { it > 0 }?.let { players[it] }?.let { createLineupPlayer(players, it) },
                applink = player.applink
            )
        }
    }
}
