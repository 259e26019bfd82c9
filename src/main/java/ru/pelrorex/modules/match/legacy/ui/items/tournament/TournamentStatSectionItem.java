/*
 * Holds the two header layouts for tournament stat tables, a general one and a fouls one; its
 * protected constructor passes 0 and false to TableSectionItem.
 */
package ru.pelrorex.modules.match.legacy.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

public class TournamentStatSectionItem extends TableSectionItem {

    public static final int VIEW_TYPE_FOULS = R.layout.item_tournament_stat_header_fouls;
    public static final int VIEW_TYPE = R.layout.item_tournament_stat_header;

    protected TournamentStatSectionItem() {
        super(0, false);
    }
}
