/*
 * Supplies holders and binding for four row types through the CalendarAdapter hooks, which take an
 * already inflated view and the row's item. The row types are an ad slot filled by
 * Callback.onAdBind, an empty row, a summary of wins and draws between two teams with a
 * first-match time, and a row of the two teams. A tap in the team row reports a team id through
 * onTeamClick. Creation and binding both throw IllegalArgumentException for any other view type.
 * The Callback goes to the base class and is also kept here, and the ImageLoader is only handed to
 * the team views.
 */
package ru.pelrorex.ui.adapter.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.ui.adapter.CalendarAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.match.TeamsItem;
import ru.pelrorex.ui.items.match.TeamsStatItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.NewTeamView;
import ru.pelrorex.ui.views.match.MatchResultView;

public class TeamsMatchesAdapter extends CalendarAdapter {

    private final Callback callback;
    private final ImageLoader imageLoader;

    public TeamsMatchesAdapter(Context context, Callback callback, ImageLoader imageLoader) {
        // The same Callback is given to the base class and kept here for ad binding and team
        // clicks.
        super(context, callback);
        this.callback = callback;
        this.imageLoader = imageLoader;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            // Ad and empty rows use no holder fields, so a plain holder is enough.
            case 2130903234:
                return new SimpleViewHolder(view);
            case 2130903278:
                return new SimpleViewHolder(view);
            case 2130903293:
                return new TeamsStatViewHolder(view);
            case 2130903294:
                return new TeamsViewHolder(view, callback, imageLoader);
            default:
                // Throws instead of falling back, so a new item type must be added both here and
                // in onBindViewHolder.
                throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Item item) {
        final int viewType = item.getViewType();
        switch (viewType) {
            case 2130903234:
                callback.onAdBind((FrameLayout) viewHolder.itemView);
            case 2130903278:
                // nothing
                break;
            case 2130903293: {
                TeamsStatViewHolder tvh = (TeamsStatViewHolder) viewHolder;
                TeamsStatItem tsi = (TeamsStatItem) item;
                // Each count goes into its own MatchResultView; the titles were set once when the
                // holder was created.
                tvh.firstTeamWinsView.setValue(tsi.firstTeamWins);
                tvh.secondTeamWinsView.setValue(tsi.secondTeamWins);
                tvh.drawsView.setValue(tsi.draws);

                // The team with more wins is highlighted: 3 wins against 1 gives diff 2, which
                // selects the first team's view. Equal counts select neither.
                int diff = tsi.firstTeamWins - tsi.secondTeamWins;
                if (diff > 0) {
                    tvh.firstTeamWinsView.setSelected(true);
                } else if (diff < 0) {
                    tvh.secondTeamWinsView.setSelected(true);
                }

                tvh.firstMatchTimeView.setText(tsi.firstMatchTime);
            }
            break;
            case 2130903294: {
                TeamsViewHolder tvh = (TeamsViewHolder) viewHolder;
                // The team row keeps the item so that its click handler can read team ids later.
                tvh.bind((TeamsItem) item);
            }
            break;
            default:
                throw new IllegalArgumentException("Unsupported viewType: " + viewType);
        }
    }

    /**
     * Adds ad binding and team clicks to the calendar callback, and one object implements all of
     * them.
     */
    public interface Callback extends CalendarAdapter.Callback {
        void onAdBind(FrameLayout adContainer);

        void onTeamClick(long teamId);
    }

    /**
     * Views are looked up once, and the titles are fixed here because they do not change from item
     * to item.
     */
    static class TeamsStatViewHolder extends RecyclerView.ViewHolder {
        public final MatchResultView firstTeamWinsView;
        public final MatchResultView secondTeamWinsView;
        public final MatchResultView drawsView;
        public final TextView firstMatchTimeView;

        public TeamsStatViewHolder(View itemView) {
            super(itemView);
            firstTeamWinsView = (MatchResultView) Views.find(itemView, 2131427794);
            secondTeamWinsView = (MatchResultView) Views.find(itemView, 2131427795);
            drawsView = (MatchResultView) Views.find(itemView, 2131427793);
            firstMatchTimeView = (TextView) Views.find(itemView, 2131427796);
            // Both win counters use the same title resource; the draws counter uses a different
            // one.
            firstTeamWinsView.setTitle(2131166062);
            secondTeamWinsView.setTitle(2131166062);
            drawsView.setTitle(2131165627);
        }
    }

    static class TeamsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final Callback callback;
        private final NewTeamView homeTeam;
        private final NewTeamView guestTeam;

        /**
         * The most recently bound item, read on each click so a recycled holder reports the team
         * it currently shows.
         */
        private TeamsItem item;

        public TeamsViewHolder(View itemView, Callback callback, ImageLoader imageLoader) {
            super(itemView);

            this.callback = callback;

            homeTeam = (NewTeamView) Views.find(itemView, 2131427797);
            guestTeam = (NewTeamView) Views.find(itemView, 2131427798);
            // Both team views share the adapter's ImageLoader.
            homeTeam.setImageLoader(imageLoader);
            guestTeam.setImageLoader(imageLoader);

            // This holder listens to both team views and tells them apart in onClick.
            homeTeam.setOnClickListener(this);
            guestTeam.setOnClickListener(this);
        }

        void bind(TeamsItem item) {
            this.item = item;
            // Both teams get the same display flags, so the two views differ only in their team
            // data.
            homeTeam.scatter(item.homeTeam, true, false, false);
            guestTeam.scatter(item.guestTeam, true, false, false);
        }

        @Override
        public void onClick(View v) {
            // Compares by reference: a tap on the home view reports the home team's tag id, and a
            // tap on any other view reports the guest team's.
            callback.onTeamClick((v == homeTeam ? item.homeTeam : item.guestTeam).getTagId());
        }
    }
}
