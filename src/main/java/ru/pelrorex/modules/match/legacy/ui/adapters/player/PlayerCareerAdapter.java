/*
 * Feeds a RecyclerView with a player's career table: season rows in three variants, section rows
 * styled as header or total, a two-line info block, a legend, and any other row handed to the
 * caller as a header. Each item's view type is also the layout resource that onCreateViewHolder
 * inflates, and onBindViewHolder picks its branch from the same value, so the holder built for a
 * type matches the cast its bind branch makes. Text and section styles are built once in the
 * constructor and shared by every holder.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.player.PlayerCareerSeasonViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerCareerSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.player.PlayerInfoItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.SectionStyle;
import ru.pelrorex.modules.utils.ui.Views;

public class PlayerCareerAdapter extends TableAdapter {

	private final LayoutInflater inflater;
	private final Callback callback;

	/**
	 * Built once and passed to every season holder, so all season rows share one color selector
	 * and the secondary text size.
	 */
	private final RowViewHolder.TextStyle itemColumnsTextStyle;
	private final SectionStyle headerSectionStyle;
	private final SectionStyle totalSectionStyle;

	public PlayerCareerAdapter(Context context, Callback callback) {
		this.callback = callback;
		this.inflater = LayoutInflater.from(context);

		// Item ids are declared unstable, so RecyclerView does not match rows across data changes
		// by id.
		setHasStableIds(false);

		itemColumnsTextStyle = buildColumnsTextStyle(context);
		headerSectionStyle = SectionStyle.buildHeaderSectionStyle(context);
		totalSectionStyle = SectionStyle.buildTotalSectionStyle(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		int viewType = item.getViewType();

		// The three season variants share one holder class, and a type added here must also be
		// added to onCreateViewHolder, or this cast throws a ClassCastException.
		if (viewType == PlayerCareerSeasonItem.VIEW_TYPE
				|| viewType == PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY
				|| viewType == PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			bind((PlayerCareerSeasonViewHolder) holder, item);
		} else if (viewType == PlayerInfoItem.VIEW_TYPE) {
			bind(holder, (PlayerInfoItem) item);
		} else if (viewType == PlayerCareerSectionItem.VIEW_TYPE
				|| viewType == PlayerCareerSectionItem.VIEW_TYPE_HOCKEY
				|| viewType == PlayerCareerSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			bind((SectionViewHolder) holder, (TableSectionItem) item);
		} else if (viewType == LegacyLegendItem.VIEW_TYPE) {
			bind((LegendViewHolder) holder, item);
		} else {
			// Any view type not matched above is filled by the callback working directly on the
			// item view.
			callback.bindHeader(holder.itemView);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is used as the layout id, so every item type must be a valid layout
		// resource.
		View view = inflater.inflate(viewType, parent, false);

		if (viewType == PlayerCareerSeasonItem.VIEW_TYPE
				|| viewType == PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY
				|| viewType == PlayerCareerSeasonItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			return new PlayerCareerSeasonViewHolder(view, callback, itemColumnsTextStyle);
		} else if (viewType == PlayerCareerSectionItem.VIEW_TYPE
				|| viewType == PlayerCareerSectionItem.VIEW_TYPE_HOCKEY
				|| viewType == PlayerCareerSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			return new SectionViewHolder(view);
		} else if (viewType == LegacyLegendItem.VIEW_TYPE) {
			return new LegendViewHolder(view);
		}

		// Types without a holder of their own, such as the info block and headers, get a plain
		// holder and are bound through itemView.
		return new SimpleViewHolder(view);
	}

	private void bind(RecyclerView.ViewHolder holder, PlayerInfoItem item) {
		// The info layout must contain views with the ids text1 and text2.
		TextView text1 = (TextView) Views.find(holder.itemView, R.id.text1);
		TextView text2 = (TextView) Views.find(holder.itemView, R.id.text2);

		text1.setText(item.firstLine);
		text2.setText(item.secondLine);
	}

	private static RowViewHolder.TextStyle buildColumnsTextStyle(Context context) {
		ColorStateList textColor = ContextCompat.getColorStateList(context, R.color.column_text_selector);
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_secondary);
		return new RowViewHolder.TextStyle(textColor, textSize);
	}

	private void bind(PlayerCareerSeasonViewHolder holder, Item item) {
		holder.bind((PlayerCareerSeasonItem) item);
	}

	@Override
	protected void bind(SectionViewHolder holder, TableSectionItem item) {
		// The style is applied on every bind because a recycled section holder may have shown a
		// total row and now shows a header, or the reverse.
		holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);
		holder.bind(item);
	}

	/**
	 * Adds header binding to the season holder's callback, so one object serves both season rows
	 * and header rows.
	 */
	public interface Callback extends PlayerCareerSeasonViewHolder.Callback {

		void bindHeader(View itemView);
	}
}
