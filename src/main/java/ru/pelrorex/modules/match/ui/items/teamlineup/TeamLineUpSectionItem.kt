/*
 * Section title row of a team line-up list, identified only by its name.
 */
package ru.pelrorex.modules.match.ui.items.teamlineup

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R

class TeamLineUpSectionItem(
    val name: String
) : Item(), DiffItem<TeamLineUpSectionItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_team_lineup_section
    }

    override val viewType: Int get() = VIEW_TYPE

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is TeamLineUpSectionItem) {
            return false
        }
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun areItemsTheSame(newItem: TeamLineUpSectionItem): Boolean {
        return name == newItem.name
    }

    /**
     * Always true, so equals reduces to name equality, which matches the name-based hashCode, and
     * two sections with the same name never count as changed.
     */
    override fun areContentsTheSame(newItem: TeamLineUpSectionItem): Boolean = true
}
