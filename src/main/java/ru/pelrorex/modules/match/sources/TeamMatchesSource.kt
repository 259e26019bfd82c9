/*
 * Loads a team's matches from TeamApi and turns them into list items, and also sorts, filters and
 * classifies those items as results or fixtures. getList first sets up the single shared builder
 * with the request params, then fetches on the io scheduler and builds items on the computation
 * scheduler. The helper methods work on items that must all be TeamMatchItem, or the casts throw.
 */
package ru.pelrorex.modules.match.sources

import android.content.res.Resources
import javax.inject.Inject
import kotlin.Pair
import ru.pelrorex.modules.core.api.sources.DataSource
import ru.pelrorex.modules.core.calendar.CalendarManager
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.legacy.api.TeamApi
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus
import ru.pelrorex.modules.match.sources.params.TeamStatsParams
import ru.pelrorex.modules.match.ui.items.teammatches.TeamMatchItem
import ru.pelrorex.modules.match.ui.items.teammatches.builders.TeamMatchesItemBuilder
import rx.Observable
import rx.schedulers.Schedulers

class TeamMatchesSource @Inject constructor(
        private val api: TeamApi,
        res: Resources,
        favoritesManager: FavoritesManager,
        calendarManager: CalendarManager
) : DataSource<Item, TeamStatsParams>() {
    private val teamMatchesItemBuilder = TeamMatchesItemBuilder(res)

    override fun getList(params: TeamStatsParams, async: Boolean): Observable<MutableList<Item>> {
        // Set before subscribing so that build in the map step uses these params; later calls
        // reset the same builder.
        teamMatchesItemBuilder.withParams(params)

        return api.getMatches(params.teamTagId, params.seasonId,
                params.tournament)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { teamMatchesItemBuilder.build(it) }
    }

    /**
     * Only "fixtures" sorts oldest first; "results" or any other string sorts newest first, e.g.
     * times 10, 30, 20 give 30, 20, 10.
     */
    fun sortMatches(matchType: String, items: List<Item>): List<Item> {
        return when (matchType) {
            RESULTS -> sortBytimeDecOrder(items)
            FIXTURES -> sortBytimeAscOrder(items)
            else -> sortBytimeDecOrder(items)
        }
    }

    /**
     * A stateId of 5 marks a result, and any other value marks a fixture; an unknown type keeps
     * every item.
     */
    fun filterMatch(match: Item, matchType: String): Boolean {
        return when (matchType) {
            RESULTS -> (match as TeamMatchItem).stateId == 5
            FIXTURES -> (match as TeamMatchItem).stateId != 5
            else -> true
        }
    }

    /**
     * Splits items by MatchStatus.isEnded and returns (hide pager, tab). The tab is "fixtures"
     * only when nothing has ended and something has not; otherwise it is "results". The pager
     * hides when either group is empty, so an empty list gives (true, "results"), one ended plus
     * one upcoming gives (false, "results"), and only upcoming gives (true, "fixtures").
     */
    fun decideToShowPager(items: List<Item>): Pair<Boolean, String> {
        val endedMatches = ArrayList<Item>()
        val notStartedMatches = ArrayList<Item>()
        items.forEach {
            if (MatchStatus.isEnded(MatchStatus.forValue((it as TeamMatchItem).stateId))) {
                endedMatches.add(it)
            } else {
                notStartedMatches.add(it)
            }
        }
        val isEnded = if (endedMatches.isEmpty() and notStartedMatches.isNotEmpty())
            FIXTURES
        else
            if (endedMatches.isNotEmpty() and notStartedMatches.isEmpty())
                RESULTS
            else
                RESULTS
        val shouldHidePager = endedMatches.isEmpty() or notStartedMatches.isEmpty()
        return Pair(shouldHidePager, isEnded)
    }

    private fun sortBytimeAscOrder(items: List<Item>): List<Item> {
        // sortedBy returns a new list and keeps equal times in input order.
        return items.sortedBy { (it as TeamMatchItem).time }
    }

    private fun sortBytimeDecOrder(items: List<Item>): List<Item> {
        return items.sortedByDescending { (it as TeamMatchItem).time }
    }

    companion object {
        /**
         * These are the matchType strings that the sort, filter and pager methods compare against.
         */
        private const val RESULTS = "results"
        private const val FIXTURES = "fixtures"
    }
}
