package ru.pelrorex.modules.match.legacy.ui.items.tournament;

import ru.pelrorex.modules.match.R;

/**
 * The row layout varies by stat category; getViewType returns the stored viewType, which stays 0
 * until assigned, so it must be set to one of these constants before binding.
 */
public class HockeyTournamentStatPlayerItem extends TournamentStatPlayerItem {

    public static final int VIEW_TYPE_SCORER = R.layout.hockey_item_tournament_stat_scorer;
    public static final int VIEW_TYPE_UTILITY = R.layout.hockey_item_tournament_stat_utility;
    public static final int VIEW_TYPE_VIOLATION = R.layout.hockey_item_tournament_stat_violation;
    public static final int VIEW_TYPE_TIME = R.layout.hockey_item_tournament_stat_time;
    public static final int VIEW_TYPE_WHITEWASH = R.layout.hockey_item_tournament_stat_whitewash;
    public static final int VIEW_TYPE_SAVE = R.layout.hockey_item_tournament_stat_save;

    private int viewType;

    @Override
    public int getViewType() {
        return viewType;
    }
}
