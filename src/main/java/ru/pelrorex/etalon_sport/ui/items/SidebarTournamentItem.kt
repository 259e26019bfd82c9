/*
 * Wraps one Tournament as a sidebar list item whose getters read the tournament on each access.
 */
package ru.pelrorex.etalon_sport.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.storage.model.tournament.Tournament

class SidebarTournamentItem(
    val tournament: Tournament
) : Item() {
    /**
     * A null tournament name becomes an empty string.
     */
    val name: String get() = tournament.name.orEmpty()
    val logo: String? get() = tournament.logo
    val isChecked: Boolean get() = tournament.isChecked

    /**
     * Equality and hashCode rest on tournament id alone, so items that differ only in name, logo
     * or checked state are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SidebarTournamentItem
        return tournament.id == other.tournament.id
    }

    override fun hashCode(): Int {
        return tournament.id.hashCode()
    }

    override val viewType: Int
        get() = 2131558883

    companion object
}
