/*
 * Shows MVP player rows in a RecyclerView, built on TableAdapter's list of header items followed
 * by body items. Each item's view type is itself a layout resource id. onCreateViewHolder inflates
 * that layout and then picks a holder: a basic player row, a full row that adds a rating, or a
 * spacer holder for any other layout. Binding only touches the two player row types. Clicks on a
 * player row pass the bound player's id to the Callback.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.SpaceViewHolder;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer;
import ru.pelrorex.modules.match.legacy.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.legacy.ui.items.match.MvpPlayerItem;
import ru.pelrorex.modules.match.legacy.ui.view.match.MvpRatingView;

import static ru.pelrorex.modules.core.ui.util.ImageLoaderKt.loadSmallPlayerLogo;
import static ru.pelrorex.modules.utils.ResourcesUtils.dpToPx;
import static ru.pelrorex.modules.utils.ui.Views.find;

public class MvpAdapter extends TableAdapter {

    /**
     * Height of spacer rows in dp; onCreateViewHolder converts it to pixels for the parent's
     * context.
     */
    private static final int SPACE_HEIGHT_DP = 4;

    private final Callback callback;
    private final ImageLoader loader;

    public MvpAdapter(Callback callback, ImageLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
        Context context = parent.getContext();
        // The view type is a layout id (@LayoutRes), so the layout is inflated before the holder
        // type is chosen; attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        if (viewType == MvpPlayerItem.VIEW_TYPE) {
            return new ViewHolder(view, callback);
        } else if (viewType == MvpPlayerItem.VIEW_TYPE_FULL) {
            return new FullViewHolder(view, callback);
        } else {
            // Any layout other than the two player layouts gets a spacer holder.
            return new SpaceViewHolder(view, dpToPx(context, SPACE_HEIGHT_DP));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // Both types are cast to ViewHolder because FullViewHolder extends it, and the overridden
        // bind runs for full rows; the item at these positions must be an MvpPlayerItem or the
        // cast fails.
        if (viewType == MvpPlayerItem.VIEW_TYPE || viewType == MvpPlayerItem.VIEW_TYPE_FULL) {
            ((ViewHolder) holder).bind((MvpPlayerItem) getItem(position), loader);
        }
    }

    /**
     * Holds the views of one player row; column0 shows goals and column1 shows assists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final Callback callback;

        protected TextView numberView;
        protected ImageView logoView;
        protected TextView nameView, ampluaView;
        protected TextView teamView;
        protected TextView goalsView, assistsView;

        /**
         * -1 means nothing is bound yet; onClick ignores clicks until bind stores a non-negative
         * id.
         */
        private long playerId = -1;

        public ViewHolder(View view, Callback callback) {
            super(view);
            this.callback = callback;
            numberView = find(view, R.id.player_number);
            logoView = find(view, R.id.player_logo);
            nameView = find(view, R.id.player_name);
            ampluaView = find(view, R.id.player_amplua);
            teamView = find(view, R.id.player_team);
            goalsView = find(view, R.id.column0);
            assistsView = find(view, R.id.column1);
            view.setOnClickListener(this);
        }

        public void bind(MvpPlayerItem item, ImageLoader loader) {
            MvpPlayer player = item.getPlayer();
            // The click listener is set once in the constructor, so storing the id here makes a
            // recycled row report the player it currently shows.
            playerId = player.getId();
            numberView.setText(item.getNumber());
            loadSmallPlayerLogo(loader, player.getPhoto(), logoView);
            nameView.setText(player.getName());
            // getNameResId gives a string resource id, which setText(int) resolves to text.
            ampluaView.setText(item.getAmplua().getNameResId());
            teamView.setText(player.getTeamName());
            goalsView.setText(item.getGoals());
            assistsView.setText(item.getAssists());
        }

        @Override
        public void onClick(View view) {
            // Negative ids, including the unbound -1, never reach the callback.
            if (playerId >= 0) {
                callback.onPlayerClick(playerId);
            }
        }
    }

    static class FullViewHolder extends ViewHolder {

        private MvpRatingView ratingView;

        public FullViewHolder(View view, Callback callback) {
            super(view, callback);
            ratingView = find(view, R.id.player_rating);
        }

        @Override
        public void bind(MvpPlayerItem item, ImageLoader loader) {
            super.bind(item, loader);
            // Puts the item's icon at the end (right) slot of the name; a resource id of 0 leaves
            // that slot empty.
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getNameIconResId(), 0);
            ratingView.setRating(item.getRating(), item.isUserChoice());
        }
    }

    /**
     * Receives the player id from a click on any player row.
     */
    public interface Callback {

        void onPlayerClick(long playerId);
    }
}
