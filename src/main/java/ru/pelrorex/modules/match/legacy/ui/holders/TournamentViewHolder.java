/*
 * Header row for one tournament group in a match list: shows the tournament name, an optional live
 * label and an expand or collapse arrow. The item's clickable flag, saved at bind time, sets the
 * title color and decides whether title and live-label clicks count. Arrow clicks go to the expand
 * callback whatever the flag, while title or live-label clicks reach the tournament callback only
 * when clickable. Colors come from a SharedInfo built once from a Context.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.TournamentData;
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem;
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class TournamentViewHolder extends BaseItemHolder<Item> implements View.OnClickListener {

	private final SharedInfo info;
	private final MatchItemCallback callback;

	private TextView titleText;
	private TextView liveText;
	private ImageView toggleButton;

	/**
	 * Both drawables are loaded once per holder and swapped on each bind instead of being
	 * reloaded.
	 */
	private Drawable expandIcon;
	private Drawable collapseIcon;

	/**
	 * Set in bindData and read in onClick, so a click follows the item last bound to this holder.
	 */
	private boolean isClickable;

	public TournamentViewHolder(View itemView, SharedInfo info, MatchItemCallback callback) {
		super(itemView);

		this.info = info;
		this.callback = callback;

		titleText = Views.find(itemView, R.id.games_tournament_name);
		liveText = Views.find(itemView, R.id.games_tournament_live_text);
		toggleButton = Views.find(itemView, R.id.games_toggle_button);

		Context context = itemView.getContext();
		expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_expand);
		collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_collapse);

		titleText.setOnClickListener(this);
		liveText.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
	}

	@Override
	public void bindData(Item item) {
		// Only TournamentItem instances are expected; binding another Item throws
		// ClassCastException.
		TournamentItem tournamentItem = (TournamentItem) item;
		TournamentData tournament = tournamentItem.getTournament();
		isClickable = tournamentItem.isClickable();

		titleText.setText(tournament.getName());
		titleText.setTextColor(isClickable ? info.activeColor : info.defaultColor);

		CharSequence liveText = tournamentItem.getLiveText();
		this.liveText.setText(liveText);
		// Null live text hides the label so it takes no space; non-null text, even empty, keeps it
		// visible.
		this.liveText.setVisibility(liveText != null ? View.VISIBLE : View.GONE);

		// An expanded group shows the collapse arrow and a collapsed one the expand arrow,
		// matching what a tap will do.
		Drawable icon = tournamentItem.isExpanded() ? collapseIcon : expandIcon;
		toggleButton.setImageDrawable(icon);
	}

	@Override
	public void onClick(View view) {
		int position = getBindingAdapterPosition();
		if (position != RecyclerView.NO_POSITION) {
			// The arrow is checked first, so it toggles even non-clickable tournaments, while
			// title and live text share the clickable branch.
			if (view == toggleButton) {
				callback.onExpandButtonClick(position);
			} else if (isClickable) {
				callback.onTournamentClick(position);
			}
		}
	}

	/**
	 * The accent color marks a clickable title, and the text_black color is used otherwise.
	 */
	public static class SharedInfo {
		public final int activeColor;
		public final int defaultColor;

		public SharedInfo(Context context) {
			activeColor = ContextCompat.getColor(context, R.color.accent);
			defaultColor = ContextCompat.getColor(context, R.color.text_black);
		}
	}

}
