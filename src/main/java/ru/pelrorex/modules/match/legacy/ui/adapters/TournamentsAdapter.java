/*
 * Shows a flat list of tournaments in a RecyclerView, one row per tournament, each inflated from
 * the shared favorite-item layout. The list given to the constructor is kept by reference, not
 * copied, and a null list yields zero rows. Each bind fills the flag, name and favorite star, then
 * attaches a click handler that passes the tournament and its row index to the Listener set
 * through setListener.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class TournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; edits the caller makes to this list reach the screen only after a
     * RecyclerView notify call.
     */
    private List<Tournament> items;

    private class ItemHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        protected ImageView circleImage;
        protected TextView name;
        protected View star;

        public ItemHolder(View view) {
            super(view);

            circleImage = (ImageView) view.findViewById(R.id.circle_image);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
            star = view.findViewById(R.id.star);
        }
    }

    public TournamentsAdapter(List<Tournament> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;

        final Tournament tournament = items.get(position);
        ViewUtils.showHide(itemHolder.image, itemHolder.circleImage);
        // With no flags the image is INVISIBLE rather than gone, so its space stays and the name
        // keeps its place. Otherwise only the first flag's id picks the country whose flag
        // resource is shown.
        if (CollectionUtils.emptyOrNull(tournament.getFlags())) {
            itemHolder.image.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.image.setVisibility(View.VISIBLE);

            final Country country = Countries.get(tournament.getFlags()[0].getId());
            itemHolder.image.setImageResource(country.flagResId);
        }
        itemHolder.name.setText(tournament.getName());
        // A favorite is marked by the star's selected state, not by its visibility.
        itemHolder.star.setSelected(tournament.isFavorite());
        // The listener field is read when the row is tapped, not when it is bound, so setListener
        // may come after binding. The position reported is the one passed to this bind.
        itemHolder.itemView.setOnClickListener(v -> listener.onItemClick(tournament, position));
    }

    private Listener listener;

    public interface Listener {

        void onItemClick(Tournament tournament, int position);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
