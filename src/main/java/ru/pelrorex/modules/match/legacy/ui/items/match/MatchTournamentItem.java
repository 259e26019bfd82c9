/*
 * A header item for a match that shows a tournament's name and logo. Both values are read from
 * TournamentInfo once, at construction.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo;

public class MatchTournamentItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_match_tournament;

    public final String name;
    public final String logoUrl;

    /**
     * Reads name and logo once; later changes to the TournamentInfo object are not seen by this
     * item.
     */
    public MatchTournamentItem(TournamentInfo tournamentInfo) {
        name = tournamentInfo.getName();
        logoUrl = tournamentInfo.getLogo();
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
