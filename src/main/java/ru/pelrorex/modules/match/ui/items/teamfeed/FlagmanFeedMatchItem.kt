/*
 * Builds a flagman match row on top of BaseMatchItem and lets a list diff compare rows. copy
 * creates a fresh instance and assigns each listed field from this item, overriding only the
 * favorite, star-animation and calendar flags. Rows are matched by match id and compared through
 * equals.
 */
package ru.pelrorex.modules.match.ui.items.teamfeed

import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem

class FlagmanFeedMatchItem : BaseMatchItem(), DiffItem<FlagmanFeedMatchItem> {

    /**
     * The view type is the flagman layout resource id, fixed for every instance.
     */
    override val viewType: Int get() = VIEW_TYPE

    // Copies all match data, replacing only the favorite, star animation and calendar flags
    fun copy(
            isFavorite: Boolean = this.isFavorite,
            isAnimateStar: Boolean = this.isAnimateStar,
            isInCalendar: Boolean = this.isInCalendar
    ): FlagmanFeedMatchItem {
        val item = FlagmanFeedMatchItem()
        item.matchId = matchId
        item.time = time
        item.formattedTime = formattedTime
        item.status = status
        item.homeTeam = homeTeam
        item.guestTeam = guestTeam
        item.winner = winner
        item.progress = progress
        item.isStarted = isStarted
        item.isEnded = isEnded
        // Inside copy, these three names refer to the parameters rather than the properties. Each
        // parameter defaults to this item's current value.
        item.isFavorite = isFavorite
        item.isInCalendar = isInCalendar
        item.isShowSubscribeButton = isShowSubscribeButton
        item.isShowCalendarButton = isShowCalendarButton
        item.isAnimateStar = isAnimateStar
        item.isShowDivider = isShowDivider
        return item
    }

    override fun areItemsTheSame(newItem: FlagmanFeedMatchItem): Boolean {
        // The same match id means the same row, so a favorite toggle updates the existing row
        // instead of replacing it.
        return newItem.matchId == this.matchId
    }

    override fun areContentsTheSame(newItem: FlagmanFeedMatchItem): Boolean {
        // Delegates to equals, so a copy with a changed flag counts as changed only if equals
        // compares that flag.
        return newItem == this
    }

    companion object {
        val VIEW_TYPE = R.layout.item_team_feed_match_flagman
    }
}
