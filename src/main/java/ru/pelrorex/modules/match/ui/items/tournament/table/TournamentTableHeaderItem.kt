/*
 * Header row whose view type is passed in, so one class serves several header layouts. Equality
 * compares view type and name, and hashing on viewType alone stays consistent with that.
 */
package ru.pelrorex.modules.match.ui.items.tournament.table

import ru.pelrorex.modules.core.ui.items.Item

class TournamentTableHeaderItem(
    override val viewType: Int,
    val name: String = ""
) : Item() {

    override fun equals(other: Any?) = other is TournamentTableHeaderItem
            && viewType == other.viewType
            && name == other.name

    override fun hashCode() = viewType
}
