/*
 * A line-up list row that carries a team name and whether that team is the home side, shown with
 * the line-up team layout.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.ui.items.Item;

public class MatchLineUpTeamItem extends Item {

    public final String teamName;
    public final boolean isHome;

    public MatchLineUpTeamItem(String teamName, boolean isHome) {
        this.teamName = teamName;
        this.isHome = isHome;
    }

    @Override
    public int getViewType() {
        return R.layout.item_match_line_up_team;
    }
}
