/*
 * Keeps the ordered row list behind a GamesAdapter and makes every structural change by copying
 * the list, editing the copy and passing it to adapter.setItems, which diffs and animates it. Rows
 * run as an optional leading banner, an optional match of the day with its children while
 * expanded, a head divider with head matches, then tournaments followed by their match rows while
 * expanded. Expanding or collapsing inserts or removes children directly after the header row. The
 * remembered matchOfDay and headerDivider feed getTopIndex, so removeAllItems clears them together
 * with the list.
 */
package ru.pelrorex.modules.matchcenter.old.ui.adapters

import android.content.Context
import androidx.core.util.Pair
import ru.pelrorex.modules.ads.framework.banner.BannerAdItem
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem

open class GamesAdapterController(
        private var context: Context?,
        protected val adapter: GamesAdapter,
) {

    /**
     * Remembered so the divider can later be removed by identity and counted by getTopIndex.
     */
    private var headerDivider: DividerItem? = null
    /**
     * Read only by getTopIndex, where its expansion state decides how many top rows to skip.
     */
    private var matchOfDay: MatchOfDayExpandableItem? = null
    private var items: List<Item> = emptyList()

    fun addItem(position: Int, item: Item) {
        modifyItems { add(position, item) }
    }

    fun setTournamentMatches(tournamentId: Long, games: List<Match>) {
        val tournamentIndex = indexOfTournament(tournamentId)

        // An unknown tournament id is ignored and nothing changes.
        if (tournamentIndex >= 0) {
            val tournamentItem = items[tournamentIndex] as TournamentItem

            val tournamentGames = games.toItems(MatchItem.VIEW_TYPE_MATCH)
            // The tournament is collapsed first, so its old child rows are removed before the new
            // children are stored and shown.
            collapse(tournamentItem, tournamentIndex)
            tournamentItem.setItems(tournamentGames.toTypedArray())
            expand(tournamentItem, tournamentIndex)
        }
    }

    fun getItems() = items

    fun addToTop(item: Item) = addToTop(listOf(item))

    fun addToTop(items: List<Item>) {
        modifyItems { addAll(getTopIndex(), items) }
    }

    fun addToBottom(items: List<Item>) {
        modifyItems { addAll(items) }
    }

    fun addMatchOfDay(match: MatchOfDayExpandableItem) {
        // A banner at index 0 stays first, so the match of the day goes right after it.
        val nextPosition = if (items.getOrNull(0) is BannerAdItem) 1 else 0

        matchOfDay = match
        addItem(nextPosition, match)
        expand(match, nextPosition)
    }

    fun addTournaments(items: List<TournamentItem>) = addToBottom(items)

    fun getItem(position: Int) = items[position]

    open fun findMatchItem(gameId: Long): Pair<Int, Match>? {
        items.forEachIndexed { index, item ->
            if (item is MatchItem && item.isMatchItem && item.match.id == gameId) {
                return Pair(index, item.match)
            }
        }

        return null
    }

    private fun checkHeadDivider() {
        val hasHeadGames = items.any { it is MatchItem && it.isHeadItem }
        val dividerAdded = headerDivider != null

        // The divider is inserted through addToTop while headerDivider is still null, so it lands
        // above the head matches, and storing it afterwards makes later head matches go below it.
        if (hasHeadGames && !dividerAdded) {
            val item = DividerItem()
            addToTop(item)
            headerDivider = item
        }

        if (!hasHeadGames && dividerAdded && headerDivider != null) {
            modifyItems { remove(headerDivider!!) }
            headerDivider = null
        }
    }

    fun setHeadMatches(matches: List<Match>) {
        addToTop(matches.toItems(MatchItem.VIEW_TYPE_HEAD))
        checkHeadDivider()
    }

    fun addHeadMatch(match: Match) {
        addToTop(listOf(MatchItem(MatchItem.VIEW_TYPE_HEAD, match)))
        checkHeadDivider()
    }

    fun removeHeadItem(gameId: Long) {
        // Every head row with that id is removed, duplicates included, and then the divider is
        // re-checked.
        modifyItems { removeIf { it is MatchItem && it.isHeadItem && it.match.id == gameId } }
        checkHeadDivider()
    }

    fun findHeadItem(matchId: Long): Pair<Int, Match>? {
        items.forEachIndexed { index, item ->
            if (item is MatchItem && item.isHeadItem && item.match.id == matchId) {
                return Pair(index, item.match)
            }
        }

        return null
    }

    fun removeAllItems() {
        // These are reset too, or getTopIndex would keep skipping rows that no longer exist.
        matchOfDay = null
        headerDivider = null
        items = emptyList()
        adapter.setItems(items)
    }

    fun collapse(item: ExpandableItem, position: Int) {
        if (item.isExpanded) {
            item.isExpanded = false
            // The header row is redrawn for its new state, and its children are then removed in
            // one diffed update.
            adapter.notifyItemChanged(position)

            val count = item.items.size

            if (count > 0) {
                val start = position + 1
                // For example, a header at 3 with 2 children clears indices 4 and 5, which relies
                // on those children sitting directly below it.
                modifyItems { subList(start, start + count).clear() }
            }
        }
    }

    fun expand(item: ExpandableItem, position: Int) {
        if (!item.isExpanded) {
            item.isExpanded = true
            adapter.notifyItemChanged(position)

            if (item.items.isNotEmpty()) {
                val start = position + 1
                // For example, a header at 0 with 3 children fills positions 1 to 3.
                modifyItems { addAll(start, item.items) }
            }
        }
    }

    fun notifyHeadItemChanged(matchId: Long) {
        items.forEachIndexed { index, item ->
            if (item is MatchItem && item.isHeadItem && item.match.id == matchId) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    fun notifyItemChanged(match: Match) {
        items.forEachIndexed { index, item ->
            if (item is MatchItem && item.isMatchItem && item.match.id == match.id) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun modifyItems(function: MutableList<Item>.() -> Unit) {
        // Editing a copy leaves the old list untouched, so the adapter's diff can compare the old
        // and new contents.
        val mutableList = items.toMutableList()
        mutableList.function()
        items = mutableList
        adapter.setItems(items)
    }

    private fun indexOfTournament(tournamentId: Long): Int {
        items.forEachIndexed { index, item ->
            if (item is TournamentItem && tournamentId == item.tournament.id) {
                return index
            }
        }

        return -1
    }

    // Position after the leading banner, the match of the day and the head divider
    private fun getTopIndex(): Int {
        return if (items.isNotEmpty()) {
            var position = if (items.getOrNull(0) is BannerAdItem) 1 else 0
            // For example, a banner plus an expanded match of the day gives 1 + 2 = 3, and an
            // existing head divider makes it 4.
            if (matchOfDay != null) position += if (matchOfDay!!.isExpanded) 2 else 1
            if (headerDivider != null) position += 1
            position
        } else 0
    }

    protected fun destroyContext() {
        context = null
    }

    /**
     * Wraps each Match in a MatchItem of the given view type, keeping the order.
     */
    private fun List<Match>.toItems(type: Int) = map { MatchItem(type, it) }

}
