/*
 * Compares calendar list items for an item-based DiffUtil. Matches are identified by matchId and
 * sections by name, and any two loading lines match each other; any other pairing is a distinct
 * item. When a matched match row differs, getChangePayload lets the holder apply a partial update
 * for a favourite or calendar toggle instead of a full rebind.
 */
package ru.pelrorex.modules.match.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.items.LoadingLineItem
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.items.calendar.CalendarSectionItem

class TournamentCalendarDiffutilCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is LoadingLineItem && newItem is LoadingLineItem -> true
            oldItem is CalendarMatchItem && newItem is CalendarMatchItem -> oldItem.matchId == newItem.matchId
            oldItem is CalendarSectionItem && newItem is CalendarSectionItem -> oldItem.name == newItem.name
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            // The loading line counts as changed only when its visibility flips.
            oldItem is LoadingLineItem && newItem is LoadingLineItem -> oldItem.visible == newItem.visible
            // matchName is compared by its string form, so two values whose only difference goes
            // beyond their text count as equal.
            oldItem is CalendarMatchItem && newItem is CalendarMatchItem ->
                oldItem.state == newItem.state
                        && oldItem.score == newItem.score
                        && oldItem.matchName.toString() == newItem.matchName.toString()
                        && oldItem.matchInfo == newItem.matchInfo
                        && oldItem.isInCalendar == newItem.isInCalendar
                        && oldItem.isFav == newItem.isFav
                        && oldItem.bettingPromo == newItem.bettingPromo
            oldItem is CalendarSectionItem && newItem is CalendarSectionItem ->
                oldItem.name == newItem.name
                        && oldItem.logo == newItem.logo
            else -> false
        }
    }

    // partial update payloads for favourite and calendar toggles
    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        // The favourite check comes first, so if both isFav and isInCalendar changed only
        // "subscribe_change" is sent and the calendar state must be picked up some other way. Any
        // other difference falls back to super, which returns null and causes a full rebind.
        return if (oldItem is CalendarMatchItem && newItem is CalendarMatchItem) {
            when {
                (oldItem.isFav != newItem.isFav) -> "subscribe_change"
                (oldItem.isInCalendar != newItem.isInCalendar) -> "calendar_change"
                else -> super.getChangePayload(oldItem, newItem)
            }
        } else {
            super.getChangePayload(oldItem, newItem)
        }
    }
}
