/*
 * Builds the rows of a team statistics list from Item objects whose view types select both the
 * layout and the holder. The rows cover section, summary, footer and MVP rows, plus headers and
 * player rows for football, hockey, basketball and Gk. getItemViewType reads the type from the
 * item at each position, and onCreateViewHolder inflates that type as a layout id and picks the
 * matching holder. Only MVP holders receive the callback, and only player-style rows get the base
 * adapter's item click listener, so header, section, summary and footer rows do not react to taps.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsBasketballHeaderHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsBasketballPlayerHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsFootballHeaderHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsFootballPlayerHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsFooterHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsGkHeaderHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsGkPlayerHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsHockeyHeaderHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsHockeyPlayerHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsMvpPlayerHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsSectionHolder;
import ru.pelrorex.modules.match.ui.adapters.holders.teamstats.TeamStatsSummaryHolder;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballHeaderItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballPlayerItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballHeaderItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballPlayerItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFooterItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkHeaderItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyHeaderItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyPlayerItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsMvpPlayerItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSectionItem;
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSummaryItem;

public class TeamStatsAdapter extends BaseItemAdapter<Item> {

    private final LayoutInflater inflater;
    private final TeamStatsMvpPlayerHolder.Callback callback;

    public TeamStatsAdapter(@NonNull Context context, TeamStatsMvpPlayerHolder.Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        // With stable ids off, RecyclerView does not use item ids to match rows across data
        // changes. It relies on positions and view types instead.
        setHasStableIds(false);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used directly as a layout resource id, so every VIEW_TYPE constant
        // checked below must be a layout. Passing false leaves attaching the row to RecyclerView.
        View view = inflater.inflate(viewType, parent, false);

        BaseItemHolder holder;
        // Both MVP view types build the same holder class, and both get the callback and click
        // listener. Because the view type is also the inflated layout id, the two cases differ
        // only in which layout the holder binds to.
        if (viewType == TeamStatsMvpPlayerItem.VIEW_TYPE) {
            holder = new TeamStatsMvpPlayerHolder(view, callback);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsMvpPlayerItem.VIEW_TYPE_BASKETBALL) {
            holder = new TeamStatsMvpPlayerHolder(view, callback);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsSectionItem.VIEW_TYPE) {
            // Section, header, summary and footer holders are created without the click listener,
            // so taps on them are not reported.
            holder = new TeamStatsSectionHolder(view);
        } else if (viewType == TeamStatsFootballHeaderItem.VIEW_TYPE) {
            holder = new TeamStatsFootballHeaderHolder(view);
        } else if (viewType == TeamStatsHockeyHeaderItem.VIEW_TYPE) {
            holder = new TeamStatsHockeyHeaderHolder(view);
        } else if (viewType == TeamStatsBasketballHeaderItem.VIEW_TYPE) {
            holder = new TeamStatsBasketballHeaderHolder(view);
        } else if (viewType == TeamStatsHockeyPlayerItem.VIEW_TYPE) {
            // Hockey, basketball, football and Gk player holders get the click listener but not
            // the callback, which only the MVP holder accepts.
            holder = new TeamStatsHockeyPlayerHolder(view);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsBasketballPlayerItem.VIEW_TYPE) {
            holder = new TeamStatsBasketballPlayerHolder(view);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsFootballPlayerItem.VIEW_TYPE) {
            holder = new TeamStatsFootballPlayerHolder(view);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsSummaryItem.VIEW_TYPE) {
            holder = new TeamStatsSummaryHolder(view);
        } else if (viewType == TeamStatsGkHeaderItem.VIEW_TYPE) {
            holder = new TeamStatsGkHeaderHolder(view);
        } else if (viewType == TeamStatsGkItem.VIEW_TYPE) {
            holder = new TeamStatsGkPlayerHolder(view);
            setOnItemClickListenerInViewHolder(holder);
        } else if (viewType == TeamStatsFooterItem.VIEW_TYPE) {
            holder = new TeamStatsFooterHolder(view);
        } else {
            // Any view type not handled above ends here, for example one added to an item class
            // without a matching branch. The exception carries no message, so the failing type is
            // not shown in the error.
            throw new IllegalStateException();
        }
        return holder;
    }

}
