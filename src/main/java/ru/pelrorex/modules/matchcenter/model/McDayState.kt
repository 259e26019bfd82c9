/*
 * Holds the mutable state of one match center day: tournaments split into four groups, their
 * expand and loading flags, a count of tournaments with live matches and a store of match timing.
 * Live events come in through update, which routes each event to the affected tournaments, feeds
 * McMatchTimeStore and returns McUpdateResult values that say whether the list structure changed.
 * Loading goes through setTournamentsLoading, then either setTournamentsLoaded or
 * cancelTournamentsLoading. A fresh state is reconciled with the previous one by
 * mergeWithPrevState or refreshWith. Toggling a favorite can add or remove a synthetic favorites
 * tournament in the groups map, which is mutated in place.
 */
package ru.pelrorex.modules.matchcenter.model

import java.time.Instant

import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.matchcenter.model.McGroup.FAVORITES
import ru.pelrorex.modules.matchcenter.model.McGroup.MATCH_OF_DAY
import ru.pelrorex.modules.matchcenter.model.McGroup.OTHER
import ru.pelrorex.modules.matchcenter.model.McGroup.POPULAR
import ru.pelrorex.modules.matchcenter.model.McTournament.MatchesState.LOADED
import ru.pelrorex.modules.matchcenter.model.McTournament.MatchesState.LOADING
import ru.pelrorex.modules.matchcenter.model.McTournament.MatchesState.NOT_LOADED
import ru.pelrorex.modules.matchcenter.model.McUpdateResult.TournamentUpdate
import ru.pelrorex.modules.matchcenter.ui.utils.MatchCenterTransientState

class McDayState(
    matchOfDay: McTournament?,
    favorites: List<McTournament>,
    popular: List<McTournament>,
    other: List<McTournament>,
    val coefsEnabled: Boolean,
    val onlyLive: Boolean,
) {
    /**
     * Per group, tournaments keyed by id in the order of the input list; a repeated id within one
     * list keeps only the last tournament. The same id may sit in several groups, so lookups
     * always need the group as well.
     */
    private val groups: HashMap<McGroup, LinkedHashMap<String, McTournament>> = hashMapOf(
        MATCH_OF_DAY to listOfNotNull(matchOfDay).associateBy(McTournament::id) as LinkedHashMap<String, McTournament>,
        FAVORITES to favorites.associateBy(McTournament::id) as LinkedHashMap<String, McTournament>,
        POPULAR to popular.associateBy(McTournament::id) as LinkedHashMap<String, McTournament>,
        OTHER to other.associateBy(McTournament::id) as LinkedHashMap<String, McTournament>,
    )

    private val timeStore = McMatchTimeStore(groups)

    var isStale = false
        private set

    /**
     * Counted once at construction, then kept in step by correctLiveTournamentsCount, which reacts
     * only when a tournament moves between zero and non-zero live matches.
     */
    private var liveTournamentsCount = countLiveTournaments()

    /**
     * Rebuilt on each access; a tournament present in several groups appears once per group.
     */
    private val tournaments get(): Collection<McTournament> = groups.values.flatMap(LinkedHashMap<String, McTournament>::values)

    fun getTournaments(group: McGroup): Collection<McTournament>? = groups[group]?.values

    fun getTournament(group: McGroup, tournamentId: String): McTournament? = groups[group]?.get(tournamentId)

    fun toggleAllTournaments(expand: Boolean) {
        tournaments.forEach { toggleTournament(it, expand = expand) }
    }

    /** Разворачивает или сворачивает все турниры с лайв-матчами */
    fun expandLiveTournaments(expand: Boolean) {
        tournaments
            .filter { it.liveMatchCount > 0 }
            .forEach { toggleTournament(it, expand = expand) }
    }

    fun toggleTournament(tournament: McTournament, expand: Boolean) {
        tournament.expanded = expand
    }

    /**
     * Marks every given tournament as LOADING and returns true only if at least one had never been
     * loaded, e.g. [NOT_LOADED, LOADED] yields true and [LOADED, LOADING] yields false.
     */
    fun setTournamentsLoading(tournaments: List<McTournament>): Boolean {
        var loadAnyMatches = false
        tournaments.forEach { tournament ->
            loadAnyMatches = loadAnyMatches || tournament.matchesState == NOT_LOADED

            tournament.matchesState = LOADING
        }
        return loadAnyMatches
    }

    /**
     * Rolls back setTournamentsLoading: tournaments with no matches are collapsed and return to
     * NOT_LOADED, the rest return to LOADED.
     */
    fun cancelTournamentsLoading(tournaments: List<McTournament>) {
        tournaments.forEach { tournament ->
            if (tournament.matches.isEmpty()) {
                tournament.expanded = false
                tournament.matchesState = NOT_LOADED
            } else {
                tournament.matchesState = LOADED
            }
        }
    }

    fun setTournamentsLoaded(
        tournaments: List<McTournament>,
        matchesData: Map<String, McTournamentMatches>,
        transientState: MatchCenterTransientState,
    ) {
        tournaments.forEach { tournament ->
            val response = matchesData[tournament.id] ?: return@forEach
            // Runs before liveMatchCount is overwritten below, because it compares the old value
            // with the new one.
            correctLiveTournamentsCount(tournament.liveMatchCount, response.liveMatchCount)

            tournament.setMatches(response.matches, transientState)
            tournament.matchCount = response.matchCount
            tournament.liveMatchCount = response.liveMatchCount
            tournament.matchesState = LOADED
            tournament.isStale = false

            timeStore.update(response.matches)
        }
    }

    /**
     * Only tournaments that already hold matches are flagged; NOT_LOADED and LOADING ones are left
     * alone.
     */
    fun markAsStale() {
        isStale = true
        tournaments.filter { it.matchesState == LOADED }.forEach(McTournament::markAsStale)
    }

    /**
     * Called on the new state with the previous one: score changes are collected against the old
     * tournaments, and each tournament keeps its old expanded flag unless it has just gained live
     * matches and was expanded automatically.
     */
    fun mergeWithPrevState(prevState: McDayState, transientState: MatchCenterTransientState) {
        tournaments.forEach { tournament ->
            val prevTournament = prevState.getTournament(tournament.group, tournament.id)
            if (prevTournament != null) {
                prevTournament.collectScoreChanges(tournament.matches, transientState)
                if (!expandTournamentIfNeed(tournament, oldCount = prevTournament.liveMatchCount)) {
                    tournament.expanded = prevTournament.expanded
                }
            }
        }
    }

    fun update(events: List<McUpdateEvent>, transientState: MatchCenterTransientState): List<McUpdateResult> {
        return events.map { event -> update(event, transientState) }
    }

    fun update(event: McUpdateEvent, transientState: MatchCenterTransientState): McUpdateResult {
        // One timestamp for the whole event, so every tournament and the time store see the same
        // instant.
        val timestamp = Instant.now()

        var isStructureChanged = false
        val updatedTournaments = ArrayList<TournamentUpdate>(0)

        // groups is a HashMap, so groups are not visited in enum declaration order, and neither
        // are the resulting tournamentUpdates.
        for ((group, tournamentById) in groups) {
            when {
                // Tournaments here can hold matches from other tournaments, such as the favorites
                // tournament keyed by its own fixed id, so the event is offered to every
                // tournament instead of a lookup by event.tournamentId.
                group == MATCH_OF_DAY ||
                    group == FAVORITES -> {
                    // в этих группах событие проверяется для всех турниров
                    tournamentById.values.forEach { tournament ->
                        val tournamentUpdate = updateTournament(
                            tournament = tournament,
                            event = event,
                            transientState = transientState,
                            timestamp = timestamp,
                        ) ?: return@forEach
                        updatedTournaments += tournamentUpdate
                        isStructureChanged = isStructureChanged || this.isStructureChanged(tournamentUpdate)
                    }
                }
                else -> {
                    // Only the tournament whose key equals event.tournamentId gets the event;
                    // continue moves on to the next group.
                    val tournament = tournamentById[event.tournamentId] ?: continue
                    val tournamentUpdate = updateTournament(
                        tournament = tournament,
                        event = event,
                        transientState = transientState,
                        timestamp = timestamp,
                    ) ?: continue
                    updatedTournaments += tournamentUpdate
                    isStructureChanged = isStructureChanged || this.isStructureChanged(tournamentUpdate)
                }
            }
        }

        // Timing is recorded only after all tournaments have handled the event.
        if (event is McUpdateEvent.Match) {
            timeStore.update(event = event, timestamp = timestamp)
        }

        return McUpdateResult(
            matchId = event.matchId,
            tournamentUpdates = updatedTournaments,
            structureChanged = isStructureChanged,
        )
    }

    private fun updateTournament(
        tournament: McTournament,
        event: McUpdateEvent,
        transientState: MatchCenterTransientState,
        timestamp: Instant,
    ): TournamentUpdate? {
        // A null result means the tournament did not take the event, so counters and expansion
        // stay untouched.
        val tournamentUpdate = tournament.updateMatch(event, transientState, timeStore, timestamp) ?: return null
        correctLiveTournamentsCount(tournamentUpdate)
        expandTournamentIfNeed(tournamentUpdate)
        return tournamentUpdate
    }

    /**
     * Copies new data into the existing tournament objects; tournaments absent from newDayState
     * are kept unchanged and none are added.
     */
    fun refreshWith(newDayState: McDayState, transientState: MatchCenterTransientState) {
        tournaments.forEach { oldTournament ->
            val newTournament = newDayState.getTournament(oldTournament.group, oldTournament.id)
                ?: return@forEach

            // Both calls read oldTournament.liveMatchCount, so they run before
            // oldTournament.refreshWith is applied.
            expandTournamentIfNeed(oldTournament, oldCount = oldTournament.liveMatchCount, newCount = newTournament.liveMatchCount)
            correctLiveTournamentsCount(oldTournament.liveMatchCount, newTournament.liveMatchCount)

            oldTournament.refreshWith(newTournament, transientState)

            timeStore.update(newTournament.matches)
        }
        // The final count is taken from the new state as a whole, replacing what the
        // per-tournament corrections above produced.
        liveTournamentsCount = newDayState.liveTournamentsCount
        isStale = false
    }

    /**
     * Searches lazily and stops at the first tournament that contains the match; if the match sits
     * in several groups, the copy returned depends on group iteration order.
     */
    fun findMatchBySportsId(sportsId: Long): McMatch? {
        return groups.values
            .asSequence()
            .flatMap { it.values }
            .mapNotNull { tournament -> tournament.matches.firstOrNull { match -> match.sportsId == sportsId } }
            .firstOrNull()
    }

    fun toggleFavoriteMatch(match: McMatch, favorite: Boolean, resourceManager: ResourceManager): McUpdateResult {
        // The favorites tournament gets its own copy without promo, and without coefs when they
        // are disabled, so the passed match object is not modified.
        val matchCopy = match.deepCopy()
        matchCopy.promo = null
        if (!coefsEnabled) {
            matchCopy.coefs = null
        }

        val updatedTournament: TournamentUpdate? = when {
            favorite -> addMatchToFavorites(matchCopy, resourceManager)
            // Unfavoriting removes the match only when none of its teams is a favorite; otherwise
            // the match stays and nothing changes.
            !matchCopy.anyTeamIsFavorite -> removeMatchFromFavorites(matchCopy)
            else -> null
        }

        // No tournament changed, so an empty result is returned for the match.
        if (updatedTournament == null) {
            return McUpdateResult.empty(matchId = match.id)
        }

        correctLiveTournamentsCount(updatedTournament)
        expandTournamentIfNeed(updatedTournament)

        return McUpdateResult(
            matchId = match.id,
            tournamentUpdates = listOf(updatedTournament),
            structureChanged = isStructureChanged(updatedTournament)
        )
    }

    fun calculateMatchCurrentMinute(match: McMatch, timestamp: Instant): Int? {
        return timeStore.calculateMatchCurrentMinute(match, timestamp)
    }

    fun calculateMatchCurrentMinute(matchId: String, period: McPeriod?, timestamp: Instant): Int? {
        return timeStore.calculateMatchCurrentMinute(matchId, period, timestamp)
    }

    private fun addMatchToFavorites(match: McMatch, resourceManager: ResourceManager): TournamentUpdate? {
        // The favorites tournament is created on first use and put in front: for an existing group
        // {A, B} a new map {favorites, A, B} replaces the old one.
        val favoriteTournaments = groups.getOrPut(FAVORITES) { linkedMapOf() }
        val tournament = favoriteTournaments["fake_favorites_tournament"] ?: run {
            val favoritesTournament = McTournament.createFavoriteMatchesTournament(
                matches = emptyList(),
                resourceManager = resourceManager,
            )
            // турнир избранного всегда идёт первым в группе
            val newFavoriteTournaments = linkedMapOf(
                favoritesTournament.id to favoritesTournament
            ).also { it += favoriteTournaments }
            groups[FAVORITES] = newFavoriteTournaments
            favoritesTournament
        }
        return tournament.addMatch(match)
    }

    private fun removeMatchFromFavorites(match: McMatch): TournamentUpdate? {
        val favoriteTournaments = groups[FAVORITES] ?: return null
        val tournament = favoriteTournaments["fake_favorites_tournament"] ?: return null
        val tournamentUpdate = tournament.removeMatch(match.id)
        // The synthetic tournament is dropped once it is loaded and has no matches left, so the
        // next add creates it again.
        if (tournament.matchesState == LOADED && tournament.matches.isEmpty()) {
            groups[FAVORITES]?.remove("fake_favorites_tournament")
        }
        return tournamentUpdate
    }

    /**
     * Structure changes are judged by total match count in normal mode and by live match count in
     * only-live mode; && binds tighter than ||.
     */
    private fun isStructureChanged(it: TournamentUpdate): Boolean =
        !onlyLive && it.matchCountChanged || onlyLive && it.liveMatchCountChanged

    private fun correctLiveTournamentsCount(it: TournamentUpdate) =
        correctLiveTournamentsCount(
            oldCount = it.oldLiveCount,
            newCount = it.tournament.liveMatchCount,
        )

    /**
     * Only crossings of zero move the counter: 0 to 3 adds one, 3 to 0 removes one, 2 to 5 leaves
     * it unchanged.
     */
    private fun correctLiveTournamentsCount(oldCount: Int, newCount: Int) {
        when {
            oldCount == 0 && newCount > 0 -> liveTournamentsCount++
            oldCount > 0 && newCount == 0 -> liveTournamentsCount--
        }
    }

    private fun expandTournamentIfNeed(it: TournamentUpdate) {
        expandTournamentIfNeed(it.tournament, it.oldLiveCount)
    }

    /**
     * Auto-expands only in only-live mode and only when a tournament goes from no live matches to
     * some; returns true when it did, which lets mergeWithPrevState skip restoring the old flag.
     */
    private fun expandTournamentIfNeed(
        tournament: McTournament,
        oldCount: Int,
        newCount: Int = tournament.liveMatchCount,
    ): Boolean {
        return if (onlyLive && oldCount == 0 && newCount > 0) {
            tournament.expanded = true
            true
        } else {
            false
        }
    }

    private fun countLiveTournaments(): Int {
        return tournaments.count { it.liveMatchCount > 0 }
    }

    companion object {
        /**
         * An empty day with no tournaments and coefficients off, keeping only the only-live mode.
         */
        fun empty(onlyLive: Boolean) = McDayState(
            matchOfDay = null, favorites = emptyList(), popular = emptyList(), other = emptyList(),
            coefsEnabled = false,
            onlyLive = onlyLive,
        )
    }
}
