/*
 * Converts match broadcast data into display-ready EventMessage lists from two sources: legacy
 * Broadcast.Message records and GraphQL broadcast events. The legacy path sorts messages newest
 * first and maps each one, deciding the guest side by comparing team ids. The GraphQL path keeps
 * the server's order, uses one populated event variant per item and drops items missing required
 * fields. Both list builders do their work on Dispatchers.Default, and period, break and end
 * markers take their text from the injected ResourceManager.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.graphql.match.GetBroadcastQuery
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.Broadcast
import ru.pelrorex.modules.match.legacy.api.model.EventMessage
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessageType
import ru.pelrorex.modules.match.new_api.model.TeamSide
import ru.pelrorex.modules.utils.text.StringUtils

class EventMessageBuilder @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Messages are ordered by timestamp, newest first; sortedByDescending is stable, so equal
     * timestamps keep their input order. An empty list yields an empty result.
     */
    suspend fun build(messages: List<Broadcast.Message>, guestTeamId: Long): List<EventMessage> {
        return withContext(Dispatchers.Default) {
            messages.sortedByDescending { it.timestamp }
                .map { build(it, guestTeamId) }
        }
    }

    /**
     * Builds a fresh EventMessage from one legacy message without changing the input message.
     */
    private fun build(message: Broadcast.Message, guestTeamId: Long): EventMessage {
        val typeText = message.type
        val altOpponentName = message.altOpponentName
        val opponentName = message.opponentName
        val assistants = message.assistants
        val result = EventMessage()
        result.type = LiveMessageType.typeOf(typeText)
        val teamId = message.teamId
        // The message is marked as the guest team's only when its teamId equals the guestTeamId
        // passed in.
        result.isGuestTeam = guestTeamId == teamId
        result.minutes = StringUtils.formatMinutes(message.minute)
        result.firstPlayer = StringUtils.formatAutogoal(StringUtils.trim(message.altName), message.isAuto)
        // The second player falls back in a fixed order: alt opponent name, then opponent name,
        // then the first assistant trimmed, else null. For example, an empty altOpponentName with
        // opponentName "Ivanov" gives "Ivanov".
        result.secondPlayer = when {
            !altOpponentName.isNullOrEmpty() -> message.altOpponentName
            !opponentName.isNullOrEmpty() -> message.opponentName
            !assistants.isNullOrEmpty() -> assistants[0].trim()
            else -> null
        }
        result.description = processDescription(message.desc)
        result.video = message.video
        // For substitutions the two player fields are swapped after both are filled, so the value
        // picked by the fallback above ends up as firstPlayer. This swap must stay after the
        // secondPlayer assignment.
        if (result.type == LiveMessageType.SUBSTITUTION) {
            val firstPlayer = result.firstPlayer
            result.firstPlayer = result.secondPlayer
            result.secondPlayer = firstPlayer
        }
        return result
    }

    /**
     * Removes at most one trailing period, so "Goal.." becomes "Goal."; null stays null.
     */
    private fun processDescription(text: String?): String? {
        text ?: return null
        return if (text.endsWith('.')) text.dropLast(1) else text
    }

    /**
     * Null or empty input returns before switching dispatchers. The output follows input order and
     * is not re-sorted by time.
     */
    suspend fun build(events: List<GetBroadcastQuery.Event>?): List<EventMessage> {
        if (events.isNullOrEmpty()) {
            return emptyList()
        }
        return withContext(Dispatchers.Default) {
            val result = mutableListOf<EventMessage>()
            events.forEach {
                var message: EventMessage? = null
                val value = it.value
                val periodStart = value?.onStatPeriodStart
                val breakStart = value?.onStatBreakStart
                val scoreChange = value?.onStatScoreChange
                val substitution = value?.onStatSubstitution
                val yellowCard = value?.onStatYellowCard
                val yellowRedCard = value?.onStatYellowRedCard
                val redCard = value?.onStatRedCard
                val matchEnded = value?.onStatMatchEnded
                // Only the first non-null variant in this order is built, so an event carrying
                // several variants yields a single message. An event with none, or whose builder
                // returns null, adds nothing.
                when {
                    periodStart != null -> message = buildPeriodStartEvent(it.periodId, periodStart)
                    breakStart != null -> message = buildPeriodBreak(breakStart)
                    scoreChange != null -> message = buildScoreChange(scoreChange)
                    substitution != null -> message = buildSubstitution(substitution)
                    yellowCard != null -> message = buildYellowCard(yellowCard)
                    yellowRedCard != null -> message = buildYellowRedCard(yellowRedCard)
                    redCard != null -> message = buildRedCard(redCard)
                    matchEnded != null -> message = buildMatchEnded(matchEnded)
                }
                if (message != null) {
                    result.add(message)
                }
            }
            result
        }
    }

    /**
     * End-of-match marker with type NONE and only a localized description.
     */
    fun buildMatchEnded(event: GetBroadcastQuery.OnStatMatchEnded): EventMessage {
        val result = EventMessage()
        result.type = LiveMessageType.NONE
        result.description = resourceManager.getString(R.string.match_broadcast_end)
        return result
    }

    /**
     * Returns null when the period id is missing or is not one of the four handled halves.
     */
    fun buildPeriodStartEvent(
        id: statPeriodId?,
        event: GetBroadcastQuery.OnStatPeriodStart
    ): EventMessage? {
        id ?: return null
        // Unhandled ids map to 0, which the check below treats as "no message".
        val descriptionId = when (id) {
            statPeriodId.FIRST_HALF -> R.string.match_broadcast_first_half_start
            statPeriodId.SECOND_HALF -> R.string.match_broadcast_second_half_start
            statPeriodId.EXTRA_TIME_FIRST_HALF -> R.string.match_broadcast_first_extra_half_start
            statPeriodId.EXTRA_TIME_SECOND_HALF -> R.string.match_broadcast_first_extra_half_start
            else -> 0
        }
        if (descriptionId == 0) {
            return null
        }
        val result = EventMessage()
        result.type = LiveMessageType.NONE
        result.description = resourceManager.getString(descriptionId)
        return result
    }

    /**
     * Break marker, built the same way as the match-end marker.
     */
    fun buildPeriodBreak(event: GetBroadcastQuery.OnStatBreakStart): EventMessage {
        val result = EventMessage()
        result.type = LiveMessageType.NONE
        result.description = resourceManager.getString(R.string.match_broadcast_break)
        return result
    }

    /**
     * The match time, the scorer and the scorer's name are all required; if any is missing, the
     * goal is dropped. The assist name may stay null.
     */
    fun buildScoreChange(event: GetBroadcastQuery.OnStatScoreChange): EventMessage? {
        val matchTime = event.matchTime ?: return null
        val scorer = event.goalScorer?.scorer ?: return null
        val name = scorer.name ?: return null
        val result = EventMessage()
        result.type = LiveMessageType.GOAL
        result.minutes = StringUtils.formatMinutes(matchTime)
        // An own goal is detected by typeScore OWN_GOAL and passed to formatAutogoal together with
        // the trimmed name.
        result.firstPlayer = StringUtils.formatAutogoal(name.trim(), event.typeScore == statMethodScore.OWN_GOAL)
        result.secondPlayer = event.assist?.scorer?.name
        // The guest flag is true only when the team value resolves to TeamSide.AWAY.
        result.isGuestTeam = TeamSide.byValue(event.team) == TeamSide.AWAY
        return result
    }

    /**
     * Requires the match time and both player names. The incoming player goes in firstPlayer and
     * the outgoing player in secondPlayer.
     */
    fun buildSubstitution(event: GetBroadcastQuery.OnStatSubstitution): EventMessage? {
        val matchTime = event.matchTime ?: return null
        val playerIn = event.playerIn?.name ?: return null
        val playerOut = event.playerOut?.name ?: return null
        val result = EventMessage()
        result.type = LiveMessageType.SUBSTITUTION
        result.minutes = StringUtils.formatMinutes(matchTime)
        result.firstPlayer = playerIn
        result.secondPlayer = playerOut
        result.isGuestTeam = TeamSide.byValue(event.team) == TeamSide.AWAY
        return result
    }

    fun buildYellowCard(event: GetBroadcastQuery.OnStatYellowCard): EventMessage? {
        return buildCard(event.matchTime, event.player?.name, LiveMessageType.YELLOW_CARD, event.team)
    }

    /**
     * A yellow-red card is shown with the RED_CARD type, just like a straight red.
     */
    fun buildYellowRedCard(event: GetBroadcastQuery.OnStatYellowRedCard): EventMessage? {
        return buildCard(event.matchTime, event.player?.name, LiveMessageType.RED_CARD, event.team)
    }

    fun buildRedCard(event: GetBroadcastQuery.OnStatRedCard): EventMessage? {
        return buildCard(event.matchTime, event.player?.name, LiveMessageType.RED_CARD, event.team)
    }

    /**
     * Shared card builder. A null match time or player name yields null, and secondPlayer is never
     * set.
     */
    private fun buildCard(
        matchTime: Int?,
        playerName: String?,
        type: LiveMessageType,
        team: String?
    ): EventMessage? {
        matchTime ?: return null
        playerName ?: return null
        val result = EventMessage()
        result.type = type
        result.minutes = StringUtils.formatMinutes(matchTime)
        result.firstPlayer = playerName
        result.isGuestTeam = TeamSide.byValue(team) == TeamSide.AWAY
        return result
    }
}
