/*
 * Turns a flat list of tournament statistic items into RecyclerView rows for football and hockey
 * player tables. Each item's view type doubles as the layout resource that onCreateViewHolder
 * inflates, and the same view type then picks the holder class. onBindViewHolder repeats that
 * choice and casts the holder and item to match, so both methods must stay in step. Player rows
 * receive the callback, and hockey headers and rows get a colour and a text style read once in the
 * constructor. Any view type not listed is left to the callback to bind as a header.
 */
package ru.pelrorex.modules.match.ui.adapters.tournament;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.holders.FootballTournamentPlayerViewHolder;
import ru.pelrorex.modules.match.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.tournament.HockeyTournamentPlayerViewHolder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.ui.items.tournament.HockeyTournamentStatPlayerItem;
import ru.pelrorex.modules.match.ui.items.tournament.HockeyTournamentStatsHeaderItem;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatSectionItem;

public class TournamentStatAdapter extends TableAdapter {

    private final LayoutInflater inflater;
    private final Callback callback;

    /**
     * Colour for hockey column headers, read once so every header holder shares it.
     */
    private int headerTextColor;
    /**
     * Text colour selector and primary text size applied to every hockey player row.
     */
    private RowViewHolder.TextStyle hockeyPlayerStyle;

    public TournamentStatAdapter(Context context, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;

        // Stable ids are off, so RecyclerView tracks rows by position only.
        setHasStableIds(false);

        Resources res = context.getResources();
        headerTextColor = res.getColor(R.color.text_secondary_sv);

        // hockey player style
        hockeyPlayerStyle = new RowViewHolder.TextStyle(
                res.getColorStateList(R.color.column_text_selector),
                res.getDimensionPixelSize(R.dimen.text_primary)
        );
    }

    /**
     * The view type is passed straight to inflate as a layout id, so every view type reaching here
     * must be a valid layout resource; the checks below then choose the holder for that layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == FootballTournamentStatItem.VIEW_TYPE) {
            return new FootballTournamentPlayerViewHolder(view, callback);
        }
        // All six hockey player layouts share one holder class and the shared hockeyPlayerStyle.
        if (viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH) {
            return new HockeyTournamentPlayerViewHolder(view, callback, hockeyPlayerStyle);
        }
        // Both tournament section types, including the fouls variant, use a plain section holder.
        if (viewType == TournamentStatSectionItem.VIEW_TYPE || viewType == TournamentStatSectionItem.VIEW_TYPE_FOULS) {
            return new SectionViewHolder(view);
        }
        // Hockey column headers reuse the section holder but are tinted with headerTextColor.
        if (viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_WHITEWASH) {
            return new SectionViewHolder(view, headerTextColor);
        }
        if (viewType == LegendItem.VIEW_TYPE) {
            return new LegendViewHolder(view);
        }
        // Any other view type gets a bare holder; onBindViewHolder sends these to
        // callback.bindHeader.
        return new SimpleViewHolder(view);
    }

    /**
     * The view type is read from the item, and each cast relies on onCreateViewHolder having built
     * the matching holder class for that same type; adding a view type means updating both
     * methods.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        int viewType = item.getViewType();

        if (viewType == FootballTournamentStatItem.VIEW_TYPE) {
            bind((FootballTournamentPlayerViewHolder) holder, item);
        } else if (viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH) {
            bind((HockeyTournamentPlayerViewHolder) holder, item);
        } else if (viewType == TournamentStatSectionItem.VIEW_TYPE
                || viewType == TournamentStatSectionItem.VIEW_TYPE_FOULS) {
            // Section items and hockey header items are both bound as TableSectionItem through the
            // same section binding.
            bind((SectionViewHolder) holder, (TableSectionItem) item);
        } else if (viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_WHITEWASH) {
            bind((SectionViewHolder) holder, (TableSectionItem) item);
        } else if (viewType == LegendItem.VIEW_TYPE) {
            bind((LegendViewHolder) holder, item);
        } else {
            // The callback fills rows this adapter has no binding for, given the raw view and its
            // type.
            callback.bindHeader(holder.itemView, viewType);
        }
    }

    private void bind(FootballTournamentPlayerViewHolder holder, Item item) {
        holder.bind((FootballTournamentStatItem) item);
    }

    private void bind(HockeyTournamentPlayerViewHolder holder, Item item) {
        holder.bind((HockeyTournamentStatPlayerItem) item);
    }

    /**
     * Adds header binding to the player holder callback, so one object serves both the player rows
     * and the unlisted view types.
     */
    public interface Callback extends TournamentPlayerViewHolderBase.Callback {

        void bindHeader(View itemView, int viewType);
    }

}
