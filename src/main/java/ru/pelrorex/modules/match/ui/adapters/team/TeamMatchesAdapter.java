/*
 * A RecyclerView adapter over Item rows that builds only TeamMatchHolder rows, each given the
 * shared callback and tournament id. The view type also serves as the layout resource to inflate,
 * and stable ids come from each item's own id.
 */
package ru.pelrorex.modules.match.ui.adapters.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.adapters.holders.teammatch.TeamMatchHolder;
import ru.pelrorex.modules.match.ui.items.teammatches.TeamMatchItem;

public class TeamMatchesAdapter extends BaseItemAdapter<Item> {
	private final LayoutInflater inflater;
	private final TeamMatchHolder.Callback callback;
	private final long tournamentId;

	public TeamMatchesAdapter(Context ctx, TeamMatchHolder.Callback callback, long tournamentId) {
		inflater = LayoutInflater.from(ctx);
		this.callback = callback;
		this.tournamentId = tournamentId;
		// Stable ids let RecyclerView match rows across data changes; getItemId supplies them from
		// Item.getId, so ids must be unique within the list.
		setHasStableIds(true);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is inflated as a layout resource id, so getViewType values must be layout
		// ids.
		View view = inflater.inflate(viewType, parent, false);
		TeamMatchHolder holder;

		if (viewType == TeamMatchItem.VIEW_TYPE) {
			holder = new TeamMatchHolder(view, callback, tournamentId);
		} else {
			// Any view type other than TeamMatchItem's is rejected, so the list may hold only
			// those rows.
			throw new IllegalStateException();
		}

		// The holder is passed to the base adapter's click wiring before it is returned.
		setOnItemClickListenerInViewHolder(holder);
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		Item item = getItem(position);
		return item.getViewType();
	}

	@Override
	public long getItemId(int position) {
		Item item = getItem(position);
		return item.getId();
	}
}
