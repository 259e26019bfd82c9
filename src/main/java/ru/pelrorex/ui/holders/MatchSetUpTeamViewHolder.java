/*
 * Shows one team header of a line-up. bind writes the item's team name into the name view and
 * hands logo loading to the Callback, passing whether the team is the home side and the target
 * ImageView.
 */
package ru.pelrorex.ui.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.ui.util.Views;

public class MatchSetUpTeamViewHolder extends RecyclerView.ViewHolder {
	private final Callback callback;
	private ImageView logoView;
	private TextView nameView;

	public MatchSetUpTeamViewHolder(View itemView, Callback callback) {
		super(itemView);
		this.callback = callback;
		logoView = Views.find(itemView, 2131427753);
		nameView = Views.find(itemView, 2131427684);
	}

	public void bind(MatchLineUpTeamItem item) {
		callback.loadTeamLogo(item.isHome, logoView);
		nameView.setText(item.teamName);
	}

	/**
	 * Implemented by whoever creates the holder to put the home or guest team logo into the given
	 * view; bind calls it again on every bind.
	 */
	public interface Callback {
		void loadTeamLogo(boolean isHome, ImageView view);
	}
}
