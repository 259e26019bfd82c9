/*
 * Turns a MatchSnippet into feed UI items: a header with the score, the penalty score, recent
 * results and red-card counts, then an optional expandable block that holds match events and team
 * lineups. Each buildItems call creates a fresh Impl and runs it on the Default dispatcher, so its
 * state (player maps, red-card counters and running score) is never shared between calls. Inside
 * Impl the order matters: the player maps are filled first, the timeline is scanned for red cards
 * before the header is built, and event items take their running goal score as they are mapped in
 * timeline order.
 */
package ru.pelrorex.modules.feed.snippet.ui.builders

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.entities.FootballPenaltyCard
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippet
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippetEventSubtype
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippetEventType
import ru.pelrorex.modules.feed.snippet.api.model.MatchSnippetResultType
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetEventItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetHeaderItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetLineupItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetMoreLessItem
import ru.pelrorex.modules.feed.snippet.ui.items.MatchSnippetSectionTitleItem

/**
 * Holds the Context used to resolve string resources, plus the score regex that every Impl
 * instance reuses.
 */
class MatchSnippetBuilder @Inject constructor(private val context: Context) {

    /**
     * Matches two integers separated by a colon or hyphen, with optional spaces, such as "2 : 1"
     * or "3-0"; it is used with matchEntire, so any extra text around the score makes parsing
     * fail.
     */
    private val inputScoreRegex = Regex("(\\d+)\\s*[:-]\\s*(\\d+)")

    /**
     * Returns one or two items: the header, then the more/less block if it has any content.
     */
    suspend fun buildItems(
            matchId: Long,
            snippet: MatchSnippet,
            addDivider: Boolean
    ): List<Item> {
        return Impl(
                matchId = matchId,
                snippet = snippet,
                addDivider = addDivider
        ).buildItems()
    }

    companion object {}

    /**
     * Impl keeps mutable per-build counters, so each build needs a new instance; reusing one would
     * keep incrementing the red-card and score arrays.
     */
    private inner class Impl(
            val matchId: Long,
            val snippet: MatchSnippet,
            val addDivider: Boolean
    ) {

        /**
         * Players keyed by id. They are set at the start of buildItems and read by the event and
         * lineup builders, so they must be assigned before those run or the lateinit access
         * throws.
         */
        lateinit var team1Players: Map<Long, MatchSnippet.Player>
        lateinit var team2Players: Map<Long, MatchSnippet.Player>

        /**
         * In both arrays index 0 is team1 and index 1 is team2; teamsScores is incremented only by
         * buildEvent, one goal event at a time, so each Ball event carries the score after that
         * goal.
         */
        private val teamsRedCards = arrayOf(0, 0)
        private val teamsScores = arrayOf(0, 0)

        /**
         * Capacity 20 is only an initial size hint; at most two items are added.
         */
        suspend fun buildItems(): List<Item> = withContext(Dispatchers.Default) {
            buildList<Item>(20) {
                // A null team or a null players list gives an empty map; with duplicate ids,
                // associateBy keeps the last player.
                team1Players = snippet.team1?.buildPlayersMap().orEmpty()
                team2Players = snippet.team2?.buildPlayersMap().orEmpty()
                // red cards must be counted before the header is built
                preprocessTimeLine()
                add(buildHeaderItem())
                buildMoreItem()?.let { add(it) }
            }
        }

        private fun MatchSnippet.Team.buildPlayersMap(): Map<Long, MatchSnippet.Player> {
            return players?.associateBy { it.id } ?: emptyMap()
        }

        private fun preprocessTimeLine() {
            // Any event whose teamId does not match team1 counts toward team2, including when
            // team1 is null; for example, red cards for team1, team2 and team2 give counts [1, 2].
            snippet.timeLine?.forEach { event ->
                val isTeam1 = isTeam1(event.teamId)
                if (isTeam1) {
                    when (event.type) {
                        MatchSnippetEventType.REDCARD -> teamsRedCards[0]++
                        else -> Unit
                    }
                } else {
                    when (event.type) {
                        MatchSnippetEventType.REDCARD -> teamsRedCards[1]++
                        else -> Unit
                    }
                }
            }
        }

        private fun buildHeaderItem(): MatchSnippetHeaderItem {
            // The score is formatted only when it parses; "2:1" passes 2 and 1 to the template,
            // while a null or malformed score becomes an empty string.
            val score = snippet.score
                ?.let(::parseScore)
                ?.let { (leftScore, rightScore) -> context.getString(R.string.match_snippet_header_score_template, leftScore, rightScore) }
                .orEmpty()

            // A parsed 0:0 penalty score is treated as absent, so "0-0" yields an empty string,
            // just like a missing or malformed value.
            val penaltyScore = snippet.penaltyScore
                ?.let(::parseScore)
                ?.takeUnless { it.first == 0 && it.second == 0 }
                ?.let { (leftScore, rightScore) -> context.getString(R.string.match_snippet_header_penalty_score_template, leftScore, rightScore) }
                .orEmpty()

            return MatchSnippetHeaderItem(
                    matchId = matchId,
                    tournamentName = snippet.tournamentName.orEmpty(),
                    date = DateTimeUtils.formatMatchSnippetDateAndTime((snippet.start?.timestamp ?: 0) * 1000),
                    stadiumName = snippet.stadium?.name.orEmpty(),
                    stadiumTagId = snippet.stadium?.tagId ?: 0,
                    team1Name = snippet.team1?.name.orEmpty(),
                    team1Logo = snippet.team1?.logo.orEmpty(),
                    team1ApplinkStr = snippet.team1?.applink.orEmpty(),
                    team1Results = buildResults(snippet.team1?.lastResults),
                    team1Cards = buildRedCardsList(teamsRedCards[0]),
                    team2Name = snippet.team2?.name.orEmpty(),
                    team2Logo = snippet.team2?.logo.orEmpty(),
                    team2ApplinkStr = snippet.team2?.applink.orEmpty(),
                    team2Results = buildResults(snippet.team2?.lastResults),
                    team2Cards = buildRedCardsList(teamsRedCards[1]),
                    score = score,
                    penaltyScore = penaltyScore,
                    matchStatus = snippet.statusName.orEmpty()
            )
        }

        /**
         * Always returns exactly five entries; positions past the end of lastResults, or a null
         * list, pass null to fromValue, so two known results give those two followed by three
         * fromValue(null) entries.
         */
        private fun buildResults(lastResults: List<MatchSnippet.MatchResult>?): List<MatchSnippetResultType> {
            val resultsCount = 5 // always show 5 results
            return (0 until resultsCount).map { position ->
                MatchSnippetResultType.fromValue(lastResults?.getOrNull(position)?.result)
            }
        }

        private fun parseScore(input: String): Pair<Int, Int>? {
            val result = inputScoreRegex.matchEntire(input)
            result ?: return null
            // toIntOrNull returns null for digit runs too long for Int instead of throwing, and
            // the whole parse then returns null.
            val leftScore = result.groupValues[1].toIntOrNull()
            val rightScore = result.groupValues[2].toIntOrNull()
            return if (leftScore != null && rightScore != null) {
                leftScore to rightScore
            } else {
                null
            }
        }

        private fun buildRedCardsList(amount: Int): List<FootballPenaltyCard> {
            // Zero or a negative count gives an empty list; 2 gives [RED, RED].
            if (amount <= 0) return emptyList()
            return ArrayList<FootballPenaltyCard>(amount).apply {
                repeat(amount) { add(FootballPenaltyCard.RED) }
            }
        }

        private fun buildMoreItem(): MatchSnippetMoreLessItem? {
            // Content order is the events title and its events, then the lineups title, then the
            // team1 lineup and then the team2 lineup.
            val content = mutableListOf<MatchSnippetItem<*>>()

            val eventItems = buildEventItems()
            if (eventItems.isNotEmpty()) {
                content += MatchSnippetSectionTitleItem(
                        matchId = matchId,
                        title = context.getString(R.string.match_snippet_events_title)
                )
                content += eventItems
            }

            // A single lineups title is added when either team has players.
            if (team1Players.isNotEmpty() || team2Players.isNotEmpty()) {
                content += MatchSnippetSectionTitleItem(
                        matchId = matchId,
                        title = context.getString(R.string.match_snippet_lineups_title)
                )
            }

            if (team1Players.isNotEmpty()) {
                // The non-null assertion relies on team1Players being non-empty only when it was
                // built from a non-null snippet.team1.
                val team1Lineup = buildLineupItem(snippet.team1!!, team1Players)
                content += team1Lineup
            }

            if (team2Players.isNotEmpty()) {
                val team2Lineup = buildLineupItem(snippet.team2!!, team2Players)
                content += team2Lineup
            }

            // With neither events nor lineups, null is returned and buildItems adds only the
            // header.
            return if (content.isEmpty()) {
                null
            } else {
                MatchSnippetMoreLessItem(
                        matchId = matchId,
                        items = content,
                        more = true
                )
            }
        }

        private fun buildEventItems(): List<MatchSnippetEventItem> {
            // Events are shown only when both teams have players; otherwise both the events
            // section and its title are left out.
            if (team1Players.isEmpty() || team2Players.isEmpty()) {
                return emptyList()
            }
            // Filtering comes before mapIndexed, so eventNumber and the first/last flags count
            // only the events that are displayed.
            val timeline = (snippet.timeLine ?: emptyList()).filter { isEventSupported(it) }

            // Mapping in timeline order matters because buildEvent mutates teamsScores; a minute
            // that is non-empty but not numeric is shown as 0.
            return timeline.mapIndexed { index, event ->
                MatchSnippetEventItem(
                        matchId = matchId,
                        eventNumber = index,
                        isFirstEvent = index == 0,
                        isLastEvent = index == timeline.size - 1,
                        minute = event.minute?.toIntOrNull() ?: 0,
                        isFirstTeam = isTeam1(event.teamId),
                        player = buildFirstPlayer(event),
                        player2 = buildSecondPlayer(event),
                        event = buildEvent(event)
                )
            }
        }

        /**
         * Events with no minute are dropped, and only the four listed types pass, so buildEvent
         * never reaches its throwing branch for these events.
         */
        private fun isEventSupported(event: MatchSnippet.TimeLineEvent): Boolean {
            if (event.minute.isNullOrEmpty()) {
                return false
            }
            return when (event.type) {
                MatchSnippetEventType.REDCARD -> true
                MatchSnippetEventType.BALL -> true
                MatchSnippetEventType.YELLOWCARD -> true
                MatchSnippetEventType.SUBSTISTUTION -> true
                else -> false
            }
        }

        /**
         * For a substitution the first player comes from the opponent fields and the second from
         * the player fields; for other events the first is the player and the second is the first
         * assistant, or null if there is none.
         */
        private fun buildFirstPlayer(event: MatchSnippet.TimeLineEvent): MatchSnippetEventItem.Player {
            return if (event.type == MatchSnippetEventType.SUBSTISTUTION) {
                MatchSnippetEventItem.Player(
                        name = event.opponentName.orEmpty(),
                        appLinkStr = event.opponentApplink
                )
            } else {
                MatchSnippetEventItem.Player(
                        name = event.playerName.orEmpty(),
                        appLinkStr = event.playerApplink
                )
            }
        }

        private fun buildSecondPlayer(event: MatchSnippet.TimeLineEvent): MatchSnippetEventItem.Player? {
            return if (event.type == MatchSnippetEventType.SUBSTISTUTION) {
                MatchSnippetEventItem.Player(
                        name = event.playerName.orEmpty(),
                        appLinkStr = event.playerApplink
                )
            } else {
                event.assistants?.getOrNull(0)?.let {
                    MatchSnippetEventItem.Player(
                            name = it.name.orEmpty(),
                            appLinkStr = it.applink
                    )
                }
            }
        }

        private fun buildEvent(event: MatchSnippet.TimeLineEvent): MatchSnippetEventItem.Event {
            return when (event.type) {
                MatchSnippetEventType.REDCARD -> MatchSnippetEventItem.Event.Card.Red
                MatchSnippetEventType.YELLOWCARD -> MatchSnippetEventItem.Event.Card.Yellow
                MatchSnippetEventType.BALL -> {
                    val isTeam1 = isTeam1(event.teamId)

                    // Own goals are credited to the other team: if team1 scores and then a team2
                    // player scores an own goal, the two Ball events show 1:0 and then 2:0.
                    val teamScoreIdx = when {
                        isTeam1 && event.subtype != MatchSnippetEventSubtype.AUTOGOAL -> 0 // host
                        !isTeam1 && event.subtype != MatchSnippetEventSubtype.AUTOGOAL -> 1 // away
                        isTeam1 && event.subtype == MatchSnippetEventSubtype.AUTOGOAL -> 1
                        else -> 0
                    }
                    teamsScores[teamScoreIdx]++

                    val ballType = when (event.subtype) {
                        MatchSnippetEventSubtype.AUTOGOAL -> MatchSnippetEventItem.BallType.AUTOGOAL
                        MatchSnippetEventSubtype.PENALTY -> MatchSnippetEventItem.BallType.PENALTY
                        else -> MatchSnippetEventItem.BallType.STANDARD
                    }

                    MatchSnippetEventItem.Event.Ball(
                            team1Score = teamsScores[0],
                            team2Score = teamsScores[1],
                            type = ballType
                    )
                }
                MatchSnippetEventType.SUBSTISTUTION -> MatchSnippetEventItem.Event.Substitution
                else -> throw IllegalArgumentException("Unsupported event")
            }
        }

        /**
         * Returns false when team1 is null, so every event is then attributed to team2.
         */
        private fun isTeam1(teamId: Long) = snippet.team1?.id == teamId

        private fun buildLineupItem(
                team: MatchSnippet.Team,
                players: Map<Long, MatchSnippet.Player>
        ): MatchSnippetLineupItem {
            // 11 is only an initial capacity.
            val items = ArrayList<MatchSnippetLineupItem.Player>(11)

            // Only players with no replacedPlayerId become top-level entries; substitutes appear
            // nested under the player they replaced, through replacedBy.
            players.values.forEach { player ->
                if (player.replacedPlayerId == null) {
                    items += createLineupPlayer(players, player)
                }
            }

            return MatchSnippetLineupItem(
                    matchId = matchId,
                    teamName = team.name.orEmpty(),
                    teamLogo = team.logo.orEmpty(),
                    teamApplinkStr = team.applink.orEmpty(),
                    players = items,
            )
        }

        private fun createLineupPlayer(
                players: Map<Long, MatchSnippet.Player>,
                player: MatchSnippet.Player
        ): MatchSnippetLineupItem.Player {
            val replacedByPlayerId = player.replacedByPlayerId
            // A missing or non-positive id means no replacement, and an id not found in the map
            // also gives null; otherwise the recursion follows chains, so A replaced by B, who is
            // replaced by C, nests A, then B, then C.
            val replacedPlayer = if (replacedByPlayerId != null && replacedByPlayerId > 0) {
                players[replacedByPlayerId]
            } else {
                null
            }
            // inStartLineup is true for top-level entries and false for a nested substitute whose
            // replacedPlayerId is set.
            return MatchSnippetLineupItem.Player(
                    name = player.tagName.orEmpty(),
                    minuteStarted = player.minuteStarted,
                    inStartLineup = player.replacedPlayerId == null,
                    replacedBy = replacedPlayer?.let { createLineupPlayer(players, it) },
                    appLinkStr = player.applink
            )
        }
    }
}
