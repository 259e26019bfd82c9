/*
 * Represents one bookmaker promo tied to a match in a tournament block of a group, with a fixed
 * layout resource used as its view type.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import androidx.annotation.LayoutRes
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo
import ru.pelrorex.modules.matchcenter.model.McGroup

class MatchCenterBookmakerPromoItem(
    override val group: McGroup,
    override val tournamentId: String,
    val matchId: String,
    val promo: McBookmakerPromo
) : MatchCenterTournamentBlockItem(), DiffItem<MatchCenterBookmakerPromoItem> {

    /**
     * The group is compared by reference, so an equal but separate McGroup instance makes the
     * items different; tournament id, match id and bookmaker must also be equal.
     */
    override fun areItemsTheSame(newItem: MatchCenterBookmakerPromoItem): Boolean {
        return group === newItem.group
                && tournamentId == newItem.tournamentId
                && matchId == newItem.matchId
                && promo.bookmaker == newItem.promo.bookmaker
    }

    /**
     * Only the bonus and broadcast URLs count as content, so a promo differing in other fields
     * still reports unchanged content.
     */
    override fun areContentsTheSame(newItem: MatchCenterBookmakerPromoItem): Boolean {
        return promo.bonusUrl == newItem.promo.bonusUrl
                && promo.broadcastUrl == newItem.promo.broadcastUrl
    }

    companion object {
        @LayoutRes val VIEW_TYPE = R.layout.item_match_center_fonbet_promo
    }
}
