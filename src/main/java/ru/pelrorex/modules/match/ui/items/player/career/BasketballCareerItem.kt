/*
 * Holds one basketball career row (team, tournament, season, matches and per-game averages) as an
 * immutable list item whose view type routes it to the basketball career adapter delegate.
 * Identity is the team tag id, and equals combines identity with a field-by-field content check.
 */
package ru.pelrorex.modules.match.ui.items.player.career

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.BasketballCareerItemAdapterDelegate

class BasketballCareerItem(
        val teamTagId: Long = 0L,
        val teamLogo: String = "",
        val teamName: String = "",
        val tournamentName: String = "",
        val seasonName: String = "",
        val matches: Int = 0,
        val averageGoals: Float = 0f,
        val averageRebounds: Float = 0f,
        val averageGoalPasses: Float = 0f
) : Item(), DiffItem<BasketballCareerItem> {

    override val viewType: Int
        get() = BasketballCareerItemAdapterDelegate.VIEW_TYPE

    /**
     * Equal only when both checks pass; e.g. two items with tag 7 but different team names are the
     * same item with changed contents, so equals returns false.
     */
    override fun equals(other: Any?): Boolean = other is BasketballCareerItem && areItemsTheSame(other) && areContentsTheSame(other)

    override fun areItemsTheSame(newItem: BasketballCareerItem): Boolean = teamTagId == newItem.teamTagId

    override fun areContentsTheSame(newItem: BasketballCareerItem): Boolean = teamLogo == newItem.teamLogo &&
            teamName == newItem.teamName &&
            tournamentName == newItem.tournamentName &&
            seasonName == newItem.seasonName &&
            averageGoals == newItem.averageGoals &&
            averageRebounds == newItem.averageRebounds &&
            averageGoalPasses == newItem.averageGoalPasses

}
