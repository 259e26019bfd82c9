/*
 * Keeps the last known minute snapshot for each match id and projects the current minute from it.
 * The constructor seeds the map from every match in the groups, and both update overloads refresh
 * it, removing the entry when there is no minute.
 */
package ru.pelrorex.modules.matchcenter.model

import java.time.Instant
import java.time.temporal.ChronoUnit

class McMatchTimeStore(
    groups: Map<McGroup, LinkedHashMap<String, McTournament>>
) {

    private val matchTimeMap: HashMap<String, McMatchTime> = HashMap()

    init {
        groups.values.forEach { tournaments ->
            tournaments.values.forEach { tournament ->
                tournament.matches.forEach { match ->
                    match.time?.let { matchTimeMap[match.id] = it }
                }
            }
        }
    }

    fun update(matches: Collection<McMatch>) {
        matches.forEach {
            val time = it.time
            if (time != null) matchTimeMap[it.id] = time else matchTimeMap.remove(it.id)
        }
    }

    fun update(event: McUpdateEvent.Match, timestamp: Instant) {
        if (event.currentMinute != null) {
            matchTimeMap[event.matchId] = McMatchTime.create(event.currentMinute, timestamp)
        } else {
            matchTimeMap.remove(event.matchId)
        }
    }

    fun calculateMatchCurrentMinute(match: McMatch, timestamp: Instant) = calculateMatchCurrentMinute(match.id, match.period, timestamp)

    fun calculateMatchCurrentMinute(matchId: String, period: McPeriod?, timestamp: Instant): Int? {
        val time = matchTimeMap[matchId] ?: return null
        val hasStoppageTime = period?.hasStoppageTime == true
        // Only periods with running time advance past the last known minute
        val elapsedSinceSnapshot = if (hasStoppageTime) {
            // The count is truncated to whole minutes, and a timestamp earlier than the snapshot
            // is clamped to 0. For example, minute 30 taken at 20:00 and read at 20:07:40 gives
            // 37.
            ChronoUnit.MINUTES.between(time.lastKnownMinuteActualAt, timestamp).toInt().coerceAtLeast(0)
        } else {
            0
        }
        return time.lastKnownMinute + elapsedSinceSnapshot
    }

}
