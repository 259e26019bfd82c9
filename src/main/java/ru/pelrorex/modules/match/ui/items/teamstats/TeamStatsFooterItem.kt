/*
 * Footer row of team statistics holding optional text, with the footer layout as view type.
 * Equality needs the same class, the base Item's equality and equal text. The hash is (super hash
 * + 59) * 59 plus the text's hash, or plus 43 when the text is null.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

class TeamStatsFooterItem(val footerText: String?) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    override fun toString(): String {
        return "TeamStatsFooterItem(footerText=$footerText)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsFooterItem) return false
        if (!super.equals(other)) return false
        return footerText == other.footerText
    }

    override fun hashCode(): Int {
        val result = super.hashCode() + 59
        return result * 59 + (footerText?.hashCode() ?: 43)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_footer
    }
}
