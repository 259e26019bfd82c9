/*
 * Data class row for a team's standout player, with logo, name, stat label and score. The caller
 * passes in the view type, and the companion offers a standard layout and a basketball layout.
 * Equality and hashing are generated from all constructor fields.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

data class TeamStatsMvpPlayerItem(
        override val viewType: Int,
        val tagId: Long,
        val logoUrl: String?,
        val playerName: String?,
        val statLabel: String?,
        val score: String?,
        val flagIds: List<Int>
) : Item() {

    companion object {
        val VIEW_TYPE = R.layout.item_team_stats_mvp_player
        val VIEW_TYPE_BASKETBALL = R.layout.item_team_stats_mvp_basketball_player
    }

}
