/*
 * Feeds a RecyclerView with a player's per-match statistics table, on the same scheme as the
 * career table: each item's view type doubles as the layout to inflate and as the key that picks
 * the holder and the bind branch. Match rows come in a default and a hockey variant. Section rows
 * get a header or total style on each bind, and every other type goes to the caller together with
 * its view type. Styles are built once in the constructor and shared by all holders.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.player.PlayerStatMatchViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerStatSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.SectionStyle;

public class PlayerStatAdapter extends TableAdapter {

	private final LayoutInflater inflater;
	private final Callbacks callbacks;

	private final RowViewHolder.TextStyle itemColumnsTextStyle;
	private final SectionStyle headerSectionStyle;
	private final SectionStyle totalSectionStyle;

	public PlayerStatAdapter(Context context, Callbacks callbacks) {
		this.inflater = LayoutInflater.from(context);
		this.callbacks = callbacks;

		setHasStableIds(false);

		itemColumnsTextStyle = buildColumnsTextStyle(context);
		headerSectionStyle = SectionStyle.buildHeaderSectionStyle(context);
		totalSectionStyle = SectionStyle.buildTotalSectionStyle(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		int itemViewType = item.getViewType();

		// This cast relies on onCreateViewHolder building a match holder for exactly these two
		// types, and both checks must change together.
		if (itemViewType == PlayerStatMatchItem.VIEW_TYPE
				|| itemViewType == PlayerStatMatchItem.VIEW_TYPE_HOCKEY) {
			bind((PlayerStatMatchViewHolder) holder, item);
		} else if (itemViewType == PlayerStatSectionItem.VIEW_TYPE
				|| itemViewType == PlayerStatSectionItem.VIEW_TYPE_HOCKEY) {
			bind((SectionViewHolder) holder, (TableSectionItem) item);
		} else if (itemViewType == LegacyLegendItem.VIEW_TYPE) {
			bind((LegendViewHolder) holder, item);
		} else {
			// The view type is passed along so the caller can tell apart the several header
			// layouts that all land in this branch.
			callbacks.bindHeader(holder.itemView, itemViewType);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is inflated as a layout id, so every item type must be a valid layout
		// resource.
		View view = inflater.inflate(viewType, parent, false);

		if (viewType == PlayerStatMatchItem.VIEW_TYPE
				|| viewType == PlayerStatMatchItem.VIEW_TYPE_HOCKEY) {
			// The method reference gives the holder a listener that forwards a match id to
			// callbacks.onMatchClick, without the holder holding the whole callback interface.
			return new PlayerStatMatchViewHolder(view, itemColumnsTextStyle, callbacks::onMatchClick);
		} else if (viewType == PlayerStatSectionItem.VIEW_TYPE
				|| viewType == PlayerStatSectionItem.VIEW_TYPE_HOCKEY) {
			return new SectionViewHolder(view);
		} else if (viewType == LegacyLegendItem.VIEW_TYPE) {
			return new LegendViewHolder(view);
		}

		return new SimpleViewHolder(view);
	}

	private void bind(PlayerStatMatchViewHolder holder, Item item) {
		holder.bind((PlayerStatMatchItem) item);
	}

	private static RowViewHolder.TextStyle buildColumnsTextStyle(Context context) {
		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.column_text_selector);
		// Match rows use the primary text size, unlike the career table's secondary size.
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_primary);
		return new RowViewHolder.TextStyle(textColor, textSize);
	}

	@Override
	protected void bind(SectionViewHolder holder, TableSectionItem item) {
		// Applied on each bind because a recycled section holder can move between total and header
		// rows.
		holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);
		holder.bind(item);
	}

	public interface Callbacks {

		void onMatchClick(long matchId);

		void bindHeader(View itemView, int viewType);
	}
}
