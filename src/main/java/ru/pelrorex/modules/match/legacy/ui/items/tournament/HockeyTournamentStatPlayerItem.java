/*
 * Hockey tournament player stat row whose layout is picked per instance, with one layout constant
 * per stat category; the matching header layouts, with the same suffixes, live in
 * HockeyTournamentStatsHeaderItem.
 */
package ru.pelrorex.modules.match.legacy.ui.items.tournament;

import ru.pelrorex.modules.match.R;

/**
 * The row layout varies by stat category; getViewType returns the viewType given to the
 * constructor, one of these constants.
 */
public class HockeyTournamentStatPlayerItem extends TournamentStatPlayerItem {

    public static final int VIEW_TYPE_SCORER = R.layout.hockey_item_tournament_stat_scorer;
    public static final int VIEW_TYPE_UTILITY = R.layout.hockey_item_tournament_stat_utility;
    public static final int VIEW_TYPE_VIOLATION = R.layout.hockey_item_tournament_stat_violation;
    public static final int VIEW_TYPE_TIME = R.layout.hockey_item_tournament_stat_time;
    public static final int VIEW_TYPE_WHITEWASH = R.layout.hockey_item_tournament_stat_whitewash;
    public static final int VIEW_TYPE_SAVE = R.layout.hockey_item_tournament_stat_save;

    private final int viewType;

    /**
     * The value is stored without a check, so any int passed here comes back unchanged as the view
     * type.
     */
    public HockeyTournamentStatPlayerItem(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
