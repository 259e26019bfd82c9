/*
 * Turns a list of calendar items into RecyclerView rows: match rows, section titles, fixed-height
 * spacers, and any other view type, which goes to subclass hooks and the callback. Each view type
 * doubles as the layout resource that onCreateViewHolder inflates, and onBindViewHolder dispatches
 * on the item's type with matching branches, so a type must be handled the same way in both. All
 * match holders share one SharedInfo built in the constructor and report events through the same
 * Callback.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.holders.SpaceViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.holders.MatchViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;
import ru.pelrorex.modules.match.ui.items.CalendarSectionItem;
import ru.pelrorex.modules.match.ui.items.SpaceItem;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class CalendarAdapter extends TableAdapter {

	private final LayoutInflater inflater;
	private final CalendarAdapter.Callback callback;
	private final MatchViewHolderBase.SharedInfo matchSharedInfo;

	/**
	 * Extends the match callback with a hook for filling rows whose view type the adapter itself
	 * does not handle.
	 */
	public interface Callback extends MatchViewHolderBase.Callback {
		void bindHeader(View view, int viewType);
	}

	public CalendarAdapter(Context context, Callback callback) {
		this.inflater = LayoutInflater.from(context);
		this.callback = callback;

		setHasStableIds(false);

		// Created once here so every match row reuses the same shared info instead of building its
		// own.
		matchSharedInfo = new MatchViewHolderBase.SharedInfo(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// The view type is a layout resource id, so it is inflated directly without any lookup.
		View view = inflater.inflate(viewType, parent, false);
		if (viewType == CalendarMatchItem.VIEW_TYPE) {
			holder = createMatchViewHolder(view, matchSharedInfo, callback);
		} else if (viewType == SpaceItem.VIEW_TYPE) {
			// Spacer rows are fixed at 10dp, converted to pixels for the device's density.
			int height = ResourcesUtils.dpToPx(view.getContext(), 10.0F);
			holder = new SpaceViewHolder(view, height);
		} else if (viewType == CalendarSectionItem.VIEW_TYPE) {
			holder = new SimpleViewHolder(view);
		} else {
			// Any other type goes to the overridable hook, which by default wraps the view in a
			// SimpleViewHolder.
			holder = onCreateViewHolder(view, viewType);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		int itemType = item.getViewType();
		if (itemType == CalendarMatchItem.VIEW_TYPE) {
			bind((CalendarMatchViewHolder) holder, (CalendarMatchItem) item);
		} else if (itemType == CalendarSectionItem.VIEW_TYPE) {
			bind((SimpleViewHolder) holder, (CalendarSectionItem) item);
		} else if (itemType != SpaceItem.VIEW_TYPE){
			onBindViewHolder(holder, item);
		}
	}

	/**
	 * Overridable factory so a subclass can supply a different match holder while keeping the same
	 * shared info and callback.
	 */
	protected CalendarMatchViewHolder createMatchViewHolder(View view, MatchViewHolderBase.SharedInfo sharedInfo,
															MatchViewHolderBase.Callback callback) {
		return new CalendarMatchViewHolder(view, sharedInfo, callback);
	}

	protected RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
		return new SimpleViewHolder(view);
	}

	protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
		callback.bindHeader(holder.itemView, item.getViewType());
	}

	private void bind(CalendarMatchViewHolder holder, CalendarMatchItem item) {
		holder.bindData(item);
	}

	/**
	 * The section layout's root view is expected to be a TextView, which shows the section name.
	 */
	private void bind(SimpleViewHolder holder, CalendarSectionItem item) {
		((TextView) holder.getView()).setText(item.name);
	}

}
