/*
 * A row for the match teams layout that holds the home and guest team objects taken from an online
 * match at construction.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.BaseMatch;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.items.Item;

public class TeamsItem extends Item {

    public final BaseMatch.Team homeTeam;
    public final BaseMatch.Team guestTeam;

    public TeamsItem(MatchOnline match) {
        homeTeam = match.getHomeTeam();
        guestTeam = match.getGuestTeam();
    }

    @Override
    public int getViewType() {
        return R.layout.item_match_teams;
    }
}
