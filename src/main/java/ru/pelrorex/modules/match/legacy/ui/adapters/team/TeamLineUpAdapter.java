/*
 * Lists a team's line-up in a RecyclerView that mixes three kinds of rows: players, a trainer and
 * section headings. Each item's view type is also the layout resource inflated in
 * onCreateViewHolder. The same value picks the holder class there and the cast in
 * onBindViewHolder, so the three branches in both methods must stay in step. One Callback is
 * shared by the player and trainer holders for loading logos.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.util.HolderExtensions;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.holders.tournament.LegacyPlayerViewHolder;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamLineUpSectionItem;
import ru.pelrorex.modules.match.legacy.ui.items.team.TeamLineUpTrainerItem;
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamLineUpAdapter extends BaseItemAdapter<Item> {

    /**
     * Views are looked up once in the constructor. bind fills in the name, asks the callback to
     * load the logo into the image view, and lays out the flags from the item's flag ids.
     */
    private static class TrainerViewHolder extends RecyclerView.ViewHolder {

        private final Callback callback;

        private ViewGroup flagGroup;


        private TextView nameText;

        private ImageView logoImage;

        public TrainerViewHolder(View itemView, Callback callback) {
            super(itemView);
            this.callback = callback;

            nameText = (TextView) Views.find(itemView, R.id.trainer_name);
            logoImage = (ImageView) Views.find(itemView, R.id.trainer_logo);
            flagGroup = (ViewGroup) Views.find(itemView, R.id.trainer_flags);
        }

        public void bind(TeamLineUpTrainerItem item) {
            nameText.setText(item.getName());
            callback.loadPlayerLogo(item.getLogoUrl(), logoImage);
            HolderExtensions.bindFlags(flagGroup, item.getFlagIds());
        }
    }

    /**
     * Holds only the heading text, which bind takes from the item's name field.
     */
    private static class SectionViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) Views.find(itemView, R.id.section_name);
        }

        public void bind(TeamLineUpSectionItem item) {
            nameText.setText(item.name);
        }
    }

    /**
     * Adds nothing to the player holder's callback, so one object can serve both player and
     * trainer rows; the trainer holder calls loadPlayerLogo on it.
     */
    public interface Callback extends LegacyPlayerViewHolder.Callback {
    }

    private final LayoutInflater inflater;

    private final Callback callback;

    public TeamLineUpAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;
        // Declares item ids unstable, so RecyclerView does not match rows across updates by id.
        setHasStableIds(false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is a layout resource id and is inflated as is, so an unknown type fails
        // only after inflation, with an IllegalStateException.
        View itemView = inflater.inflate(viewType, parent, false);
        if (viewType == TeamLineUpPlayerItem.VIEW_TYPE) {
            LegacyPlayerViewHolder holder = new LegacyPlayerViewHolder(itemView, callback);
            // Only player rows get the adapter's item click listener; trainer and section rows are
            // not wired to it.
            setOnItemClickListenerInViewHolder(holder);
            return holder;
        } else if (viewType == TeamLineUpTrainerItem.VIEW_TYPE) {
            return new TrainerViewHolder(itemView, callback);
        } else if (viewType == TeamLineUpSectionItem.VIEW_TYPE) {
            return new SectionViewHolder(itemView);
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        // The type is read again from the item at this position and must match the type the holder
        // was created for; an item of any other type is left unbound.
        int viewType = item.getViewType();
        if (viewType == TeamLineUpPlayerItem.VIEW_TYPE) {
            ((LegacyPlayerViewHolder) holder).bindData((TeamLineUpPlayerItem) item);
        } else if (viewType == TeamLineUpTrainerItem.VIEW_TYPE) {
            ((TrainerViewHolder) holder).bind((TeamLineUpTrainerItem) item);
        } else if (viewType == TeamLineUpSectionItem.VIEW_TYPE) {
            ((SectionViewHolder) holder).bind((TeamLineUpSectionItem) item);
        }
    }
}
