/*
 * Wraps one MatchItem as an expandable entry that uses the match-of-day layout as its view type
 * and exposes that item as its only child.
 */
package ru.pelrorex.modules.match.legacy.ui.items.center

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

class MatchOfDayItem(val item: MatchItem) : ExpandableItem() {
    companion object {
        val VIEW_TYPE = R.layout.item_games_tournament_match_of_day
    }

    override val viewType get() = VIEW_TYPE
    override fun getItems() = listOf(item as Item)
    fun getId() = 1L
}
