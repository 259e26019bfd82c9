/*
 * Copies a tournament's name and logo URL into a list row at construction, so the row keeps those
 * values; it is shown with the top tournament layout.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.R;
import ru.pelrorex.api.model.tournament.TournamentInfo;
import ru.pelrorex.ui.items.Item;

public class MatchTournamentItem extends Item {

    public final String name;
    public final String logoUrl;

    public MatchTournamentItem(TournamentInfo tournamentInfo) {
        name = tournamentInfo.getName();
        logoUrl = tournamentInfo.getLogo();
    }

    @Override
    public int getViewType() {
        return R.layout.item_top_tournament;
    }
}
