package ru.pelrorex.modules.match.ui.items.teamfeed

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

/**
 * Header row of a team feed: the team's logo, its coach and its country. The view type is the
 * layout it inflates.
 */
data class HeaderTeamFeedItem(
    val teamLogo: String? = null,
    val coachName: String? = null,
    val country: String? = null,
) : Item() {

    override val viewType: Int = VIEW_TYPE

    companion object {
        val VIEW_TYPE = R.layout.item_team_feed_header
    }
}
