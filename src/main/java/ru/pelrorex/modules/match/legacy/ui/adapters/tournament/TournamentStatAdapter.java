/*
 * Builds the tournament player statistics table for football and hockey: player rows, section
 * rows, hockey column headers and a legend. The view type is the layout id, and onCreateViewHolder
 * and onBindViewHolder group the types the same way, so each item reaches the holder made for it.
 * Six hockey player types share one holder with a common text style, and six hockey header types
 * share the section holder with a secondary text color. Player holders receive Callback for their
 * interactions.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.tournament;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.legacy.ui.holders.FootballTournamentPlayerViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.RowViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.legacy.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.modules.match.legacy.ui.holders.tournament.HockeyTournamentPlayerViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.HockeyTournamentStatPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.HockeyTournamentStatsHeaderItem;
import ru.pelrorex.modules.match.legacy.ui.items.tournament.TournamentStatSectionItem;

public class TournamentStatAdapter extends TableAdapter {

    /**
     * Only forwards the player holder callback, so callers implement a single interface.
     */
    public interface Callback extends TournamentPlayerViewHolderBase.Callback {

    }

    private final LayoutInflater inflater;
    private Callback callback;
    /**
     * Secondary text color resolved once and passed to every hockey header holder.
     */
    private int headerTextColor;
    /**
     * Color state list plus primary text size in pixels, shared by all hockey player rows.
     */
    private RowViewHolder.TextStyle hockeyPlayerStyle;

    public TournamentStatAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Stable ids are off, so RecyclerView does not use getItemId to match rows across changes.
        setHasStableIds(false);
        Resources res = context.getResources();

        // Passing a null theme resolves the color without theme attributes.
        headerTextColor = ResourcesCompat.getColor(res, R.color.text_secondary_sv, null);

        hockeyPlayerStyle = new RowViewHolder.TextStyle(
                ContextCompat.getColorStateList(context, R.color.column_text_selector),
                res.getDimensionPixelSize(R.dimen.text_primary)
        );
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated once, with the view type as the layout id; every branch below wraps this same
        // view.
        View view = inflater.inflate(viewType, parent, false);
        if (viewType == FootballTournamentStatItem.VIEW_TYPE) {
            return new FootballTournamentPlayerViewHolder(view, callback);
        } else if (viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH
        ) {
            return new HockeyTournamentPlayerViewHolder(view, callback, hockeyPlayerStyle);
        } else if (viewType == TournamentStatSectionItem.VIEW_TYPE
                || viewType == TournamentStatSectionItem.VIEW_TYPE_FOULS) {
            return new SectionViewHolder(view);
        } else if (viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_WHITEWASH) {
            // Hockey headers reuse the section holder but with the secondary color, unlike the
            // plain section types above.
            return new SectionViewHolder(view, headerTextColor);
        } else if (viewType == LegacyLegendItem.VIEW_TYPE) {
            return new LegendViewHolder(view);
        }
        // Unlisted types get a bare holder, but onBindViewHolder throws for them, so every item in
        // the list must use one of the types above.
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        int viewType = item.getViewType();
        if (viewType == FootballTournamentStatItem.VIEW_TYPE) {
            bind((FootballTournamentPlayerViewHolder) holder, item);
        } else if (viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatPlayerItem.VIEW_TYPE_WHITEWASH
        ) {
            bind((HockeyTournamentPlayerViewHolder) holder, item);
        } else if (viewType == TournamentStatSectionItem.VIEW_TYPE
                || viewType == TournamentStatSectionItem.VIEW_TYPE_FOULS
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SCORER
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_UTILITY
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_VIOLATION
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_TIME
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_SAVE
                || viewType == HockeyTournamentStatsHeaderItem.VIEW_TYPE_WHITEWASH
        ) {
            // Plain sections and hockey headers are both bound as TableSectionItem, so hockey
            // header items must be of that class.
            bind((SectionViewHolder) holder, (TableSectionItem) item);
        } else if (viewType == LegacyLegendItem.VIEW_TYPE) {
            bind((LegendViewHolder) holder, item);
        } else {
            // Reached for any unlisted view type; binding stops with an exception instead of
            // leaving the row empty.
            throw new NullPointerException();
        }
    }

    /**
     * The cast depends on the view type test in onBindViewHolder; an item whose class does not
     * match its view type fails here with ClassCastException.
     */
    private void bind(FootballTournamentPlayerViewHolder holder, Item item) {
        holder.bind((FootballTournamentStatItem) item);
    }

    private void bind(HockeyTournamentPlayerViewHolder holder, Item item) {
        holder.bind((HockeyTournamentStatPlayerItem) item);

    }
}
