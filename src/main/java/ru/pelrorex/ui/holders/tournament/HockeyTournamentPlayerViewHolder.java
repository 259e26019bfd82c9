/*
 * Shows one hockey player's tournament stats row. The constructor finds the column text views once
 * and styles them. bind hands the item to the base class first, then fills those same columns from
 * the item's values.
 */
package ru.pelrorex.ui.holders.tournament;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.holders.RowViewHolder;
import ru.pelrorex.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.ui.items.tournament.HockeyTournamentStatPlayerItem;

public class HockeyTournamentPlayerViewHolder extends TournamentPlayerViewHolderBase {

	private TextView[] columns;

	public HockeyTournamentPlayerViewHolder(View itemView, TournamentPlayerViewHolderBase.Callback callback, RowViewHolder.TextStyle style) {
		super(itemView, callback);

		columns = findColumns(itemView);
		applyStyle(columns, style);
	}

	public void bind(HockeyTournamentStatPlayerItem item) {
		super.bind(item);

		bindWithZeroDisabled(columns, item.getValues());
	}
}
