/*
 * Match header row. It runs the base bind for star, calendar, status and score, then fills team
 * names, team logos and the tournament name. The tournament name gets the favourite colour when
 * the tournament is marked favourite.
 */
package ru.pelrorex.ui.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.domain.model.Match;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.TeamView;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class HeadMatchViewHolder extends BaseMatchViewHolder {
    private TeamView homeTeamView;
    private TeamView guestTeamView;
    private TextView tournamentView;

    public HeadMatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
        super(itemView, sharedInfo, callback);

        homeTeamView = (TeamView) Views.find(itemView, 2131427739);
        guestTeamView = (TeamView) Views.find(itemView, 2131427740);
        tournamentView = (TextView) Views.find(itemView, 2131427741);
    }

    @Override
    public void bind(Item item) {
        // The adapter must pass a MatchItem here; any other Item fails the cast.
        MatchItem matchItem = (MatchItem) item;

        bind(matchItem);

        Match match = matchItem.getMatch();

        bindTeamNames(match, homeTeamView.getNameView(), guestTeamView.getNameView());
        // Logo loading is delegated to the callback, so the holder does not need an image loader
        // itself.
        callback.loadTeamLogo(match.getHomeTeam().getLogoUrl(), homeTeamView.getLogoView());
        callback.loadTeamLogo(match.getGuestTeam().getLogoUrl(), guestTeamView.getLogoView());

        Match.Tournament tournament = match.getTournament();
        tournamentView.setText(tournament.getName());
        tournamentView.setTextColor(tournament.isFavorite() ? sharedInfo.favoriteColor : sharedInfo.tournamentColor);
    }
}
