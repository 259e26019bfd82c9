/*
 * Tournament player stat row that reuses the parent player item but reports the
 * item_tournament_stat_player_fouls layout and exposes a stat type field.
 */
package ru.pelrorex.modules.match.legacy.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.TournamentStatTypes;

public class FootballTournamentStatItem extends TournamentStatPlayerItem {

    public static final int VIEW_TYPE = R.layout.item_tournament_stat_player_fouls;

    private TournamentStatTypes type;

    public TournamentStatTypes getType() {
        return type;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}
