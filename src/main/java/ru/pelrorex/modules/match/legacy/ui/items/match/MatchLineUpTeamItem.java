/*
 * Immutable row for a lineup team heading, holding the team name and a home/away flag and
 * reporting the item_match_lineup_team layout as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MatchLineUpTeamItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_match_lineup_team;

    public final CharSequence teamName;
    public final boolean isHome;

    public MatchLineUpTeamItem(CharSequence teamName, boolean isHome) {
        this.teamName = teamName;
        this.isHome = isHome;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
