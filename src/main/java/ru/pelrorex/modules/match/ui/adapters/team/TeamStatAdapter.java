/*
 * Shows a team's player statistics table for football and hockey. Player rows, section rows, a
 * legend row and header rows share one list. Each view type is both the layout to inflate and the
 * key that picks the holder in onCreateViewHolder and the bind path in onBindViewHolder, so the
 * two chains of checks must cover the same types. Header rows have no holder of their own, and the
 * callback fills in their views. Player rows on odd positions get a tinted background. Section
 * rows take a header or total style, both built once in the constructor.
 */
package ru.pelrorex.modules.match.ui.adapters.team;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.ui.holders.PlayerViewHolder;
import ru.pelrorex.modules.match.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.team.TeamStatSectionItem;
import ru.pelrorex.modules.match.ui.view.assist.SectionStyle;

public class TeamStatAdapter extends TableAdapter {

    private final Callback callbacks;
    private final SectionStyle headerSectionStyle;
    private final SectionStyle totalSectionStyle;

    /**
     * Stable ids are off, so RecyclerView cannot match rows by id across data changes.
     */
    public TeamStatAdapter(Context ctx, Callback callbacks) {
        // inflater and oddRowColor are final fields declared below. Java allows setting them here
        // because each is assigned exactly once in the constructor.
        inflater = LayoutInflater.from(ctx);
        this.callbacks = callbacks;
        setHasStableIds(false);

        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(ctx);
        totalSectionStyle = SectionStyle.buildTotalSectionStyle(ctx);
        oddRowColor = ContextCompat.getColor(ctx, R.color.row_odd);
    }

    private final LayoutInflater inflater;
    private final int oddRowColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);

        // All four player view types (football and hockey, field player and goalkeeper) share
        // PlayerViewHolder and the same callbacks.
        if (viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_PLAYER
                || viewType == TeamStatPlayerItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
                || viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_PLAYER
                || viewType == TeamStatPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
            return new PlayerViewHolder(view, callbacks);
        } else if (viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_PLAYER
                || viewType == TeamStatSectionItem.VIEW_TYPE_FOOTBALL_GOALKEEPER
                || viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_PLAYER
                || viewType == TeamStatSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER) {
            return new SectionViewHolder(view);
        } else if (viewType == LegendItem.VIEW_TYPE_TEAM_STAT_PLAYER) {
            return new LegendViewHolder(view);
        } else {
            // Any view type not matched above gets a plain holder. onBindViewHolder sends the same
            // types to callbacks.bindHeader, so the two fallbacks must stay aligned.
            return new SimpleViewHolder(view);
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
            // Section items are cast to the base TableSectionItem so that the overridden bind
            // below is the one called.
            bind((SectionViewHolder) holder, (TableSectionItem) item);
        } else if (viewType == LegendItem.VIEW_TYPE_TEAM_STAT_PLAYER) {
            bind((LegendViewHolder) holder, item);
        } else {
            // The holder carries no header logic, so the callback gets the raw view and its view
            // type and must know each header layout.
            callbacks.bindHeader(holder.itemView, viewType);
        }
    }

    private void bind(PlayerViewHolder holder, TeamStatPlayerItem item) {
        holder.bind(item);

        // Even rows clear the background with resource 0. A recycled holder could otherwise keep
        // the tint from an odd row.
        if (item.isOdd()) {
            holder.itemView.setBackgroundColor(oddRowColor);
        } else {
            holder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    protected void bind(SectionViewHolder holder, TableSectionItem item) {
        // The style is applied on every bind because one holder can be reused for both total and
        // header sections.
        holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);
        holder.bind(item);
    }

    public interface Callback extends PlayerViewHolderBase.Callback {
        void bindHeader(View view, int viewType);
    }
}
