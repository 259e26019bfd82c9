/*
 * Keeps one tournament's matches in an insertion-ordered map keyed by match id, alongside counters
 * of all and live matches that can be known before the matches themselves are loaded. Live events
 * reach updateMatch, which either moves only the live counter while matches are unloaded or
 * mutates the stored McMatch, returning a TournamentUpdate that carries the counts from before the
 * change. addMatch and removeMatch keep both counters in step with the map. setMatches and
 * refreshWith replace the map, first comparing old and new matches so score rises are recorded in
 * the shared MatchCenterTransientState.
 */
package ru.pelrorex.modules.matchcenter.model

import java.time.Instant
import ru.pelrorex.graphql.type.statEnumTypeTimeline
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState

class McTournament(
    val group: McGroup,
    val id: String,
    val sportsId: Long,
    val sportsTagId: Long,
    val name: String,
    val logo: String?,
    matches: List<McMatch>,
    var matchCount: Int = matches.size,
    var liveMatchCount: Int = matches.count { it.status.isLive },
    var expanded: Boolean,
    var matchesState: MatchesState,
) {

    var isStale: Boolean = false

    // Capacity is at least 16, so 3 matches get 16 and 40 matches get 40; on a duplicate id the
    // later match wins but keeps the first one's position.
    private var _matches: LinkedHashMap<String, McMatch> =
        matches.associateByTo(LinkedHashMap(matches.size.coerceAtLeast(16))) { it.id }

    // Read from the current map on each access, so a view held across setMatches or refreshWith
    // still shows the old map.
    val matches: Collection<McMatch>
        get() = _matches.values

    val isFakeTournament: Boolean get() = isFakeTournament(id)

    /** The tournament has no matches on the day, so there is nothing to load for it. */
    val isDayMatchesEmpty: Boolean get() = matchCount == 0

    // Score changes must be collected before the map is reassigned, because collectScoreChanges
    // compares against the current map.
    fun setMatches(matches: Collection<McMatch>, transientState: MatchCenterTransientState) {
        collectScoreChanges(matches, transientState)
        _matches = matches.associateByTo(LinkedHashMap(matches.size.coerceAtLeast(16))) { it.id }
    }

    fun getMatch(matchId: String): McMatch? {
        return _matches[matchId]
    }

    fun findMatchBySportsId(sportsId: Long): McMatch? {
        return matches.find { it.sportsId == sportsId }
    }

    /** @return TournamentUpdate or null if no updates were made */
    fun addMatch(match: McMatch): McUpdateResult.TournamentUpdate? {
        // A duplicate id leaves the map and counters untouched.
        if (_matches.containsKey(match.id)) return null

        val oldMatchCount = matchCount
        val oldLiveCount = liveMatchCount
        _matches[match.id] = match
        // For example, with 4 matches and 1 live, adding a live match gives 5 and 2, while the
        // result still holds 4 and 1.
        matchCount++
        if (match.status.isLive) {
            liveMatchCount++
        }

        return McUpdateResult.TournamentUpdate(
            tournament = this,
            oldMatchCount = oldMatchCount,
            oldLiveCount = oldLiveCount,
            matchUpdated = false,
        )
    }

    /** @return TournamentUpdate or null if no updates were made */
    fun removeMatch(id: String): McUpdateResult.TournamentUpdate? {
        if (!_matches.containsKey(id)) return null

        val oldMatchCount = matchCount
        val oldLiveCount = liveMatchCount
        // If the id is absent, the method returns before any counter changes.
        val removedMatch = _matches.remove(id) ?: return null
        matchCount--
        if (removedMatch.status.isLive) {
            liveMatchCount--
        }

        return McUpdateResult.TournamentUpdate(
            tournament = this,
            oldMatchCount = oldMatchCount,
            oldLiveCount = oldLiveCount,
            matchUpdated = false,
        )
    }

    /** @return TournamentUpdate or null if no updates were made */
    fun updateMatch(
        event: McUpdateEvent,
        transientState: MatchCenterTransientState,
        timeStore: McMatchTimeStore,
        timestamp: Instant
    ): McUpdateResult.TournamentUpdate? {
        // Counts are captured first so the result can report what this event changed.
        val oldMatchCount = matchCount
        val oldLiveCount = liveMatchCount

        // received a match start/end event but matches of tournament were not loaded yet:
        // only the count of live matches is updated
        if (event is McUpdateEvent.Match && event.tournamentId == id && matchesState != MatchesState.LOADED) {
            // Matches are NOT_LOADED or LOADING, so there is no McMatch to update; only start and
            // end events move the counter, and any other type yields null.
            val timelineEventType = event.type
            val liveDiff = when (timelineEventType) {
                statEnumTypeTimeline.MATCH_STARTED -> 1
                statEnumTypeTimeline.MATCH_ENDED -> -1
                else -> return null
            }
            updateLiveMatchCount(liveDiff)
            return McUpdateResult.TournamentUpdate(
                tournament = this,
                oldMatchCount = oldMatchCount,
                oldLiveCount = oldLiveCount,
                matchUpdated = false,
            )
        }

        // Events for matches not in the map, including every Extra event, produce no update.
        val match = _matches[event.matchId] ?: return null
        // Checked before match.update, since afterwards the stored match already holds the new
        // score.
        if (event is McUpdateEvent.Match && event.isScoreGreaterThan(match)) {
            transientState.addMatchScoreChange(event.matchId)
        }
        val matchWasLiveOld = match.status.isLive
        val matchUpdated = match.update(event, timeStore, timestamp)
        val matchWasLiveNew = match.status.isLive

        // A status change into live adds one and a change out of live subtracts one, both clamped
        // by updateLiveMatchCount.
        if (matchWasLiveOld != matchWasLiveNew) {
            updateLiveMatchCount(if (matchWasLiveNew) 1 else -1)
        }

        // The clamp can leave the counter unchanged, for example at 0 with -1, so a null result is
        // possible even after a live transition.
        if (oldLiveCount != liveMatchCount || matchUpdated) {
            return McUpdateResult.TournamentUpdate(
                tournament = this,
                oldMatchCount = oldMatchCount,
                oldLiveCount = oldLiveCount,
                matchUpdated = matchUpdated,
            )
        }

        return null
    }

    fun markAsStale() {
        isStale = true
    }

    // Counters are always copied, but matches are adopted only when other has them loaded.
    // Afterwards this tournament shares other's map object, so later edits through either are seen
    // by both.
    fun refreshWith(
        other: McTournament,
        transientState: MatchCenterTransientState,
    ) {
        this.matchCount = other.matchCount
        this.liveMatchCount = other.liveMatchCount
        if (other.matchesState == MatchesState.LOADED) {
            this.matchesState = MatchesState.LOADED
            collectScoreChanges(other._matches.values, transientState)
            this._matches = other._matches
            this.isStale = false
        }
    }

    // Only matches present under the same id in both the current map and newMatches are compared.
    // An empty current map, as before the first load, has no baseline, so nothing is recorded.
    fun collectScoreChanges(
        newMatches: Collection<McMatch>,
        transientState: MatchCenterTransientState,
    ) {
        if (_matches.isEmpty()) {
            return
        }
        for (newMatch in newMatches) {
            _matches[newMatch.id]?.collectScoreChange(newMatch, transientState)
        }
    }

    private fun updateLiveMatchCount(diff: Int) {
        // Keeps the live count within 0..matchCount: live 3 of 3 plus one stays 3, and 0 minus one
        // stays 0.
        liveMatchCount = (liveMatchCount + diff).coerceIn(0, matchCount)
    }

    // Only LOADED enables per-match updates in updateMatch and map adoption in refreshWith.
    enum class MatchesState { NOT_LOADED, LOADING, LOADED }

    companion object {

        const val ID_FAKE_FAVORITES_TOURNAMENT = "fake_favorites_tournament"

        const val ID_FAKE_MATCH_OF_DAY_TOURNAMENT = "fake_match_of_day_tournament"

        /**
         * These ids mark the synthetic tournaments built by the factories below.
         */
        fun isFakeTournament(id: String): Boolean {
            return id == ID_FAKE_FAVORITES_TOURNAMENT || id == ID_FAKE_MATCH_OF_DAY_TOURNAMENT
        }

        /**
         * Counters come from the given list, and the tournament starts expanded and LOADED, with
         * zero sports ids.
         */
        fun createFavoriteMatchesTournament(
            matches: List<McMatch>,
            resourceManager: ResourceManager
        ): McTournament {
            return McTournament(
                group = McGroup.FAVORITES,
                id = ID_FAKE_FAVORITES_TOURNAMENT,
                sportsId = 0,
                sportsTagId = 0,
                name = resourceManager.getString(R.string.match_center_favorite_matches_tournament),
                logo = null,
                matches = matches,
                expanded = true,
                matchesState = MatchesState.LOADED,
            )
        }

        /**
         * Wraps a single match, with an empty name and the same zero ids and LOADED state.
         */
        fun createMatchOfDayTournament(match: McMatch): McTournament {
            return McTournament(
                group = McGroup.MATCH_OF_DAY,
                id = ID_FAKE_MATCH_OF_DAY_TOURNAMENT,
                sportsId = 0,
                sportsTagId = 0,
                name = "",
                logo = null,
                matches = listOf(match),
                expanded = true,
                matchesState = MatchesState.LOADED,
            )
        }
    }
}
