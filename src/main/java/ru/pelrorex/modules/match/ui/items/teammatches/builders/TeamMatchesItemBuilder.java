/*
 * Maps team match API models onto TeamMatchItem rows for a list. build copies the fields of each
 * match one for one and keeps the input order.
 */
package ru.pelrorex.modules.match.ui.items.teammatches.builders;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.team.TeamMatch;
import ru.pelrorex.modules.match.sources.params.TeamStatsParams;
import ru.pelrorex.modules.match.ui.items.teammatches.TeamMatchItem;

public class TeamMatchesItemBuilder {

    public TeamMatchesItemBuilder(Resources resources) {
    }

    public void withParams(TeamStatsParams params) {
        params.getCategoryId();
    }

    /**
     * Gives one item per match, so an empty list yields an empty list and a null list throws on
     * size(). matchId, favorite, inCalendar and animateSubscribe are left at 0 or false.
     */
    public List<Item> build(List<TeamMatch> matches) {
        List<Item> items = new ArrayList<>(matches.size());

        for (TeamMatch match : matches) {
            TeamMatchItem item = new TeamMatchItem();
            item.setId(match.getId());

            item.setResult(match.getResult());
            item.setState(match.getState());
            item.setStateId(match.getStateId());
            item.setTime(match.getTime());
            item.setTournamentName(match.getTournamentName());

            // Command1 always feeds the team1 fields and Command2 the team2 fields; a match
            // without either command throws here.
            item.setTeam1Name(match.getCommand1().getName());
            item.setTeam1Score(match.getCommand1().getScore());
            item.setTeam1Penalty(match.getCommand1().getPenalty());
            item.setTeam1Logo(match.getCommand1().getLogo());

            item.setTeam2Name(match.getCommand2().getName());
            item.setTeam2Score(match.getCommand2().getScore());
            item.setTeam2Penalty(match.getCommand2().getPenalty());
            item.setTeam2Logo(match.getCommand2().getLogo());

            items.add(item);
        }

        return items;
    }


}
