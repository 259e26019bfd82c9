/*
 * Shows a flat list of tournaments, each inflated from item_tournament, with a flag, a name and a
 * favorite star. The list passed to the constructor is held by reference. A row tap passes the
 * tournament and its bound position to the Listener set through setListener.
 */
package ru.pelrorex.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class TournamentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Listener listener;
    private List<Tournament> items;

    public TournamentsAdapter(List<Tournament> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tournament, viewGroup, false);

        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        final Tournament item = items.get(position);

        ViewUtils.showHide(holder.image, holder.circleImage);

        // With no flags the image is made INVISIBLE, so it keeps its space in the row. Otherwise
        // only the first flag's id is looked up in Countries.
        if (CollectionUtils.isEmpty(item.getFlags())) {
            holder.image.setVisibility(View.INVISIBLE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            Country country = Countries.get(item.getFlags()[0].getId());
            holder.image.setImageResource(country.flagResId);
        }

        holder.name.setText(item.getName());
        // The star is driven by its selected state instead of a separate image, and it follows
        // isFavorite on every bind.
        holder.star.setSelected(item.isFavorite());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, and the position is the one captured
                // when this row was bound.
                listener.onItemClick(item, position);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static interface Listener {
        void onItemClick(Tournament item, int pos);
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        protected View star;

        public ItemHolder(View v){
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            star = v.findViewById(R.id.star);
        }
    }
}
