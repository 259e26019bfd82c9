/*
 * Binds a highlighted match row, adding team logos and the tournament name to the superclass
 * binding. Team names go through bindTeamNames. Logo loading is left to the callback, which
 * receives each URL together with its target image view.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem;
import ru.pelrorex.modules.match.ui.view.TeamView;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class HeadMatchViewHolder extends BaseMatchViewHolder {
    private TeamView homeTeamView;
    private TeamView guestTeamView;
    private TextView tournamentView;

    public HeadMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView, sharedInfo, callback);

        homeTeamView = Views.find(itemView, R.id.games_favorite_team_home);
        guestTeamView = Views.find(itemView, R.id.games_favorite_team_guest);
        tournamentView = Views.find(itemView, R.id.games_favorite_tournament);
    }

    @Override
    public void bindData(MatchItem item) {
        super.bindData(item);

        Match match = item.getMatch();

        bindTeamNames(match, homeTeamView.getNameView(), guestTeamView.getNameView());
        callback.loadTeamLogo(match.getHomeTeam().getLogoUrl(), homeTeamView.getLogoView());
        callback.loadTeamLogo(match.getGuestTeam().getLogoUrl(), guestTeamView.getLogoView());

        Match.Tournament tournament = match.getTournament();
        tournamentView.setText(tournament.getName());
        // Favorite tournaments use the favorite color and others use the plain tournament color,
        // so a reused row never keeps the previous match's color.
        tournamentView.setTextColor(tournament.isFavorite() ? sharedInfo.favoriteColor : sharedInfo.tournamentColor);
    }
}
