/*
 * Represents a group header that may carry a bookmaker promo and the id of its match, with a fixed
 * layout resource as its view type. Equality, hashing and text form are written by hand so that
 * the group is compared by reference while promo and promoMatchId use value equality.
 */
package ru.pelrorex.modules.matchcenter.ui.items.page

import androidx.annotation.LayoutRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.model.McBookmakerPromo
import ru.pelrorex.modules.matchcenter.model.McGroup

class MatchCenterGroupItem(
    val group: McGroup,
    val promo: McBookmakerPromo? = null,
    val promoMatchId: String? = null
) : Item(), DiffItem<MatchCenterGroupItem> {

    override fun areItemsTheSame(newItem: MatchCenterGroupItem): Boolean {
        return group === newItem.group
    }

    /**
     * Content differs only when a promo appears or disappears; replacing one non-null promo with
     * another, or changing promoMatchId, reports unchanged content.
     */
    override fun areContentsTheSame(newItem: MatchCenterGroupItem): Boolean {
        return (promo == null) == (newItem.promo == null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterGroupItem) return false

        // Reference check, matching areItemsTheSame, so two headers built from distinct group
        // instances are never equal.
        if (group !== other.group) return false
        if (promo != other.promo) return false
        if (promoMatchId != other.promoMatchId) return false

        return true
    }

    /**
     * Combines the three fields with the multiplier 31, a null field adding 0; reference-equal
     * groups give the same group hash, keeping hashing consistent with equals.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + (promoMatchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MatchCenterGroupItem(group=$group, promo=$promo, promoMatchId=$promoMatchId)"
    }


    companion object {
        @LayoutRes val VIEW_TYPE = R.layout.item_match_center_group
    }
}
