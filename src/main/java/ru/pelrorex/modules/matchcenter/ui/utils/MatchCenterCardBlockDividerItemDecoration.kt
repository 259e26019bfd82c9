/*
 * Decides where thin dividers go between adjacent rows of a match center card, handing the divider
 * color and 0.5f to ItemsCardBlockDividerDecoration, which draws them.
 */
package ru.pelrorex.modules.matchcenter.ui.utils

import android.content.Context

import androidx.core.content.ContextCompat

import ru.pelrorex.modules.core.ui.util.itemdecoration.ItemsCardBlockDividerDecoration
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterBookmakerPromoItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterMatchPlaceholderItem
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

internal class MatchCenterCardBlockDividerItemDecoration(
    context: Context
) : ItemsCardBlockDividerDecoration(
    context,
    ContextCompat.getColor(context, R.color.match_center_divider),
    0.5f
) {

    override fun needToDrawDivider(viewType: Int, nextViewType: Int): Boolean {
        // Both rows must belong to a card and the lower one must not be a promo: tournament above
        // match gets a divider, while match above promo or above an end row gets none, since the
        // end row is not in this set.
        return viewType.isViewTypePartOfBlock() &&
                nextViewType.isViewTypePartOfBlock() &&
                nextViewType != MatchCenterBookmakerPromoItem.VIEW_TYPE
    }

    private fun Int.isViewTypePartOfBlock() = this == MatchCenterTournamentItem.VIEW_TYPE ||
            this == MatchCenterMatchItem.VIEW_TYPE ||
            this == MatchCenterMatchPlaceholderItem.VIEW_TYPE ||
            this == MatchCenterBookmakerPromoItem.VIEW_TYPE
}
