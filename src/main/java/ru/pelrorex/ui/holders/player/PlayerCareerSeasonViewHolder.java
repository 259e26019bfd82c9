/*
 * Displays one season of a player's career as a row of season name, flag, team name and value
 * columns, and reports a tap on the row as a click on that season's team. The constructor looks up
 * the views and styles the columns once. bind copies an item in and remembers its team tag id,
 * which onClick later reads.
 */
package ru.pelrorex.ui.holders.player;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R.id;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public class PlayerCareerSeasonViewHolder extends RowViewHolder implements View.OnClickListener {

	private final Callback callback;

	private TextView seasonView;
    private TextView teamView;
    private RichTextView[] columnViews;
    private ImageView flagView;

    /**
     * Starts at -1, so a row tapped before any bind, or bound to an item with a negative tag id,
     * sends no callback.
     */
    private long teamTagId = -1;

	public PlayerCareerSeasonViewHolder(View itemView, Callback callback, @NonNull TextStyle textStyle) {
		super(itemView);

		this.callback = callback;

        seasonView = Views.find(itemView, id.season);
        flagView = Views.find(itemView, id.flag);
        teamView = Views.find(itemView, id.team);
        columnViews = findColumns(itemView);

        applyStyle(columnViews, textStyle);

		itemView.setOnClickListener(this);
	}

	public void bind(PlayerCareerSeasonItem rowItem) {
		// Stored on every bind so that a reused holder reports the team of the item it now shows,
		// not the previous one.
		teamTagId = rowItem.getTeamTagId();

		seasonView.setText(rowItem.getSeasonName());
        flagView.setImageDrawable(rowItem.getFlag());
        teamView.setText(rowItem.getTeamName());

        bindWithZeroDisabled(columnViews, rowItem.getValues());
	}

	@Override
	public void onClick(View view) {
		if (teamTagId >= 0) {
			callback.onTeamClick(teamTagId);
		}
	}

	public interface Callback {
		void onTeamClick(long teamTagId);
	}
}
