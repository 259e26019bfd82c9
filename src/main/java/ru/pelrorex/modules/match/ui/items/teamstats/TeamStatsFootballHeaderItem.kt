/*
 * Football statistics header with the parent's header-text equality and the football header
 * layout.
 */
package ru.pelrorex.modules.match.ui.items.teamstats

import ru.pelrorex.modules.match.R

class TeamStatsFootballHeaderItem(header: String) : TeamStatsHeaderItem(header) {

    override val viewType: Int
        get() = VIEW_TYPE

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_team_stats_football_header
    }
}
