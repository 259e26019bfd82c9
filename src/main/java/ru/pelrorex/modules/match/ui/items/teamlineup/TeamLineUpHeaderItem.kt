/*
 * Header row of a team line-up list, with no data; its view type is its layout resource id.
 */
package ru.pelrorex.modules.match.ui.items.teamlineup

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R

class TeamLineUpHeaderItem : Item() {

    override val viewType: Int get() = VIEW_TYPE

    companion object {
        val VIEW_TYPE = R.layout.item_team_lineup_header
    }
}
