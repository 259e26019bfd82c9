/*
 * Wraps an optional match of the day as a feed item, builds its odds link from the promo URL and a
 * tail, and compares items only by their odds.
 */
package ru.pelrorex.modules.feed.extended.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.UrlUtils
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay

class BetOfDayItem(
    val matchOfDay: MatchOfDay?,
    tail: String?
) : Item() {

    /**
     * Null when the match, its promo or the coefficients URL is missing.
     */
    val url = matchOfDay?.promo?.coeffsUrl?.let {
        UrlUtils.replaceTail(it, tail)
    }

    fun areContentsTheSame(other: BetOfDayItem): Boolean {
        // Two items without a match count as equal. Otherwise the three odds are compared, and a
        // missing side compares as null.
        return if (matchOfDay != null || other.matchOfDay != null) {
            val newOdds = matchOfDay?.promo?.odds
            val oldOdds = other.matchOfDay?.promo?.odds
            newOdds?.firstTeamWin == oldOdds?.firstTeamWin
                    && newOdds?.secondTeamWin == oldOdds?.secondTeamWin
                    && newOdds?.draw == oldOdds?.draw
        } else true
    }

}
