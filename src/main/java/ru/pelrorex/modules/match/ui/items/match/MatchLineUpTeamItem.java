/*
 * A lineup header for one team with a fixed layout. It carries the team name and whether the team
 * is home or away.
 */
package ru.pelrorex.modules.match.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MatchLineUpTeamItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_match_lineup_team;

    public final boolean isHome;
    public final String teamName;

    public MatchLineUpTeamItem(String teamName, boolean isHome) {
        this.teamName = teamName;
        this.isHome = isHome;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
