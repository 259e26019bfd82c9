/*
 * Binds a match row. bind casts the generic Item to MatchItem, runs the base class's bind for the
 * shared match fields, then fills the home and guest name views through bindTeamNames. Both name
 * views are looked up once in the constructor, so a rebind only sets their content.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.MatchItem;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class MatchViewHolder extends BaseMatchViewHolder {
	private RichTextView homeTeamView;
	private RichTextView guestTeamView;

	public MatchViewHolder(View itemView, SharedInfo sharedInfo, MatchItemCallback callback) {
		super(itemView, sharedInfo, callback);
		homeTeamView = findView(itemView, 2131427745);
		guestTeamView = findView(itemView, 2131427746);
	}

	@Override
	public void bind(Item item) {
		MatchItem matchItem = (MatchItem) item;
		bind(matchItem);
		bindTeamNames(matchItem.getMatch(), homeTeamView, guestTeamView);
	}
}
