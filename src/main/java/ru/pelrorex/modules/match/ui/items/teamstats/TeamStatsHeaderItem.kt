/*
 * Open base for sport-specific statistics headers that holds the header text; the shown subclasses
 * supply the view type. Equality needs a TeamStatsHeaderItem, the base Item's equality and equal
 * text, and the hash is (super hash + 59) * 59 + text hash.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item

open class TeamStatsHeaderItem(private val header: String) : Item() {

    override fun toString(): String {
        return "TeamStatsHeaderItem(header=$header)"
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamStatsHeaderItem) return false
        if (!super.equals(other)) return false
        return header == other.header
    }

    override fun hashCode(): Int {
        return (super.hashCode() + 59) * 59 + header.hashCode()
    }
}
