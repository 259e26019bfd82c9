/*
 * Section header for the player statistics table with football and hockey layout ids. The view
 * type and decoration flag the caller picks pass unchanged to TableSectionItem.
 */
package ru.pelrorex.modules.match.legacy.ui.items.player;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

public class PlayerStatSectionItem extends TableSectionItem {
    public static final int VIEW_TYPE = R.layout.football_item_player_stats_section;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_stats_section;

    public PlayerStatSectionItem(int viewType, boolean shouldDrawDecorationAfter) {
        super(viewType, shouldDrawDecorationAfter);
    }
}
