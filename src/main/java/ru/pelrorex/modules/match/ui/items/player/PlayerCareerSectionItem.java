/*
 * Section row of a player career table. It adds only three view type constants and passes the
 * chosen view type and the total flag on to TableSectionItem.
 */
package ru.pelrorex.modules.match.ui.items.player;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public class PlayerCareerSectionItem extends TableSectionItem {
    public static final int VIEW_TYPE = R.layout.football_item_player_career_section;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_career_section;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_player_career_section_goalkeeper;

    public PlayerCareerSectionItem(int viewType, boolean total) {
        super(viewType, total);
    }
}
