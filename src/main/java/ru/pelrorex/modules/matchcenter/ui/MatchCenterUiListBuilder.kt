/*
 * Keeps a flat UI item list for one match-center day in step with McDayState, reading the shown
 * list through getList and publishing a replacement through setList. The list is a run of
 * tournament blocks, each opened by a MatchCenterTournamentItem and closed by a
 * MatchCenterTournamentEndItem for the same tournament, with match and promo items between them.
 * The public methods either rebuild everything through MatchCenterItemBuilder, or copy the current
 * list, swap single items or whole tournament ranges in the copy, and hand the copy to setList
 * once. Several paths skip setList when the current list is empty or when no item was replaced.
 */
package ru.pelrorex.modules.matchcenter.ui

import java.time.Instant
import java.time.ZonedDateTime
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.matchcenter.model.McDayState
import ru.pelrorex.modules.matchcenter.model.McGroup
import ru.pelrorex.modules.matchcenter.model.McMatch
import ru.pelrorex.modules.matchcenter.model.McTournament
import ru.pelrorex.modules.matchcenter.model.McUpdateResult
import ru.pelrorex.modules.matchcenter.ui.builders.MatchCenterItemBuilder
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

/**
 * getList and setList are the only access to the shown list; every patch path edits a
 * toMutableList copy, so the list returned by getList is not changed before setList receives the
 * new one.
 */
class MatchCenterUiListBuilder(
    private val itemsBuilder: MatchCenterItemBuilder,
    private val getList: () -> List<Item>,
    private val setList: (List<Item>) -> Unit
) {

    /**
     * Full rebuild from state; the other methods fall back to it when an update changes the list
     * structure.
     */
    suspend fun rebuildList(state: McDayState) {
        setList(
            itemsBuilder.buildList(state)
        )
    }

    suspend fun rebuildTournaments(
        state: McDayState,
        tournaments: Collection<McTournament>,
        filterLiveMatches: Boolean
    ) {
        if (tournaments.isEmpty()) {
            return
        }
        // A single tournament without live filtering takes the cheaper path that replaces only
        // that tournament's block.
        if (!filterLiveMatches && tournaments.size == 1) {
            val tournament = tournaments.first()
            rebuildTournament(state, tournament)
            return
        }

        var tournamentId: String? = null
        var tournamentIndex = -1
        val now = Instant.now()
        // The id set is built lazily, only when the first match item outside a block has to be
        // checked.
        val ids by lazy(LazyThreadSafetyMode.NONE) { tournaments.mapTo(HashSet()) { it.id } }
        // An empty list means nothing is shown yet, so the method returns without publishing
        // anything.
        val list = getList().takeIf { it.isNotEmpty() }?.toMutableList() ?: return
        var i = 0
        // A while loop is used because i is moved by hand after a block is replaced with one of a
        // different length.
        while (i < list.size) {
            val item = list[i]
            when (item) {
                is MatchCenterTournamentItem -> {
                    // Blocks must not nest; a second header before the end item makes check throw
                    // IllegalStateException.
                    check(tournamentId == null)
                    tournamentId = item.tournamentId
                    tournamentIndex = i
                }

                is MatchCenterMatchItem -> {
                    // Matches in tournaments that are not being replaced are refreshed only when
                    // their computed current minute differs from the shown one; matches inside
                    // replaced tournaments are rebuilt with their block anyway.
                    if (filterLiveMatches && item.tournamentId !in ids) {
                        val minute = state.calculateMatchCurrentMinute(item.matchId, item.period, now)
                        if (minute != item.currentMinute) {
                            val tournament = state.getTournament(item.group, item.tournamentId)
                            val match = tournament?.getMatch(item.matchId)
                            if (tournament != null && match != null) {
                                list[i] = itemsBuilder.buildMatchItem(state, tournament, match, now)
                            }
                        }
                    }
                }

                is MatchCenterTournamentEndItem -> {
                    // The end item has to close the block that is currently open.
                    check(item.tournamentId == tournamentId)
                    val replaceTournament = tournaments.find { it.id == tournamentId }
                    if (replaceTournament != null) {
                        val replaceItems = itemsBuilder.buildTournamentWithMatches(state, replaceTournament, now)
                        // Example: a header at 3 and an end at 7 span 5 items, and a 7-item
                        // replacement gives a diff of 2, so i becomes 9, the index of the new end
                        // item, and i++ moves on to 10.
                        list.subList(tournamentIndex, i + 1).run {
                            val diff = replaceItems.size - size
                            clear()
                            addAll(replaceItems)
                            // keep the index pointing at the end of the replaced range
                            i += diff
                        }
                    }
                    // The reset lets the next header pass the nesting check.
                    tournamentId = null
                    tournamentIndex = -1
                }
            }
            i++
        }
        setList(list)
    }

    suspend fun rebuildTournament(state: McDayState, tournament: McTournament) {
        // If the tournament's block is not found, the unchanged copy is still published.
        val items = getList().takeIf { it.isNotEmpty() }?.toMutableList() ?: return
        val itemsSubList = findTournamentSubList(items, tournament)
        if (itemsSubList != null) {
            itemsSubList.clear()
            itemsSubList.addAll(itemsBuilder.buildTournamentWithMatches(state, tournament))
        }
        setList(items)
    }

    suspend fun applyUpdates(state: McDayState, results: List<McUpdateResult>) {
        // Any structural change forces a full rebuild, and the remaining results are ignored.
        if (results.any { it.structureChanged }) {
            rebuildList(state)
            return
        }

        // All results share one lazily made copy, so their edits add up and the list is copied
        // only if some result has tournament updates.
        val list = lazy(LazyThreadSafetyMode.NONE) { getList().toMutableList() }

        var listChanged = false
        val now = Instant.now()
        for (result in results) {
            if (result.tournamentUpdates.isEmpty()) {
                continue
            }
            if (applyUpdate(list.value, state, result, now)) {
                listChanged = true
            }
        }

        if (listChanged) {
            setList(list.value)
        }
    }

    /**
     * Single-result form of applyUpdates, with the same structure fallback.
     */
    suspend fun applyUpdate(state: McDayState, result: McUpdateResult) {
        if (result.structureChanged) {
            rebuildList(state)
            return
        }

        if (result.tournamentUpdates.isEmpty()) {
            return
        }

        val list = getList().toMutableList()
        if (applyUpdate(list, state, result)) {
            setList(list)
        }
    }

    /**
     * Walks the list once. A matching header is rebuilt when tournamentUpdated is set, and when
     * matchUpdated is set it becomes the pending update for the match items that follow. A pending
     * update is dropped once its match is rebuilt or its block's end item is reached. Returns
     * whether any item was replaced.
     */
    private suspend fun applyUpdate(
        list: MutableList<Item>,
        state: McDayState,
        result: McUpdateResult,
        now: Instant = Instant.now()
    ): Boolean {
        var itemsChanged = false
        // A separate set is kept, so removing updates that were applied leaves result untouched.
        var notAppliedUpdates = result.tournamentUpdates.toMutableSet()
        var updateToApply: McUpdateResult.TournamentUpdate? = null
        for (i in 0 until list.size) {
            when (val item = list[i]) {
                is MatchCenterTournamentItem -> {
                    val tournamentUpdate = notAppliedUpdates.find {
                        it.tournament.group == item.group && it.tournament.id == item.tournamentId
                    }
                    if (tournamentUpdate != null) {
                        if (tournamentUpdate.tournamentUpdated) {
                            list[i] = itemsBuilder.buildTournamentItem(tournamentUpdate.tournament)
                            itemsChanged = true
                        }
                        if (tournamentUpdate.matchUpdated) {
                            updateToApply = tournamentUpdate
                        }
                    }
                }

                is MatchCenterMatchItem -> {
                    if (result.matchId == item.matchId) {
                        // A match-of-day item is looked up on its own here, because it does not
                        // rely on a pending update taken from a preceding header.
                        if (item.group == McGroup.MATCH_OF_DAY) {
                            updateToApply = notAppliedUpdates.find {
                                it.tournament.group == item.group && it.tournament.id == item.tournamentId
                            }
                        }
                        var matchItem: Item? = null
                        val t = updateToApply?.tournament
                        val m = t?.getMatch(result.matchId)
                        if (t != null && m != null) {
                            matchItem = itemsBuilder.buildMatchItem(state, t, m, now)
                        }
                        if (matchItem != null) {
                            list[i] = matchItem
                            itemsChanged = true
                            if (updateToApply != null) {
                                notAppliedUpdates.remove(updateToApply)
                                updateToApply = null
                            }
                        }
                    }
                }

                is MatchCenterTournamentEndItem -> {
                    if (updateToApply != null) {
                        notAppliedUpdates.remove(updateToApply)
                        updateToApply = null
                    }
                }
            }
            // Stops early once every update has been used.
            if (notAppliedUpdates.isEmpty()) {
                break
            }
        }
        return itemsChanged
    }

    suspend fun rebuildLiveMatches(state: McDayState) {
        val now = ZonedDateTime.now()
        rebuildMatches(state) {
            // Refreshes live matches and matches whose status no longer fits their scheduled time.
            it.status.isLive || !McMatch.isScheduledAtActual(it.status, it.scheduledAtTime, now)
        }
    }

    suspend fun rebuildMatchesWithSportsIds(state: McDayState, sportIds: List<Long>) {
        // sportIds is a List, so each check scans it linearly.
        rebuildMatches(state) { it.sportsId in sportIds }
    }

    /**
     * Reads from the original list and writes to a copy that is made only on the first
     * replacement. A promo item is refreshed when its match id equals that of the last rebuilt
     * match. Items whose tournament or match is no longer in state are skipped by continue and
     * keep their old value.
     */
    private suspend fun rebuildMatches(state: McDayState, filter: (MatchCenterMatchItem) -> Boolean) {
        val now = Instant.now()
        val uiList = getList()
        var listChanged = false
        val newList = lazy(LazyThreadSafetyMode.NONE) { uiList.toMutableList() }
        var lastUpdatedMatchId: String? = null
        for (i in uiList.indices) {
            when (val item = uiList[i]) {
                is MatchCenterMatchItem -> {
                    if (filter(item)) {
                        val tournament = state.getTournament(item.group, item.tournamentId) ?: continue
                        val updatedMatch = tournament.getMatch(item.matchId) ?: continue
                        newList.value[i] = itemsBuilder.buildMatchItem(state, tournament, updatedMatch, now)
                        lastUpdatedMatchId = updatedMatch.id
                        listChanged = true
                    }
                }

                is MatchCenterBookmakerPromoItem -> {
                    if (item.matchId == lastUpdatedMatchId) {
                        val tournament = state.getTournament(item.group, item.tournamentId) ?: continue
                        val m = tournament.getMatch(item.matchId) ?: continue
                        val promoItem = itemsBuilder.buildBookmakerPromoItem(tournament, m)
                        if (promoItem != null) {
                            // When the builder returns null, the old promo item stays in place.
                            newList.value[i] = promoItem
                        }
                    }
                }
            }
        }
        if (listChanged) {
            setList(newList.value)
        }
    }

    /**
     * Returns a subList view running from the header through its end item, so clearing or filling
     * it edits list directly. Example: a header at 4 and an end found at offset 2 of the tail that
     * starts at 5 put the end at 7, giving subList(4, 8). Returns null when either item is
     * missing.
     */
    private fun findTournamentSubList(list: MutableList<Item>, tournament: McTournament): MutableList<Item>? {
        val startIndex = list.indexOfFirst {
            it is MatchCenterTournamentItem && it.group == tournament.group && it.tournamentId == tournament.id
        }
        if (startIndex < 0) {
            return null
        }
        val endIndex = list.subList(startIndex + 1, list.size).indexOfFirst {
            it is MatchCenterTournamentEndItem && it.group == tournament.group && it.tournamentId == tournament.id
        }
        if (endIndex < 0) {
            return null
        }
        return list.subList(startIndex, startIndex + 1 + endIndex + 1)
    }
}
