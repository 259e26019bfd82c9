/*
 * Header row for a head-to-head screen: it takes the home and guest team from an online match when
 * it is built and always reports one fixed layout as its view type.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.TournamentMatch;

/**
 * Head-to-head header holding both teams of the match.
 */
public class TeamsItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_teams_matches_teams;

    public final TournamentMatch.Team homeTeam;
    public final TournamentMatch.Team guestTeam;

    /**
     * Stores whatever team objects the getters return, so a null team stays null here.
     */
    public TeamsItem(MatchOnline match) {
        homeTeam = match.getHomeTeam();
        guestTeam = match.getGuestTeam();
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
