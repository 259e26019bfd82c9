/*
 * Shows a team's line-up as a table with three kinds of row: section titles, a trainer row and
 * player rows. Each item's view type is a layout resource id, so onCreateViewHolder inflates it
 * directly and picks the matching holder. onBindViewHolder then casts the holder and the item by
 * the same id. The single Callback is shared by the trainer and player holders for loading logos,
 * and player holders also hand it to PlayerViewHolderBase through getCallback.
 */
package ru.pelrorex.ui.adapter.team;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.extensions.HolderExtensions;
import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.team.TeamLineUpPlayerItem;
import ru.pelrorex.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.ui.items.team.TeamLineUpTrainerItem;
import ru.pelrorex.ui.util.Views;

public class TeamLineUpAdapter extends TableAdapter {

    private final LayoutInflater inflater;
    private final Callback callback;

    public TeamLineUpAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;

        // Stable ids are off, so RecyclerView does not use item ids to match rows across data
        // changes.
        setHasStableIds(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated as a layout id, so item view types and the case labels below
        // must agree. An unknown type is inflated first and then throws IllegalStateException.
        View view = inflater.inflate(viewType, parent, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2130903290:
                holder = new PlayerViewHolder(view, callback);
                break;
            case 2130903292:
                holder = new TrainerViewHolder(view, callback);
                break;
            case 2130903291:
                holder = new SectionViewHolder(view);
                break;
            default:
                throw new IllegalStateException();
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);

        int type = item.getViewType();
        // Uses the same ids as onCreateViewHolder. A type with no case here would leave the holder
        // unbound, but creating a holder for such a type already throws.
        switch (type) {
            case 2130903291:
                ((SectionViewHolder) holder).bind((TeamLineUpSectionItem) item);
                break;
            case 2130903292:
                ((TrainerViewHolder) holder).bind((TeamLineUpTrainerItem) item);
                break;
            case 2130903290:
                ((PlayerViewHolder) holder).bind((TeamLineUpPlayerItem) item);
                break;
        }
    }

    /**
     * Lets the host implement one interface that covers both logo loading and the player base
     * callbacks.
     */
    public interface Callback extends PlayerViewHolder.Callback {
    }

    /**
     * Holds only the section title text, looked up once when the holder is created.
     */
    private static class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            nameText = Views.find(itemView, 2131427789);
        }

        public void bind(TeamLineUpSectionItem item) {
            nameText.setText(item.name);
        }
    }

    private static class TrainerViewHolder extends RecyclerView.ViewHolder {

        private final Callback callback;

        private TextView nameText;
        private ImageView logoImage;
        private ViewGroup flagGroup;

        public TrainerViewHolder(View itemView, Callback callback) {
            super(itemView);
            this.callback = callback;

            nameText = Views.find(itemView, 2131427792);
            logoImage = Views.find(itemView, 2131427790);
            flagGroup = Views.find(itemView, 2131427791);
        }

        /**
         * The trainer logo goes through the same loadPlayerLogo as the players. The flag group is
         * filled from the item's flag ids.
         */
        public void bind(TeamLineUpTrainerItem item) {
            nameText.setText(item.getName());
            callback.loadPlayerLogo(item.getLogoUrl(), logoImage);

            HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
        }
    }

    private static class PlayerViewHolder extends PlayerViewHolderBase {

        /**
         * Adds logo loading on top of the base callback. TrainerViewHolder relies on it too,
         * through the adapter's Callback.
         */
        public interface Callback extends PlayerViewHolderBase.Callback {
            void loadPlayerLogo(String logoUrl, ImageView logoImage);
        }

        private final Callback callback;
        private ImageView logoImage;
        private TextView[] columns;

        public PlayerViewHolder(View itemView, Callback callback) {
            super(itemView);
            this.callback = callback;

            logoImage = Views.find(itemView, 2131427672);

            // Column views are found once per holder and reused on every bind to show the player's
            // values.
            columns = findColumns(itemView);
        }

        @Override
        protected PlayerViewHolderBase.Callback getCallback() {
            return callback;
        }

        public void bind(TeamLineUpPlayerItem player) {
            // The base bind runs first, then the logo and the per-column values.
            super.bind(player);

            callback.loadPlayerLogo(player.getLogoUrl(), logoImage);

            bind(columns, player.getValues());
        }
    }
}
