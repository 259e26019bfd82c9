/*
 * Section title row in team statistics with a label and the section layout as view type. Equality
 * needs a TeamStatsSectionItem, the base Item's equality and the same label, and the hash is
 * (super hash + 59) * 59 + label hash.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

class TeamStatsSectionItem(val label: String) : Item() {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun toString(): String {
        return "TeamStatsSectionItem(label=$label)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsSectionItem) return false
        if (!super.equals(other)) return false
        return label == other.label
    }

    override fun hashCode(): Int {
        return (super.hashCode() + 59) * 59 + label.hashCode()
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_section
    }
}
