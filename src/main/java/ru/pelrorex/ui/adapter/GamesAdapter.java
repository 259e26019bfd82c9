/*
 * Displays match and tournament rows from an item array handed in by setItems. Each item's view
 * type doubles as the layout to inflate and picks the holder, and every holder binds itself
 * through bind. Holders share the callback and either the match SharedInfo or the tournament
 * SharedInfo, both created once at construction.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.ItemAdapter;
import ru.pelrorex.ui.holders.BaseMatchViewHolder;
import ru.pelrorex.ui.holders.HeadMatchViewHolder;
import ru.pelrorex.ui.holders.ItemViewHolder;
import ru.pelrorex.ui.holders.MatchViewHolder;
import ru.pelrorex.ui.holders.TournamentViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.util.callbacks.match.MatchItemCallback;

public class GamesAdapter extends RecyclerView.Adapter<ItemViewHolder> implements ItemAdapter {
	private final MatchItemCallback callback;
	private final TournamentViewHolder.SharedInfo tournamentSharedInfo;
	private final BaseMatchViewHolder.SharedInfo matchSharedInfo;
	/**
	 * The row count is kept apart from the array, so the array may have more slots than are shown;
	 * RecyclerView only asks for positions below count.
	 */
	private int count;
	private Item[] items;

	public GamesAdapter(Context context, MatchItemCallback callback) {
		this.callback = callback;

		tournamentSharedInfo = new TournamentViewHolder.SharedInfo(context);
		matchSharedInfo = new BaseMatchViewHolder.SharedInfo(context);

		this.setHasStableIds(false);
	}

	/**
	 * Stores the references only; the caller must notify the adapter afterwards for the list to
	 * redraw.
	 */
	public void setItems(Item[] items, int count) {
		this.items = items;
		this.count = count;
	}

	@Override
	public Item getItem(int position) {
		return items[position];
	}

	@Override
	public int getItemViewType(int position) {
		return items[position].getViewType();
	}

	@Override
	public long getItemId(int position) {
		return items[position].getId();
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemViewHolder holder;

		View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

		switch (viewType) {
			case 2130903243:
				holder = new HeadMatchViewHolder(view, matchSharedInfo, callback);
				break;

			case 2130903245:
				holder = new MatchViewHolder(view, matchSharedInfo, callback);
				break;

			case 2130903247:
				holder = new TournamentViewHolder(view, tournamentSharedInfo, callback);
				break;

			default:
				// Any view type other than the three handled layouts throws, so every item must
				// return one of them.
				throw new IllegalStateException("Unexpected viewType (= " + viewType + ")");
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		holder.bind(this.items[position]);
	}

	@Override
	public int getItemCount() {
		return count;
	}
}
