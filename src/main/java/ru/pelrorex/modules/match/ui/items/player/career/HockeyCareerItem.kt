/*
 * Holds one hockey career row (team, tournament, season, scoring counters, plus-minus and
 * goalkeeper figures) as an immutable list item bound to the hockey career adapter delegate's view
 * type. Identity comes from the team tag id, and content from the fields compared in
 * areContentsTheSame. equals demands both.
 */
package ru.pelrorex.modules.match.ui.items.player.career

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.HockeyCareerItemAdapterDelegate

class HockeyCareerItem(
        val teamTagId: Long = 0L,
        val teamLogo: String = "",
        val teamName: String = "",
        val tournamentName: String = "",
        val seasonName: String = "",
        val matches: Int = 0,
        val goals: Int = 0,
        val goalPasses: Int = 0,
        val goalAndPasses: Int = 0,
        val plusminus: Int = 0,
        val savesPercent: String = "",
        val whitewashMatch: Int = 0,
        val isGoalkeeper: Boolean = false
) : Item(), DiffItem<HockeyCareerItem> {

    override val viewType: Int
        get() = HockeyCareerItemAdapterDelegate.VIEW_TYPE

    /**
     * Only the tag id feeds the hash, which is enough because equals never holds for different tag
     * ids.
     */
    override fun hashCode(): Int = teamTagId.hashCode()

    override fun equals(other: Any?): Boolean = other is HockeyCareerItem && areItemsTheSame(other) && areContentsTheSame(other)

    override fun areItemsTheSame(newItem: HockeyCareerItem): Boolean = teamTagId == newItem.teamTagId

    /**
     * For example, goals moving from 3 to 4 under the same tag id makes this false while
     * areItemsTheSame stays true.
     */
    override fun areContentsTheSame(newItem: HockeyCareerItem): Boolean = teamLogo == newItem.teamLogo &&
            teamName == newItem.teamName &&
            tournamentName == newItem.tournamentName &&
            seasonName == newItem.seasonName &&
            matches == newItem.matches &&
            goals == newItem.goals &&
            goalPasses == newItem.goalPasses &&
            goalAndPasses == newItem.goalAndPasses &&
            plusminus == newItem.plusminus

}
