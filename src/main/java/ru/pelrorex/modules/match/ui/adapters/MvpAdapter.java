/*
 * Lists MVP players in two row styles plus spacer rows. The view type is the layout id to inflate:
 * the compact type gets ViewHolder, the full type gets FullViewHolder, which adds a name icon and
 * a rating view, and any other type becomes a 4dp spacer. Both player holders bind through
 * ViewHolder.bind with the adapter's ImageLoader and report taps as the player's id.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SpaceViewHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MvpPlayer;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.items.match.MvpPlayerItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.match.MvpRatingView;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class MvpAdapter extends TableAdapter {

	private final Callback callback;
	private final ImageLoader loader;

	public interface Callback {
		void onPlayerClick(long playerId);
	}

	public MvpAdapter(Callback callback, ImageLoader loader) {
		this.callback = callback;
		this.loader = loader;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Context context = parent.getContext();
		View view = LayoutInflater.from(context).inflate(viewType, parent, false);
		if (viewType == MvpPlayerItem.VIEW_TYPE) {
			return new ViewHolder(view, callback);
		} else if (viewType == MvpPlayerItem.VIEW_TYPE_FULL) {
			return new FullViewHolder(view, callback);
		} else {
			return new SpaceViewHolder(view, ResourcesUtils.dpToPx(context, 4.0F));
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Dispatch uses the holder's own type; the full holder extends the compact one, so a
		// single cast covers both.
		int viewType = holder.getItemViewType();
		if (viewType == MvpPlayerItem.VIEW_TYPE || viewType == MvpPlayerItem.VIEW_TYPE_FULL) {
			((ViewHolder)holder).bind((MvpPlayerItem) getItem(position), loader);
		}
	}

	static class FullViewHolder extends ViewHolder {

		private MvpRatingView ratingView;

		public FullViewHolder(View view, Callback callback) {
			super(view, callback);

			this.ratingView = (MvpRatingView) Views.find(view, R.id.player_rating);
		}

		@Override
		public void bind(MvpPlayerItem item, ImageLoader loader) {
			super.bind(item, loader);
			// Puts the icon at the end of the name text only; 0 leaves the other three sides
			// without a drawable.
			nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getNameIconResId(), 0);
			// The rating view also gets whether this player is the user's choice.
			ratingView.setRating(item.getRating(), item.isUserChoice());
		}

	}

	static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		protected TextView numberView;
		protected ImageView logoView;
		protected TextView nameView;
		protected TextView ampluaView;
		protected TextView teamView;
		protected TextView goalsView;
		protected TextView assistsView;

		private final Callback callback;
		/**
		 * Stays -1 until bind sets a real id, so taps on an unbound row are ignored.
		 */
		private long playerId = -1;

		public ViewHolder(View view, Callback callback) {
			super(view);

			this.callback = callback;
			this.numberView = (TextView) Views.find(view, R.id.player_number);
			this.logoView = (ImageView) Views.find(view, R.id.player_logo);
			this.nameView = (TextView) Views.find(view, R.id.player_name);
			this.ampluaView = (TextView) Views.find(view, R.id.player_amplua);
			this.teamView = (TextView) Views.find(view, R.id.player_team);
			// The goals and assists values go into the layout's generic column0 and column1 views.
			this.goalsView = (TextView) Views.find(view, R.id.column0);
			this.assistsView = (TextView) Views.find(view, R.id.column1);

			view.setOnClickListener(this);
		}

		public void bind(MvpPlayerItem item, ImageLoader loader) {
			MvpPlayer player = item.getPlayer();

			playerId = player.getId();

			numberView.setText(item.getNumber());
			// The photo is loaded through the small player logo loader into the logo view.
			loader.loadSmallPlayerLogo(player.getPhoto(), logoView);
			nameView.setText(player.getName());
			// The amplua is shown through its string resource id.
			ampluaView.setText(item.getAmplua().getNameResId());
			teamView.setText(player.getTeamName());
			goalsView.setText(item.getGoals());
			assistsView.setText(item.getAssists());
		}

		@Override
		public void onClick(View v) {
			// Only non-negative ids reach the callback.
			if (playerId >= 0) {
				callback.onPlayerClick(playerId);
			}
		}

	}

}
