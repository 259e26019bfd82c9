/*
 * Wraps a single match row under a label as an expandable item whose only child is that match. It
 * tells the list it is changed only when its expansion or the match result or progress differs.
 */
package ru.pelrorex.modules.match.legacy.ui.items.center

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

class MatchOfDayExpandableItem @JvmOverloads constructor(
    val item: MatchItem,
    val label: String,
    val showExpandButton: Boolean = true
) : ExpandableItem(), DiffItem<MatchOfDayExpandableItem> {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_games_tournament_match_of_day
    }

    override val viewType: Int
        get() = VIEW_TYPE

    override fun getItems(): List<Item> {
        return listOf(item)
    }

    /**
     * Any two of these items count as the same item, whatever match they wrap.
     */
    override fun areItemsTheSame(newItem: MatchOfDayExpandableItem): Boolean {
        return true
    }

    /**
     * The match status is not compared here, unlike in MatchItem.
     */
    override fun areContentsTheSame(newItem: MatchOfDayExpandableItem): Boolean {
        return isExpanded == newItem.isExpanded &&
            item.match.result == newItem.item.match.result &&
            item.match.progress == newItem.item.match.progress
    }
}
