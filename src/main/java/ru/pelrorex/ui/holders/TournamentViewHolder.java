/*
 * Tournament header row. bind shows the tournament name, an optional live text and an expand or
 * collapse icon, and colors the title by whether the tournament is clickable. A click on the
 * toggle always reports an expand request. A click on the title or the live text reports a
 * tournament click only if the last bound item was clickable. Both pass the adapter position to
 * the MatchItemCallback. Title colors come from a SharedInfo, and both icons are loaded once per
 * holder and swapped on bind.
 */
package ru.pelrorex.ui.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialize.R;

import ru.pelrorex.api.model.Tournament;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.center.TournamentItem;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class TournamentViewHolder extends ItemViewHolder implements View.OnClickListener {
	private final SharedInfo info;
	private final MatchItemCallback callback;

	private TextView titleText;
	private TextView liveText;
	private ImageView toggleButton;

	private Drawable expandIcon;
	private Drawable collapseIcon;

	/**
	 * Kept from the last bound item so onClick can decide without access to the item.
	 */
	private boolean isClickable;

	public TournamentViewHolder(View itemView, SharedInfo info, MatchItemCallback callback) {
		super(itemView);
		this.info = info;
		this.callback = callback;
		titleText = findView(itemView, 2131427750);
		liveText = findView(itemView, 2131427749);
		toggleButton = findView(itemView, 2131427748);
		Resources res = itemView.getResources();
		expandIcon = res.getDrawable(2130837919);
		collapseIcon = res.getDrawable(2130837917);

		titleText.setOnClickListener(this);
		liveText.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
	}

	@Override
	public void bind(Item item) {
		TournamentItem tournamentItem = (TournamentItem) item;
		Tournament tournament = tournamentItem.getTournament();
		isClickable = tournamentItem.isClickable();

		titleText.setText(tournament.getName());
		titleText.setTextColor(isClickable ? info.activeColor : info.defaultColor);

		CharSequence text = tournamentItem.getLiveText();
		liveText.setText(text);
		// A null live text hides the view entirely, so it takes no space in the row.
		liveText.setVisibility(text != null ? View.VISIBLE : View.GONE);

		Drawable drawable = tournamentItem.isExpanded() ? collapseIcon : expandIcon;
		toggleButton.setImageDrawable(drawable);
	}

	@Override
	public void onClick(View v) {
		// Without an adapter position the click is dropped before either callback method is
		// reached.
		int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) {
			return;
		}
		if (v == toggleButton) {
			callback.onExpandButtonClick(position);
		} else {
			if (isClickable) {
				callback.onTournamentClick(position);
			}
		}
	}

	/**
	 * Title colors resolved once from a Context: the accent color for clickable tournaments and
	 * the other color for the rest.
	 */
	public static class SharedInfo {
		public final int activeColor;
		public final int defaultColor;

		public SharedInfo(Context context) {
			activeColor = ContextCompat.getColor(context, R.color.accent);
			defaultColor = ContextCompat.getColor(context, 2131624434);
		}
	}
}
