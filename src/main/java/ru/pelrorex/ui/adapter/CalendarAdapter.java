/*
 * Builds calendar rows from table items whose view type is also the layout to inflate. Match rows,
 * section titles and fixed spacers are handled here. Any other type goes to the overridable
 * onCreateViewHolder(View, int) and onBindViewHolder(holder, Item) pair, which by default binds
 * through callback.bindHeader. One SharedInfo, built from the context at construction, is passed
 * to every match holder.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.MatchViewHolderBase;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.holders.SpaceViewHolder;
import ru.pelrorex.ui.holders.calendar.CalendarMatchViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.calendar.CalendarMatchItem;
import ru.pelrorex.ui.items.calendar.CalendarSectionItem;
import ru.pelrorex.util.ResourcesUtils;

public class CalendarAdapter extends TableAdapter {
	private final LayoutInflater inflater;
	private final Callback callback;

	private final MatchViewHolderBase.SharedInfo matchSharedInfo;

	public CalendarAdapter(Context context, Callback callback) {
		this.inflater = LayoutInflater.from(context);
		this.callback = callback;

		this.setHasStableIds(false);

		matchSharedInfo = new MatchViewHolderBase.SharedInfo(context);
	}

	/**** ViewHolder creation *****************************************************************************************/

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(viewType, parent, false);

		RecyclerView.ViewHolder viewHolder;

		switch (viewType) {
			case 2130903237:
				viewHolder = createMatchViewHolder(view, matchSharedInfo, callback);
				break;

			case 2130903238:
				viewHolder = new SimpleViewHolder(view);
				break;

			case 2130903284:
				// The spacer height is 10 dp converted to pixels for the device density, for
				// example 20 px at density 2.
				viewHolder = new SpaceViewHolder(view, ResourcesUtils.dpToPx(view.getContext(), 10f));
				break;

			default:
				// Subclasses can return their own holder for extra view types; the default is a
				// plain SimpleViewHolder.
				viewHolder = onCreateViewHolder(view, viewType);
				break;
		}

		return viewHolder;
	}

	/**
	 * Overridable so a subclass can supply a different match holder while keeping the same
	 * SharedInfo and callback.
	 */
	protected CalendarMatchViewHolder createMatchViewHolder(View view, MatchViewHolderBase.SharedInfo sharedInfo, MatchViewHolderBase.Callback callback) {
		return new CalendarMatchViewHolder(view, sharedInfo, callback);
	}

	protected RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
		return new SimpleViewHolder(view);
	}

	/**** Data binding ************************************************************************************************/

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		int viewType = item.getViewType();

		// The type is read from the item rather than the holder, so it must match the type the
		// holder was created with, or the casts below fail.
		switch (viewType) {
			case 2130903237:
				bind((CalendarMatchViewHolder)holder, (CalendarMatchItem) item);
				break;

			case 2130903238:
				bind((SimpleViewHolder) holder, (CalendarSectionItem) item);
				break;

			// Spacer rows carry no data, so nothing is bound.
			case 2130903284:
				break;

			default:
				onBindViewHolder(holder, item);
				break;
		}
	}

	protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
		callback.bindHeader(holder.itemView, item.getViewType());
	}

	private void bind(CalendarMatchViewHolder holder, CalendarMatchItem item) {
		holder.bindData(item);
	}

	private void bind(SimpleViewHolder holder, CalendarSectionItem item) {
		// Section rows cast the holder's view to TextView, so the root of that layout must be a
		// TextView.
		TextView text = (TextView)holder.getView();
		text.setText(item.name);
	}

	/**
	 * Besides the match callbacks, the host supplies bindHeader for every view type this adapter
	 * does not bind itself.
	 */
	public interface Callback extends MatchViewHolderBase.Callback {
		void bindHeader(View view, int viewType);
	}
}
