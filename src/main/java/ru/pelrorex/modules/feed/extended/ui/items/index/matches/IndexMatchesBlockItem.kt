/*
 * Models one list row holding pairs of matches plus the index of the selected pair, and tells a
 * diffing list how to compare two such rows. The second match of a pair may be null.
 */
package ru.pelrorex.modules.feed.extended.ui.items.index.matches

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

class IndexMatchesBlockItem(
    val pairsOfMatches: MutableList<Pair<MatchItem, MatchItem?>>,
    var selectedPair: Int
) : Item(), DiffItem<IndexMatchesBlockItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_index_matches_block
    }

    val pairsCount: Int
        get() = pairsOfMatches.size

    override val viewType: Int get() = VIEW_TYPE

    /**
     * Any new block counts as the same row as this one, so only areContentsTheSame decides whether
     * the row changed.
     */
    override fun areItemsTheSame(newItem: IndexMatchesBlockItem) = true

    override fun areContentsTheSame(newItem: IndexMatchesBlockItem): Boolean =
        pairsCount == newItem.pairsCount
            && pairsOfMatches.size == newItem.pairsOfMatches.size
            && selectedPair == newItem.selectedPair
            && areMatchesTheSame(pairsOfMatches, newItem.pairsOfMatches)

    /**
     * Compares pairs by position using only the match ids on both sides, and a null second side
     * equals only another null. Sizes are checked before this runs, so list1[index] stays in
     * range.
     */
    private fun areMatchesTheSame(
        list: List<Pair<MatchItem, MatchItem?>>,
        list1: MutableList<Pair<MatchItem, MatchItem?>>
    ): Boolean {
        for ((index, pairOfMatches) in list.withIndex()) {
            val pairOfMatches1 = list1[index]
            if (pairOfMatches.first.matchId != pairOfMatches1.first.matchId ||
                pairOfMatches.second?.matchId != pairOfMatches1.second?.matchId
            ) return false
        }
        return true
    }
}
