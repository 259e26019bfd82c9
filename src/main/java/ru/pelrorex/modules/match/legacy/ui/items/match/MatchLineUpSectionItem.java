/*
 * Section header row for a match lineup. It reuses the table section row and always passes false
 * as the second argument, while the caller chooses the layout with one of the four VIEW_TYPE
 * constants.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

/**
 * Lineup section header; the false flag is fixed for every lineup section.
 */
public class MatchLineUpSectionItem extends TableSectionItem {
    /**
     * Each constant is a layout resource id that also serves as the view type, so each sport and
     * player group gets its own header layout.
     */
    public static final int VIEW_TYPE_FOOTBALL = R.layout.item_match_lineup_section_football;
    public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.item_match_lineup_section_hockey_goalkeeper;
    public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.item_match_lineup_section_hockey_player;
    public static final int VIEW_TYPE_BASKETBALL_PLAYER = R.layout.item_match_lineup_section_basketball_player;

    public MatchLineUpSectionItem(int viewType) {
        super(viewType, false);
    }
}
