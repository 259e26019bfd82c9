/*
 * Holds one football career row (team, tournament, season and per-season counters such as goals
 * and cards) as an immutable list item tied to the football career adapter delegate's view type.
 * areItemsTheSame matches rows by team tag id. areContentsTheSame compares the displayed fields,
 * and equals requires both.
 */
package ru.pelrorex.modules.match.ui.items.player.career

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerItemAdapterDelegate

class FootballCareerItem(
        val teamTagId: Long = 0,
        val teamLogo: String = "",
        val teamName: String = "",
        val tournamentName: String = "",
        val seasonName: String = "",
        val matches: Int = 0,
        val goals: Int = 0,
        val goalPasses: Int = 0,
        val goalAndPass: Int = 0,
        val yellowCards: Int = 0,
        val redCards: Int = 0
) : Item(), DiffItem<FootballCareerItem> {

    override val viewType: Int
        get() = FootballCareerItemAdapterDelegate.VIEW_TYPE

    /**
     * Hashes only the tag id. This stays consistent with equals because equal items must share a
     * tag id, so items differing only in goals share a hash but remain unequal.
     */
    override fun hashCode(): Int = teamTagId.hashCode()

    override fun equals(other: Any?): Boolean = other is FootballCareerItem && areItemsTheSame(other) && areContentsTheSame(other)

    /**
     * The default tag id is 0, so items built without one all count as the same item.
     */
    override fun areItemsTheSame(newItem: FootballCareerItem): Boolean = teamTagId == newItem.teamTagId

    override fun areContentsTheSame(newItem: FootballCareerItem): Boolean = teamLogo == newItem.teamLogo &&
            teamName == newItem.teamName &&
            tournamentName == newItem.tournamentName &&
            seasonName == newItem.seasonName &&
            matches == newItem.matches &&
            goals == newItem.goals &&
            goalPasses == newItem.goalPasses &&
            goalAndPass == newItem.goalAndPass &&
            yellowCards == newItem.yellowCards &&
            redCards == newItem.redCards

}
