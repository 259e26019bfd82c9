/*
 * Section row of a player stats table. It forwards the caller's view type, normally one of its two
 * constants, and the total flag to TableSectionItem.
 */
package ru.pelrorex.modules.match.ui.items.player;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public class PlayerStatSectionItem extends TableSectionItem {
    public static final int VIEW_TYPE = R.layout.football_item_player_stats_section;
    public static final int VIEW_TYPE_HOCKEY = R.layout.hockey_item_player_stats_section;

    public PlayerStatSectionItem(int viewType, boolean total) {
        super(viewType, total);
    }
}
