/*
 * Header layout constants for hockey tournament stat tables, one per category and named like the
 * player row constants; the protected constructor limits creation to subclasses or same-package
 * code and passes 0 and false to TableSectionItem.
 */
package ru.pelrorex.modules.match.legacy.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;

public class HockeyTournamentStatsHeaderItem extends TableSectionItem {

    public static final int VIEW_TYPE_SCORER = R.layout.hockey_item_tournament_stat_header_scorer;
    public static final int VIEW_TYPE_UTILITY = R.layout.hockey_item_tournament_stat_header_utility;
    public static final int VIEW_TYPE_VIOLATION = R.layout.hockey_item_tournament_stat_header_violation;
    public static final int VIEW_TYPE_TIME = R.layout.hockey_item_tournament_stat_header_time;
    public static final int VIEW_TYPE_WHITEWASH = R.layout.hockey_item_tournament_stat_header_whitewash;
    public static final int VIEW_TYPE_SAVE = R.layout.hockey_item_tournament_stat_header_save;

    protected HockeyTournamentStatsHeaderItem() {
        super(0, false);
    }
}
