/*
 * Lists team or player search results in a RecyclerView, with an optional "popular" header row at
 * the top. The constructor's type picks teams (1) or players (2), which sets both the header text
 * and the logo loader used for each row. While the header is shown, each adapter position is one
 * past its data index, and getItemCount, onBindViewHolder and updateItem all apply that shift of
 * one. Items arrive through setItems. saveInstanceState and restoreInstanceState carry both the
 * header flag and the items through a Bundle.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class FavoriteItemsResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    /**
     * 1 means teams and 2 players; any other value gets no header text and uses the player logo
     * loader.
     */
    private final int type;
    /**
     * When true, position 0 is the header and every data row moves down by one.
     */
    private boolean showPopularHeader;

    private List<SearchTagResult> items;

    public FavoriteItemsResultsAdapter(int type, ImageLoader imageLoader) {
        this.type = type;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            int size = items.size();
            // Example: 5 items with the header shown give 6 rows, the header at 0 and the items at
            // 1 to 5.
            return showPopularHeader ? size + 1 : size;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a data row; onCreateViewHolder switches on the same two
        // values.
        if (showPopularHeader && isPopularHeader(position))  {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View popularHeaderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_favorites_section, parent, false);
                return new PopularHeaderHolder(popularHeaderView);
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_favorite_item_to_add, parent, false);
                return new ItemHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The shift runs before the switch, so the header binds with position -1, which
        // bindPopularHeader never reads. A data row at adapter position 3 binds item 2.
        if (showPopularHeader) {
            position--;
        }
        switch (holder.getItemViewType()) {
            case 0:
                bindPopularHeader((PopularHeaderHolder) holder);
                break;
            case 1:
                bindItem((ItemHolder) holder, position);
                break;
        }
    }

    private void bindPopularHeader(PopularHeaderHolder holder) {
        switch (type) {
            case 1:
                holder.text.setText(R.string.popular_teams);
                break;
            case 2:
                holder.text.setText(R.string.popular_players);
                break;
        }
    }

    private void bindItem(ItemHolder holder, int position) {
        final SearchTagResult item = items.get(position);

        // The arguments are in the reverse order of the tournament adapters, circleImage first,
        // and the logo is loaded into circleImage.
        ViewUtils.showHide(holder.circleImage, holder.image);
        if (type == 1) {
            ImageLoaderKt.loadTeamLogo(imageLoader, item.getImageUrl(), holder.circleImage);
        } else {
            ImageLoaderKt.loadSmallPlayerLogo(imageLoader, item.getImageUrl(), holder.circleImage);
        }
        // The row falls back to the tag name when the result has no display name.
        if (item.getName() != null) {
            holder.name.setText(item.getName());
        } else {
            holder.name.setText(item.getTagName());
        }
        holder.star.setSelected(item.isFavorite());
        // The position passed here is the data index after the header shift, so it indexes items
        // directly; passing it back to updateItem redraws this row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item, position));
    }

    public void setItems(List<SearchTagResult> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        // Turns a data index back into an adapter position: with the header shown, index 2 redraws
        // row 3.
        notifyItemChanged(showPopularHeader ? position + 1 : position);
    }

    public void setPopularHeaderShown(final boolean showPopularHeader) {
        // Only stores the flag and makes no notify call, so the row count changes when the list is
        // next refreshed.
        this.showPopularHeader = showPopularHeader;
    }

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

    private class PopularHeaderHolder extends RecyclerView.ViewHolder {
        protected TextView text;

        public PopularHeaderHolder(final View view) {
            super(view);
            this.text = (TextView) view.findViewById(R.id.text);
        }
    }

    public interface Listener {

        void onItemClick(SearchTagResult item, int position);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private Listener listener;

    public void saveInstanceState(Bundle outState) {
        // Items are copied into a new ArrayList because putParcelableArrayList takes an ArrayList;
        // nothing is stored under KEY_ITEMS when items is null.
        outState.putBoolean(KEY_SHOW_POPULAR_HEADER, showPopularHeader);
        if (items != null) {
            outState.putParcelableArrayList(KEY_ITEMS, new ArrayList<>(items));
        }
    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        // Neither value is followed by a notify call. If no items were saved,
        // getParcelableArrayList returns null and getItemCount then reports zero.
        showPopularHeader = savedInstanceState.getBoolean(KEY_SHOW_POPULAR_HEADER);
        items = savedInstanceState.getParcelableArrayList(KEY_ITEMS);
    }

    /**
     * Because this is protected, a subclass may change which position counts as the header.
     * getItemViewType asks only while the header flag is set.
     */
    protected boolean isPopularHeader(final int position) {
        return position == 0;
    }
    
    private static final String KEY_SHOW_POPULAR_HEADER = "KEY_SHOW_POPULAR_HEADER";
    private static final String KEY_ITEMS = "KEY_ITEMS";

}
