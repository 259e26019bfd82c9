/*
 * Shows MVP candidate rows in a RecyclerView, using the layout resource id itself as the view
 * type, so one value both picks the holder class and is the layout that gets inflated. Common rows
 * get a ViewHolder, full rows get a FullViewHolder that adds a name icon and a rating view, and
 * any other type becomes a spacer. Binding reads the MvpPlayerItem at the position and stores the
 * player id in the holder, so a tap on the row reports that id through Callback.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.holders.SpaceViewHolder;
import ru.pelrorex.ui.items.match.MvpPlayerItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.match.MvpRatingView;
import ru.pelrorex.util.ResourcesUtils;

public class MvpAdapter extends TableAdapter {

    private final Callback callback;
    private final ImageLoader loader;

    public MvpAdapter(Callback callback, ImageLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(type, parent, false);

        if (type == R.layout.item_mvp_player_common)
            return new ViewHolder(view, callback);

        if (type == R.layout.item_mvp_player_full)
            return new FullViewHolder(view, callback);

        return new SpaceViewHolder(view, ResourcesUtils.dpToPx(context, 4));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();

        // Both player types are cast to ViewHolder, which works because FullViewHolder extends it
        // and overrides bind. Spacer rows are skipped, so their items are never cast to
        // MvpPlayerItem.
        if (type == R.layout.item_mvp_player_common || type == R.layout.item_mvp_player_full)
            ((ViewHolder) holder).bind((MvpPlayerItem) getItem(position), loader);
    }

    static class FullViewHolder extends ViewHolder {

        private MvpRatingView ratingView;

        public FullViewHolder(View view, Callback callback) {
            super(view, callback);
            ratingView = Views.find(view, R.id.rating);
        }

        @Override
        public void bind(MvpPlayerItem mvpItem, ImageLoader loader) {
            // The base fields are filled first. The zeros clear the left, top and bottom drawables
            // and put the name icon on the right side of the name.
            super.bind(mvpItem, loader);
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, mvpItem.getNameIconResId(), 0);
            ratingView.setRating(mvpItem.getRating(), mvpItem.isUserChoice());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView numberView;
        protected ImageView logoView;
        protected TextView nameView;
        protected TextView ampluaView;
        protected TextView teamView;
        protected TextView goalsView;
        protected TextView assistsView;

        private final Callback callback;
        /**
         * Stays -1 until the first bind, so onClick ignores a tap on a row that was never bound.
         */
        private long playerId = -1;

        public ViewHolder(View view, Callback callback) {
            super(view);
            this.callback = callback;
            this.numberView = Views.find(view, R.id.number);
            this.logoView = Views.find(view, R.id.photo);
            this.nameView = Views.find(view, R.id.name);
            this.ampluaView = Views.find(view, R.id.amplua);
            this.teamView = Views.find(view, R.id.team);
            this.goalsView = Views.find(view, R.id.goals);
            this.assistsView = Views.find(view, R.id.assists);
            // Each holder gets one listener, set once. It reads playerId at click time, so after
            // recycling a tap reports the player bound most recently.
            view.setOnClickListener(this);
        }

        public void bind(MvpPlayerItem mvpItem, ImageLoader loader) {
            MvpPlayer player = mvpItem.getPlayer();
            playerId = player.getId();

            numberView.setText(mvpItem.getNumber());
            loader.loadSmallPlayerLogo(player.getPhoto(), logoView);
            nameView.setText(player.getName());
            ampluaView.setText(mvpItem.getAmplua().getNameResId());
            teamView.setText(player.getTeamName());
            goalsView.setText(mvpItem.getGoals());
            assistsView.setText(mvpItem.getAssists());
        }

        @Override
        public void onClick(View v) {
            if (playerId >= 0) {
                callback.onPlayerClick(playerId);
            }
        }
    }

    public interface Callback {
        void onPlayerClick(long playerId);
    }
}
