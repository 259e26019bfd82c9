/*
 * Extends CalendarAdapter with rows for a team head-to-head screen: the two teams, their win and
 * draw totals, a progress row and banner ads. The base class inflates each row and then calls the
 * two protected hooks here, which create and fill holders by view type. Both hooks throw
 * IllegalArgumentException for any type they do not know. Team taps go out through
 * Callback.onTeamClick with the team's tag id, and banner containers go out through onAdBind.
 */
package ru.pelrorex.modules.match.ui.adapters.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.CalendarAdapter;
import ru.pelrorex.modules.match.ui.holders.MoPubBannerHolder;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;
import ru.pelrorex.modules.match.ui.items.ProgressItem;
import ru.pelrorex.modules.match.ui.items.match.TeamsItem;
import ru.pelrorex.modules.match.ui.items.match.TeamsStatItem;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.NewTeamView;
import ru.pelrorex.modules.match.ui.view.match.MatchResultView;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamsMatchesAdapter extends CalendarAdapter {

    /**
     * The same object is passed to super. It is kept here with its own type so onTeamClick and
     * onAdBind can be called.
     */
    private final Callback callback;
    /**
     * One loader is shared by the team views of every TeamsViewHolder.
     */
    private final ImageLoader imageLoader;

    /**
     * Adds team taps and ad binding to the calendar callback.
     */
    public interface Callback extends CalendarAdapter.Callback {
        void onTeamClick(long teamId);

        void onAdBind(LinearLayout adView);
    }

    public TeamsMatchesAdapter(Context context, Callback callback, ImageLoader imageLoader) {
        super(context, callback);
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(View itemView, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TeamsItem.VIEW_TYPE) {
            holder = new TeamsViewHolder(itemView, callback, imageLoader);
        } else if (viewType == TeamsStatItem.VIEW_TYPE) {
            holder = new TeamsStatViewHolder(itemView);
        } else if (viewType == ProgressItem.VIEW_TYPE) {
            holder = new SimpleViewHolder(itemView);
        } else if (viewType == MoPubBannerItem.VIEW_TYPE) {
            holder = new MoPubBannerHolder(itemView);
        } else {
            throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }

        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Item item) {
        int viewType = item.getViewType();

        if (viewType == TeamsItem.VIEW_TYPE) {
            ((TeamsViewHolder) holder).bind((TeamsItem) item);
        } else if (viewType == TeamsStatItem.VIEW_TYPE) {
            final TeamsStatViewHolder holder2 = (TeamsStatViewHolder) holder;
            TeamsStatItem statItem = (TeamsStatItem) item;

            // Bind
            holder2.firstTeamWinsView.setValue(statItem.firstTeamWins);
            holder2.secondTeamWinsView.setValue(statItem.secondTeamWins);
            holder2.drawsView.setValue(statItem.draws);

            // The sign of the difference picks which wins view is selected. For example, 5 and 3
            // give 2, so the first team's view is selected. Equal counts select neither.
            final int diff = statItem.firstTeamWins - statItem.secondTeamWins;
            if (diff > 0) {
                holder2.firstTeamWinsView.setSelected(true);
            } else if (diff < 0) {
                holder2.secondTeamWinsView.setSelected(true);
            }

            holder2.firstMatchTimeView.setText(statItem.firstMatchTime);
        } else if (viewType == ProgressItem.VIEW_TYPE) {
            // Do nothing
        } else if (viewType == MoPubBannerItem.VIEW_TYPE) {
            // The adapter does not fill the banner. It only passes the container to the callback.
            LinearLayout adView = ((MoPubBannerHolder) holder).getBannerView();
            callback.onAdBind(adView);
        } else {
            throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
    }

    /**
     * Finds the four views once and sets their fixed titles at creation, since the titles do not
     * depend on the item.
     */
    static class TeamsStatViewHolder extends RecyclerView.ViewHolder {
        public final MatchResultView firstTeamWinsView;
        public final MatchResultView secondTeamWinsView;
        public final MatchResultView drawsView;
        public final TextView firstMatchTimeView;

        public TeamsStatViewHolder(View itemView) {
            super(itemView);
            firstTeamWinsView = Views.find(itemView, R.id.matches_stat_first_team_wins);
            secondTeamWinsView = Views.find(itemView, R.id.matches_stat_second_team_wins);
            drawsView = Views.find(itemView, R.id.matches_stat_draws);
            firstMatchTimeView = Views.find(itemView, R.id.matches_stat_first_match_time);

            firstTeamWinsView.setTitle(R.string.wins);
            secondTeamWinsView.setTitle(R.string.wins);
            drawsView.setTitle(R.string.draws);
        }
    }

    /**
     * Keeps the last bound item so a tap can be mapped to a team id.
     */
    private static class TeamsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TeamsItem item;

        private final NewTeamView homeTeam;
        private final NewTeamView guestTeam;

        private final Callback callback;

        public TeamsViewHolder(View itemView, Callback callback, ImageLoader imageLoader) {
            super(itemView);
            this.callback = callback;

            homeTeam = Views.find(itemView, R.id.home_team);
            guestTeam = Views.find(itemView, R.id.guest_team);

            homeTeam.setImageLoader(imageLoader);
            guestTeam.setImageLoader(imageLoader);

            // One listener serves both team views. onClick tells them apart by which view was
            // tapped.
            homeTeam.setOnClickListener(this);
            guestTeam.setOnClickListener(this);
        }

        void bind(TeamsItem item) {
            // onClick reads this field, so a tap is only answered after bind has run for this
            // holder.
            this.item = item;

            homeTeam.scatter(item.homeTeam, true, false, false);
            guestTeam.scatter(item.guestTeam, true, false, false);
        }

        @Override
        public void onClick(View v) {
            // The home view gives the home team's id. Any other view that was tapped gives the
            // guest team's id.
            long id = (v == homeTeam ? item.homeTeam : item.guestTeam).getTagId();
            callback.onTeamClick(id);
        }
    }
}
