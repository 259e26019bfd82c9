/*
 * Statistics row for a head-to-head screen. It reads the match count, each side's wins and the
 * draws from a TeamsMatches summary once, in the constructor, and holds them in public final
 * fields for the view to bind.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches;

/**
 * Head-to-head totals copied at construction; firstMatchTime is passed in already formatted.
 */
public class TeamsStatItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_teams_matches_stat;

    /**
     * Values are kept as reported: nothing here checks that the wins and draws add up to total.
     */
    public final int total;
    public final int firstTeamWins;
    public final int secondTeamWins;
    public final int draws;
    public final String firstMatchTime;

    public TeamsStatItem(TeamsMatches teamsMatches, String firstMatchTime) {
        this.total = teamsMatches.getTotal();
        this.firstTeamWins = teamsMatches.getFirstTeamWins();
        this.secondTeamWins = teamsMatches.getSecondTeamWins();
        this.draws = teamsMatches.getDraws();
        this.firstMatchTime = firstMatchTime;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
