/*
 * Shows a team's player statistics table for football or hockey, with player rows, section rows, a
 * legend row and header rows. As in the line-up list, each view type is also the layout resource
 * id that is inflated. onBindViewHolder repeats the type checks of onCreateViewHolder to choose
 * its casts. Any type that does not match becomes a header: it gets a plain holder, and the
 * Callback's bindHeader fills it in. Section styles and the odd-row color are built once in the
 * constructor.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.team;

import android.content.Context;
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
import ru.pelrorex.modules.match.legacy.ui.holders.PlayerViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.SectionStyle;

public class TeamStatAdapter extends TableAdapter {

	/**
	 * Extends the player holder callback with bindHeader, which receives the raw header view and
	 * its type, so the caller decides what a header shows.
	 */
	public interface Callback extends PlayerViewHolderBase.Callback {
		void bindHeader(View headerView, int viewType);
	}

	private final LayoutInflater inflater;

	private final Callback callbacks;

	/**
	 * Style for ordinary section headings; totalSectionStyle replaces it when a section item
	 * reports isTotal.
	 */
	private final SectionStyle headerSectionStyle;

	private final SectionStyle totalSectionStyle;

	private final int oddRowColor;

	public TeamStatAdapter(Context context, Callback callbacks) {
		inflater = LayoutInflater.from(context);
		this.callbacks = callbacks;
		setHasStableIds(false);
		headerSectionStyle = SectionStyle.buildHeaderSectionStyle(context);
		totalSectionStyle = SectionStyle.buildTotalSectionStyle(context);
		oddRowColor = ContextCompat.getColor(context, R.color.row_odd);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = inflater.inflate(viewType, parent, false);
		// All four player types share one holder class; football and hockey, outfield and
		// goalkeeper rows differ only in the layout that gets inflated.
		if (viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			return new PlayerViewHolder(itemView, callbacks);
		} else if (viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			return new SectionViewHolder(itemView);
		} else if (viewType == LegacyLegendItem.VIEW_TYPE_TEAM_STAT_PLAYER) {
			return new LegendViewHolder(itemView);
		} else {
			return new SimpleViewHolder(itemView);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Item item = getItem(position);
		int viewType = item.getViewType();
		if (viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER
				|| viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			bind((PlayerViewHolder) holder, (TeamStatPlayerItem) item);
		} else if (viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER
				|| viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
			// Section items are cast to the base TableSectionItem to match the overridden bind
			// below.
			bind((SectionViewHolder) holder, (TableSectionItem) item);
		} else if (viewType == LegacyLegendItem.VIEW_TYPE_TEAM_STAT_PLAYER) {
			bind((LegendViewHolder) holder, item);
		} else {
			callbacks.bindHeader(holder.itemView, viewType);
		}
	}

	/**
	 * Player rows are striped according to the item's isOdd flag.
	 */
	private void bind(PlayerViewHolder holder, TeamStatPlayerItem playerItem) {
		holder.bind(playerItem);
		if (playerItem.isOdd()) {
			holder.itemView.setBackgroundColor(oddRowColor);
		} else {
			// Resource 0 clears the background, because a recycled holder may still carry the
			// odd-row color from an earlier row.
			holder.itemView.setBackgroundResource(0);
		}
	}

	@Override
	protected void bind(SectionViewHolder holder, TableSectionItem tableSectionItem) {
		// The style is applied on every bind, because a recycled holder may have shown the other
		// kind of section last time.
		holder.apply(tableSectionItem.isTotal() ? totalSectionStyle : headerSectionStyle);
		holder.bind(tableSectionItem);
	}

}
