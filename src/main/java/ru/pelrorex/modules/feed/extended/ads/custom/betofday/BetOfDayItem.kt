/*
 * Models the match of the day as an ad list item with a betting link. The link is built once, at
 * construction, from the promo's coefficients URL. The diff methods treat every instance as the
 * same slot, whose contents change only when the odds change.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday

import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.core.util.UrlUtils
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay

class BetOfDayItem(
        val matchOfDay: MatchOfDay?,
        betOfDayUrlTail: String?
) : AdItem(), DiffItem<BetOfDayItem>, UniteAdItem {

    companion object {
        private val VIEW_TYPE = R.layout.item_bet_of_day
    }

    /**
     * This is null when the match, its promo or its coefficients URL is missing; otherwise
     * UrlUtils.replaceTail puts the configured tail on the URL.
     */
    val url: String? = matchOfDay?.promo?.coeffsUrl?.let { coeffsUrl ->
        UrlUtils.replaceTail(coeffsUrl, betOfDayUrlTail)
    }

    override fun hashCode() = matchOfDay.hashCode()

    override fun equals(other: Any?): Boolean {
        return if (other is BetOfDayItem) {
            areContentsTheSame(other)
        } else {
            false
        }
    }

    override fun areItemsTheSame(newItem: BetOfDayItem): Boolean {
        return true
    }

    override fun areContentsTheSame(newItem: BetOfDayItem): Boolean {
        // If only one side is null, its odds read as null, so for example null against a
        // firstTeamWin of 1.5 compares unequal.
        if (matchOfDay == null && newItem.matchOfDay == null) return true

        val oldMatchOfDay = matchOfDay?.promo?.odds
        val newMatchOfDay = newItem.matchOfDay?.promo?.odds

        return oldMatchOfDay?.firstTeamWin == newMatchOfDay?.firstTeamWin &&
                oldMatchOfDay?.secondTeamWin == newMatchOfDay?.secondTeamWin &&
                oldMatchOfDay?.draw == newMatchOfDay?.draw
    }

    override fun destroy() {
        // nothing
    }
}
