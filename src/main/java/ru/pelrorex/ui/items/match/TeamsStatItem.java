/*
 * Copies the total, each team's wins and the draws from TeamsMatches at construction, along with a
 * caller-given first match time string, for display with the teams stat layout.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.ui.items.Item;

public class TeamsStatItem extends Item {

    public final int total;
    public final int firstTeamWins;
    public final int secondTeamWins;
    public final int draws;
    public final String firstMatchTime;

    public TeamsStatItem(TeamsMatches teamsMatches, String firstMatchTime) {
        total = teamsMatches.getTotal();
        firstTeamWins = teamsMatches.getFirstTeamWins();
        secondTeamWins = teamsMatches.getSecondTeamWins();
        draws = teamsMatches.getDraws();
        this.firstMatchTime = firstMatchTime;
    }

    @Override
    public int getViewType() {
        return R.layout.item_match_teams_stat;
    }
}
