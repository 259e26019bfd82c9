/*
 * Section header for team statistics tables, built on TableSectionItem. The four constants are the
 * header layouts that pair with the four player row layouts, and the caller picks one of them.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

public class TeamStatSectionItem extends TableSectionItem {
    public static final int VIEW_TYPE_FOOTBALL_PLAYER = R.layout.football_item_team_stat_player_section;
    public static final int VIEW_TYPE_FOOTBALL_GOALKEEPER = R.layout.football_item_team_stat_goalkeeper_section;
    public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.hockey_item_team_stat_player_section;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_team_stat_goalkeeper_section;

    public TeamStatSectionItem(int viewType, boolean odd) {
        super(viewType, odd);
    }

    /**
     * Shorthand that passes false for odd.
     */
    public TeamStatSectionItem(int viewType) {
        this(viewType, false);
    }
}
