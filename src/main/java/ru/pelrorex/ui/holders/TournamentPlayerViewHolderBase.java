/*
 * Player row for tournament statistics. On top of the common player fields, bind shows the team
 * name and asks the Callback to load the logo from its url into the logo view. The same Callback
 * object also serves as the base class's click callback, so one implementation handles both logo
 * loading and player clicks.
 */
package ru.pelrorex.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.ui.items.tournament.TournamentStatPlayerItem;
import ru.pelrorex.ui.util.Views;

public class TournamentPlayerViewHolderBase extends PlayerViewHolderBase {
	private final Callback callback;
	private ImageView logoImage;
	private TextView teamText;

	public TournamentPlayerViewHolderBase(View itemView, Callback callback) {
		super(itemView);
		this.callback = callback;
		logoImage = Views.find(itemView, 2131427672);
		teamText = Views.find(itemView, 2131427674);
	}

	@Override
	protected PlayerViewHolderBase.Callback getCallback() {
		return callback;
	}

	public void bind(TournamentStatPlayerItem player) {
		super.bind(player);
		callback.loadPlayerLogo(player.getLogoUrl(), logoImage);
		teamText.setText(player.getTeamName());
	}

	public interface Callback extends PlayerViewHolderBase.Callback {
		void loadPlayerLogo(String logoUrl, ImageView logoImage);
	}
}
