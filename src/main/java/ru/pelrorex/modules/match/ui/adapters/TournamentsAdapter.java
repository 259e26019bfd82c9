/*
 * Shows a flat list of Tournament rows in a RecyclerView, each inflated from one shared layout and
 * bound with a flag, a name and a favourite star. The list passed to the constructor is read
 * directly on every bind, and a null list is reported as zero rows. Row clicks go to the Listener
 * given through setListener, which has to be set before any row can be tapped.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.entities.Tournament;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class TournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Tournament> items;
    private Listener listener;

    public TournamentsAdapter(List<Tournament> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.adapter_favorite_item_to_add, viewGroup, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        final Tournament item = items.get(position);

        // showHide runs first, and the branch below then sets the flag image's visibility
        // explicitly, overriding whatever showHide left for it.
        ViewUtils.showHide(holder.image, holder.circleImage);
        if (CollectionUtils.isEmpty(item.getFlags())) {
            // INVISIBLE rather than GONE keeps the flag's space in the layout when the tournament
            // has no flags.
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Only the first flag is used; its id is mapped to a Country, whose flagResId supplies
            // the drawable.
            final Country country = Countries.get(item.getFlags()[0].getFlagId());
            holder.image.setImageResource(country.flagResId);
        }
        holder.name.setText(item.getName());
        holder.star.setSelected(item.isFavorite());

        // The lambda captures item and the bind-time position, while listener is read at click
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item, position));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onItemClick(Tournament tournament, int position);
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        /**
         * Kept as a plain View because only its selected state is used.
         */
        protected View star;

        /**
         * Views are looked up once per holder and reused on every later bind.
         */
        public ItemHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            star = v.findViewById(R.id.star);
        }
    }
}
