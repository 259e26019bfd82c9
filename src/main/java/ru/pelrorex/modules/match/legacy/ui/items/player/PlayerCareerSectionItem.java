/*
 * Section header for the career table that offers football, hockey and hockey goalkeeper layout
 * ids. The chosen view type and the flag for drawing decoration after the header pass unchanged to
 * TableSectionItem.
 */
package ru.pelrorex.modules.match.legacy.ui.items.player;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

public class PlayerCareerSectionItem extends TableSectionItem {
    public static final int VIEW_TYPE = R.layout.football_item_player_career_section;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_career_section;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_player_career_section_goalkeeper;

    public PlayerCareerSectionItem(int viewType, boolean shouldDrawDecorationAfter) {
        super(viewType, shouldDrawDecorationAfter);
    }
}
