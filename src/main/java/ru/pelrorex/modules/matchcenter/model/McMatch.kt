/*
 * Holds one match's mutable state and applies incoming update events to it, returning whether
 * anything changed. update sends Match events to updateMatch, which compares each field with the
 * event before overwriting it and changes the team objects in place. Extra events go to the xG or
 * coefficient handlers. The minute is checked against whatever snapshot the McMatchTimeStore holds
 * when update runs; this class never writes to the store.
 */
package ru.pelrorex.modules.matchcenter.model

import java.time.Instant
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal

import ru.pelrorex.graphql.type.statWinner
import ru.pelrorex.modules.core.util.extensions.deepCopy
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState

data class McMatch(
    val id: String,
    val sportsId: Long,
    val homeTeam: McTeam?,
    val guestTeam: McTeam?,
    var scheduledAt: Instant,
    val dateOnly: Boolean,
    var time: McMatchTime?,
    var hadPenalties: Boolean,
    var status: McMatchStatus,
    var period: McPeriod?,
    var winner: statWinner?,
    val previousMatch: PreviousMatchScore?,
    val meta: McMatchMeta,
    var coefs: McCoefs?,
    var promo: McBookmakerPromo?,
    var xg: McXg?,
) {

    val anyTeamIsFavorite: Boolean
        get() = homeTeam?.isFavorite == true ||
                guestTeam?.isFavorite == true

    /**
     * A non-positive sportsId rules the match out whatever its status.
     */
    val canBeAddedToFavorites: Boolean
        get() = sportsId > 0 &&
                (status.isBeforeStart() || status.isLive)

    /**
     * After the generic copy, scheduledAt and time are assigned from this instance, so the copy
     * holds the same Instant and McMatchTime objects.
     */
    fun deepCopy(): McMatch = this.deepCopy<McMatch>().also {
        it.scheduledAt = scheduledAt
        it.time = time
    }

    fun collectScoreChange(
        newMatch: McMatch,
        transientState: MatchCenterTransientState
    ) {
        // This instance is the older state: old 1:0 and new 1:1 records the id because the guest
        // side rose, while equal or lower scores on both sides record nothing.
        if (newMatch.isScoreGreaterThan(this)) transientState.addMatchScoreChange(id)
    }

    fun update(event: McUpdateEvent, timeStore: McMatchTimeStore, timestamp: Instant): Boolean = when (event) {
        is McUpdateEvent.Match -> updateMatch(event, timeStore, timestamp)
        is McUpdateEvent.Extra -> updateExtra(event)
    }

    fun isScheduledAtActual(now: Temporal): Boolean = isScheduledAtActual(status, scheduledAt, now)

    private fun updateMatch(match: McUpdateEvent.Match, store: McMatchTimeStore, instant: Instant): Boolean {
        // The store is read with this match's period before that period is overwritten below, so
        // the minute is projected under the old period.
        val timeChanged = store.calculateMatchCurrentMinute(this, instant) != match.currentMinute
        time = match.currentMinute?.let { McMatchTime.create(it, instant) }

        var updated = timeChanged

        updated = hadPenalties != match.hadPenalties || updated
        hadPenalties = match.hadPenalties

        updated = status != match.status || updated
        status = match.status

        updated = period != match.period || updated
        period = match.period

        updated = winner != match.winner || updated
        winner = match.winner

        // The call comes before || so each team is always written even when updated is already
        // true.
        updated = updateTeam(homeTeam, match.homeTeam) || updated
        updated = updateTeam(guestTeam, match.guestTeam) || updated

        return updated
    }

    private fun updateTeam(team: McTeam?, newTeam: McUpdateEvent.Match.Team?): Boolean {
        // With either side null nothing is changed; otherwise the McTeam is mutated in place.
        if (team == null || newTeam == null) return false

        var updated = team.score != newTeam.score
        team.score = newTeam.score

        updated = team.penaltyScore != newTeam.penaltyScore || updated
        team.penaltyScore = newTeam.penaltyScore

        updated = team.redCards != newTeam.redCards || updated
        team.redCards = newTeam.redCards

        return updated
    }

    private fun isScoreGreaterThan(match: McMatch): Boolean =
        (homeTeam?.score ?: 0) > (match.homeTeam?.score ?: 0) ||
                (guestTeam?.score ?: 0) > (match.guestTeam?.score ?: 0)

    private fun updateExtra(extra: McUpdateEvent.Extra): Boolean = when (extra) {
        is McUpdateEvent.Extra.Xg -> this.updateXg(extra)
        is McUpdateEvent.Extra.Coef -> updateCoefs(extra)
    }

    private fun updateCoefs(coef: McUpdateEvent.Extra.Coef): Boolean {
        val currentCoefs = coefs
        // With no current coefficients newCoefs stays null and equals coefs, so the event is
        // dropped; otherwise only the side named by coef.team changes, e.g. HOME keeps guest and
        // draw.
        val newCoefs: McCoefs? = currentCoefs?.copy(
            home = if (coef.team == McUpdateEvent.Extra.Coef.Team.HOME) coef.newValue else currentCoefs.home,
            guest = if (coef.team == McUpdateEvent.Extra.Coef.Team.GUEST) coef.newValue else currentCoefs.guest,
            draw = if (coef.team == McUpdateEvent.Extra.Coef.Team.DRAW) coef.newValue else currentCoefs.draw
        )

        if (newCoefs != coefs) {
            coefs = newCoefs
            return true
        }

        return false
    }

    private fun updateXg(xg: McUpdateEvent.Extra.Xg): Boolean {
        if (xg.newXg != this.xg) {
            this.xg = xg.newXg
            return true
        }

        return false
    }

    data class PreviousMatchScore(
        val homeScore: Int,
        val guestScore: Int
    )

    companion object {

        fun isScheduledAtActual(status: McMatchStatus, temporal: Temporal?, now: Temporal): Boolean {
            // MINUTES.between counts whole minutes and is negative for future starts, so only a
            // NOT_STARTED match at least 5 minutes past its start, e.g. 18:00 checked at 18:05,
            // counts as stale.
            if (temporal == null) return true

            // A not started match whose start time passed long ago has a stale schedule
            return !(status == McMatchStatus.NOT_STARTED &&
                    ChronoUnit.MINUTES.between(temporal, now) >= STALE_CALENDAR_THRESHOLD)
        }

        private const val STALE_CALENDAR_THRESHOLD: Long = 5L
    }
}
