/*
 * Holds the text of one totals row in the team stats list: an optional matches caption, the match
 * count and two labelled stat values, all nullable strings defaulting to null; its view type is a
 * layout resource id.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

class TeamStatsSummaryItem(
    private val matchesLabel: String? = null,
    val matches: String? = null,
    val stat1Label: String? = null,
    val stat1: String? = null,
    val stat2Label: String? = null,
    val stat2: String? = null
) : Item() {

    override val viewType: Int get() = VIEW_TYPE

    override fun toString(): String =
        "TeamStatsSummaryItem(matchesLabel=$matchesLabel, matches=$matches, stat1Label=$stat1Label, " +
            "stat1=$stat1, stat2Label=$stat2Label, stat2=$stat2)"

    // Equality considers only the match count besides the base item state.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsSummaryItem) return false
        if (!super.equals(other)) return false
        return matches == other.matches
    }

    /**
     * Hashes the same fields that equality compares, so equal items get equal hashes; a null match
     * count contributes 43.
     */
    override fun hashCode(): Int {
        val result = super.hashCode() + 59
        return result * 59 + (matches?.hashCode() ?: 43)
    }

    companion object {

        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_summary
    }
}
