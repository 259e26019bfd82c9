/*
 * Shows search results that the user can add to favorites, optionally preceded by one "popular"
 * header row whose text depends on the adapter's type code. When the header is on, adapter
 * positions run one ahead of the items list: getItemCount adds one, onBindViewHolder subtracts one
 * before indexing, and updateItem adds one before notifying. Row taps go to a Listener, which has
 * to be set before a row is tapped. The items and the header flag can be saved to and restored
 * from a Bundle.
 */
package ru.pelrorex.modules.match.ui.adapters.favorites;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class FavoriteItemsResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    private List<SearchTagResult> items;
    private boolean showPopularHeader;
    private Listener listener;

    /**
     * Type code fixed at construction; 2 gives team logos and the teams header, 4 the players
     * header, and any other value loads player logos and leaves the header text unset.
     */
    private final int type;

    public FavoriteItemsResultsAdapter(int type, ImageLoader imageLoader) {
        this.type = type;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        // Null items give zero rows even with the header on; otherwise, for example, 5 items with
        // the header give 6 rows.
        return items != null ? (showPopularHeader ? items.size() + 1 : items.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 an item; with the header off, position 0 is an ordinary
        // item.
        return showPopularHeader && isPopularHeader(position) ? 0 : 1;
    }

    /**
     * Protected so a subclass can override it, but the count and the position shift elsewhere
     * still assume exactly one leading header.
     */
    protected boolean isPopularHeader(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only produces 0 or 1, so one of the two cases always replaces this null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favorites_section, viewGroup, false);
                holder = new PopularHeaderHolder(v);
                break;
            }
            case 1: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_favorite_item_to_add, viewGroup, false);
                holder = new ItemHolder(v);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Converts the adapter position to an item index: with the header on, adapter position 3
        // binds items.get(2); the header itself becomes -1, which bindPopularHeader never reads.
        if (showPopularHeader) {
            position--;
        }
        switch (viewHolder.getItemViewType()) {
            case 0: {
                bindPopularHeader((PopularHeaderHolder) viewHolder);
                break;
            }
            case 1: {
                bindItem((ItemHolder) viewHolder, position);
                break;
            }
        }
    }

    // type 2 is teams, type 4 is players
    private void bindPopularHeader(PopularHeaderHolder holder) {
        switch (type) {
            case 2: {
                holder.text.setText(R.string.popular_teams);
                break;
            }
            case 4: {
                holder.text.setText(R.string.popular_players);
                break;
            }
        }
    }

    private void bindItem(final ItemHolder holder, final int position) {
        final SearchTagResult item = items.get(position);
        ViewUtils.showHide(holder.circleImage, holder.image);
        if (type == 2) {
            imageLoader.loadTeamLogo(item.getImageUrl(), holder.circleImage);
        } else {
            imageLoader.loadSmallPlayerLogo(item.getImageUrl(), holder.circleImage);
        }
        // Prefers the display name and falls back to the tag name when it is null.
        if (item.getName() != null) {
            holder.name.setText(item.getName());
        } else {
            holder.name.setText(item.getTagName());
        }
        // The star's selected state mirrors whether the result is already a favorite.
        holder.star.setSelected(item.isFavorite());
        // The listener receives the item index with the header already subtracted, which is the
        // same index updateItem takes.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item, position));
    }

    public void setItems(List<SearchTagResult> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        // Takes an item index and shifts it past the header, so index 0 refreshes adapter row 1
        // when the header is shown.
        notifyItemChanged(showPopularHeader ? position + 1 : position);
    }

    public void setPopularHeaderShown(boolean show) {
        // No change notification is sent here; the new flag shows when the adapter next refreshes,
        // for example through setItems.
        showPopularHeader = show;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        protected View star;

        public ItemHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView) v.findViewById(R.id.image);
            name = (TextView) v.findViewById(R.id.name);
            star = v.findViewById(R.id.star);
        }
    }

    private class PopularHeaderHolder extends RecyclerView.ViewHolder {

        protected TextView text;

        public PopularHeaderHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.text);
        }
    }

    public interface Listener {

        void onItemClick(SearchTagResult item, int position);
    }

    public void saveInstanceState(Bundle out) {
        // The list is copied into an ArrayList because Bundle stores parcelable lists only as
        // ArrayList; null items are not written at all.
        out.putBoolean("KEY_SHOW_POPULAR_HEADER", showPopularHeader);
        if (items != null) {
            out.putParcelableArrayList("KEY_ITEMS", new ArrayList<>(items));
        }
    }

    public void restoreInstanceState(Bundle state) {
        showPopularHeader = state.getBoolean("KEY_SHOW_POPULAR_HEADER");
        // A missing key gives a null list, which getItemCount treats as empty; no change
        // notification is sent here.
        items = state.getParcelableArrayList("KEY_ITEMS");
    }

}
