/*
 * Player row for tournament statistics. It adds a team name and a logo to the base player fields,
 * and leaves image loading to the caller through an extended callback that also receives the row's
 * click events.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentPlayerViewHolderBase extends PlayerViewHolderBase {

    private final Callback callback;
    private ImageView logoImage;
    private TextView teamText;

    public TournamentPlayerViewHolderBase(View itemView, Callback callback) {
        super(itemView);
        this.callback = callback;
        logoImage = Views.find(itemView, R.id.player_logo);
        teamText = Views.find(itemView, R.id.player_team);
    }

    @Override
    protected Callback getCallback() {
        return callback;
    }

    /**
     * The logo ImageView is handed to the callback on every bind, so the loader is responsible for
     * replacing or cancelling an image left from an earlier player.
     */
    public void bind(TournamentStatPlayerItem player) {
        super.bind(player);
        callback.loadPlayerLogo(player.getLogoUrl(), logoImage);
        teamText.setText(player.getTeamName());
    }

    /**
     * Extends the click callback so that one object both loads logos and handles taps on players.
     */
    public interface Callback extends PlayerViewHolderBase.Callback {
        void loadPlayerLogo(String url, ImageView logoImage);
    }
}
