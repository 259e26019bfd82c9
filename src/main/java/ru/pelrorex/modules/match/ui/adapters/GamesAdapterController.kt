/*
 * Keeps the ordered row list for the games screen and pushes each change to GamesAdapter. Every
 * mutation goes through modifyItems, which copies the current list, edits the copy, stores it and
 * hands it to adapter.setItems so the adapter can diff the old rows against the new ones. The top
 * of the list can hold a banner, then the match of the day and its children, then a divider, then
 * head matches. Tournaments are appended below these. An expandable item's children sit directly
 * after it in the flat list, so collapse and expand need the item's current index. matchOfDay and
 * headerDivider record the special rows that getTopIndex skips.
 */
package ru.pelrorex.modules.match.ui.adapters

import android.content.Context
import androidx.core.util.Pair
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.legacy.api.model.Match
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem

open class GamesAdapterController(
    protected var context: Context?,
    protected val adapter: GamesAdapter,
    protected val appConfig: ApplicationConfig?
) {
    private var headerDivider: DividerItem? = null
    private var matchOfDay: MatchOfDayExpandableItem? = null
    private var items: List<Item> = emptyList()

    fun addItem(index: Int, item: Item) {
        modifyItems { it.add(index, item) }
    }

    fun setTournamentMatches(tournamentId: Long, games: List<Match>) {
        // If no tournament has this id, nothing happens.
        val index = indexOfTournament(tournamentId)
        if (index >= 0) {
            // The tournament is collapsed and its children replaced before expanding, so old child
            // rows are removed and the new children are inserted.
            val tournamentItem = (items[index] as TournamentItem).also { collapse(it, index) }.apply {
                items = toItems(MatchItem.VIEW_TYPE_MATCH, games).toTypedArray()
            }
            // After the collapse, the tournament ends up expanded with the new children whether or
            // not it was expanded before.
            expand(tournamentItem, index)
        }
    }

    fun addToTop(item: Item) {
        addToTop(listOf(item))
    }

    fun addToTop(items: List<Item>) {
        modifyItems { it.addAll(getTopIndex(), items) }
    }

    fun addToBottom(items: List<Item>) {
        modifyItems { it.addAll(items) }
    }

    fun addMatchOfDay(match: MatchOfDayExpandableItem) {
        // Example: with a banner at 0, the match of the day goes to 1; otherwise it goes to 0.
        val index = if (items.getOrNull(0) is DfpBannerItem) 1 else 0
        matchOfDay = match
        addItem(index, match)
        // Expanded right away, so its children follow it. getTopIndex counts one child row for an
        // expanded match of the day.
        expand(match, index)
    }

    fun addTournaments(items: List<TournamentItem>) {
        addToBottom(items)
    }

    fun getItem(index: Int) = items[index]

    fun getItems() = items

    open fun findMatchItem(id: Long): Pair<Int, Match?>? {
        // Returns the first regular match row with this id, with its index, or null. Head rows
        // with the same id are skipped.
        return items.withIndex().find { (_, value) ->
            value is MatchItem && value.isMatchItem && value.match.id == id
        }?.let { (index, value) -> Pair(index, (value as MatchItem).match) }
    }

    private fun indexOfTournament(tournamentId: Long): Int {
        return items.withIndex().find { (_, value) ->
            value is TournamentItem && value.tournament.id == tournamentId
        }?.index ?: -1
    }

    /**
     * Adds a DividerItem while head rows exist and none is tracked, and removes it once no head
     * rows remain. The new divider goes to getTopIndex, which is computed while headerDivider is
     * still null, so it lands just before the head rows.
     */
    private fun checkHeadDivider() {
        val contains = items.find {
            when (it) {
                is MatchItem -> it.isHeadItem
                else -> false
            }
        } != null
        val headDividerExists = headerDivider != null
        if (contains && !headDividerExists) {
            DividerItem().let {
                addToTop(it)
                headerDivider = it
            }
        } else if (!contains && headDividerExists) {
            if (headerDivider != null) {
                // Every DividerItem in the list is removed, not only the tracked one.
                modifyItems { list ->
                    list.removeIf { it is DividerItem }
                }
                headerDivider = null
            }
        }
    }

    fun setHeadMatches(matches: List<Match>) {
        // Head rows are inserted at the top index, after any existing divider, so the newest batch
        // appears above older head rows.
        addToTop(toItems(MatchItem.VIEW_TYPE_HEAD, matches).toMutableList())
        checkHeadDivider()
    }

    fun addHeadMatch(match: Match) {
        addToTop(MatchItem(MatchItem.VIEW_TYPE_HEAD, match))
        checkHeadDivider()
    }

    fun removeHeadItem(matchId: Long) {
        // Removes every head row with this match id; regular rows for the same match stay.
        modifyItems { it.removeIf { item -> item is MatchItem && item.match.id == matchId && item.isHeadItem } }
        checkHeadDivider()
    }

    fun findHeadItem(matchId: Long): Pair<Int, Match?>? {
        return items.withIndex().find { (_, value) ->
            value is MatchItem && (value).let {
                it.isHeadItem && it.match.id == matchId
            }
        }?.let { Pair(it.index, (it.value as MatchItem).match) }
    }

    // Top items go below the banner, the match of the day (plus its child when expanded) and the head divider
    private fun getTopIndex(): Int {
        if (items.isNotEmpty()) {
            val index = if (items.getOrNull(0) is DfpBannerItem) 1 else 0

            // Example: [banner, match of the day (expanded), child, divider, …] gives 1 + 2 + 1 =
            // 4.
            return index + (matchOfDay?.let { 1 + (if (it.isExpanded) 1 else 0) }
                ?: 0) + (if (headerDivider != null) 1 else 0)
        }

        return 0
    }

    fun removeAllItems() {
        matchOfDay = null
        headerDivider = null
        // Resets the tracked special rows too, so the next getTopIndex starts again from 0.
        items = emptyList()
        adapter.setItems(items)
    }

    fun collapse(item: ExpandableItem, index: Int) {
        if (item.isExpanded) {
            item.isExpanded = false
            // The item's own row is refreshed before its children are removed. Example: at index 2
            // with 3 children, positions 3 to 5 are removed. subList throws if fewer rows follow
            // the item.
            adapter.notifyItemChanged(index)
            val size = item.items.size
            if (size > 0) {
                val start = index + 1
                modifyItems { it.subList(start, start + size).clear() }
            }
        }
    }

    fun expand(item: ExpandableItem, index: Int) {
        if (!item.isExpanded) {
            item.isExpanded = true
            // Children are inserted starting at index + 1 in their stored order; a collapsed item
            // with no children only changes its flag.
            adapter.notifyItemChanged(index)
            if (item.items.isNotEmpty()) {
                val start = index + 1

                modifyItems { it.addAll(start, item.items) }
            }
        }
    }

    fun notifyHeadItemChanged(matchId: Long) {
        // Only refreshes matching rows in place. The list is unchanged, so no diff runs and every
        // head row with this id is rebound.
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

    private fun modifyItems(lambda: (MutableList<Item>) -> Unit) {
        // The copy leaves the adapter's previous list untouched, so the diff sees real old and new
        // contents.
        items.toMutableList().let {
            lambda(it)
            items = it
            adapter.setItems(items)
        }
    }

    protected fun destroyContext() {
        // Drops the stored context; it is protected, so only subclasses can call it.
        context = null
    }

    companion object {
        /**
         * Wraps each match in a MatchItem of the given view type, keeping their order.
         */
        private fun toItems(viewType: Int, matches: List<Match>): List<MatchItem> {
            return ArrayList<MatchItem>(matches.size).apply {
                for (match in matches) {
                    add(MatchItem(viewType, match))
                }
            }
        }
    }
}
