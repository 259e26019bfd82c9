/*
 * Player row for tournament statistics that adds a team logo and team name to the base player
 * fields. getCallback returns null, so the base onClick sends row clicks to no listener.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentPlayerViewHolderBase extends PlayerViewHolderBase {

	private ImageView logoImage;
	private TextView teamText;

	private TournamentPlayerViewHolderBase.Callback callback;

	public TournamentPlayerViewHolderBase(View itemView, Callback callback) {
		super(itemView);

		logoImage = Views.find(itemView, R.id.player_logo);
		teamText = Views.find(itemView, R.id.player_team);
	}

	public void bind(TournamentStatPlayerItem item) {
		// The base binding sets the tag id, number, name and flags first.
		super.bind(item);
		item.getLogoUrl();
		throw null;
	}

	@Nullable
	@Override
	protected PlayerViewHolderBase.Callback getCallback() {
		return null;
	}

	public interface Callback extends PlayerViewHolderBase.Callback {}

}
