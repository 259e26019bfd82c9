/*
 * A RecyclerView adapter that shows search-tag results as rows with an image, a name and a
 * favorite star, optionally preceded by one "popular" header row at adapter position 0. When the
 * header is on, each adapter position is one greater than the index into the items list.
 * getItemCount, onBindViewHolder and updateItem each apply that offset. The constructor's type
 * picks both the header text and which image loader call draws each row. Clicks report the list
 * index to the Listener, and the header flag and items can be saved to and restored from a Bundle.
 */
package ru.pelrorex.ui.adapter.favorites;

import android.os.Bundle;
import android.os.Parcelable;
import ru.pelrorex.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.SearchTagResult;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.util.ViewUtils;

public class FavoriteItemsResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    /**
     * Null until setItems or restoreInstanceState supplies a list; until then the adapter reports
     * zero rows.
     */
    private List<SearchTagResult> items;
    /**
     * Selects the header string and the image loader; the code treats 2 as teams and 4 as players.
     */
    private final int type;
    private boolean showPopularHeader;
    private Listener listener;

    public FavoriteItemsResultsAdapter(int type, ImageLoader imageLoader) {
        this.type = type;
        this.imageLoader = imageLoader;
    }

    public interface Listener {
        void onItemClick(SearchTagResult item, int position);
    }

    @Override
    public int getItemCount() {
        if(items != null) {
            // The header adds one row in front of the items, e.g. 5 items with the header shown
            // gives 6 rows.
            return showPopularHeader ? items.size() + 1 : items.size();
        } else {
            return 0;
        }
    }

    // 0 - popular header, 1 - item
    @Override
    public int getItemViewType(int position) {
        // View type 0 is returned only when the header is enabled and the position is the
        // header's; every other row is type 1.
        return showPopularHeader && isPopularHeader(position) ? 0 : 1;
    }

    protected boolean isPopularHeader(int position) {
        return position == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 0:
                View header = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_section_header, viewGroup, false);
                return new PopularHeaderHolder(header);
            case 1:
                View item = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_favorite_item_overlay, viewGroup, false);
                return new ItemHolder(item);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Converts the adapter position to a list index, e.g. adapter row 3 binds items.get(2);
        // the header row becomes -1, but the header binding never reads the position.
        if (showPopularHeader) {
            position--;
        }
        switch (viewHolder.getItemViewType()) {
            case 0:
                bindPopularHeader((PopularHeaderHolder)viewHolder);

                break;
            case 1:
                bindItem((ItemHolder) viewHolder, position);
                break;
        }
    }

    private void bindPopularHeader(PopularHeaderHolder viewHolder) {
        // Type values other than 2 and 4 set no header text.
        switch (type) {
            case 2: // teams
                viewHolder.text.setText(R.string.section_popular_favorite_teams);
                break;
            case 4: // players
                viewHolder.text.setText(R.string.section_popular_favorite_players);
                break;
        }
    }

    private void bindItem(ItemHolder viewHolder, final int position) {
        final SearchTagResult item = items.get(position);
        ViewUtils.showHide(viewHolder.circleImage, viewHolder.image);
        // Only type 2 uses the team logo loader; any other type loads a small player logo.
        if (type == 2) {
            imageLoader.loadTeamLogo(item.getImageUrl(), viewHolder.circleImage);
        } else {
            imageLoader.loadSmallPlayerLogo(item.getImageUrl(), viewHolder.circleImage);
        }
        // Falls back to the tag name when the result has no display name.
        if(item.getName() != null) {
            viewHolder.name.setText(item.getName());
        } else {
            viewHolder.name.setText(item.getTagName());
        }

        viewHolder.star.setSelected(item.isFavorite());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the list index captured at bind time, not the adapter position, so with
                // the header shown adapter row 1 reports 0.
                listener.onItemClick(item, position);
            }
        });
    }

    public void setItems(List<SearchTagResult> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Takes a list index and adds the header offset back before notifying, mirroring the shift in
     * onBindViewHolder.
     */
    public void updateItem(int position) {
        notifyItemChanged(showPopularHeader ? position + 1 : position);
    }

    /**
     * Only stores the flag without notifying the RecyclerView, so row counts change on the next
     * data notification such as setItems.
     */
    public void setPopularHeaderShown(boolean shown) {
        showPopularHeader = shown;
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        protected ImageView circleImage;
        protected ImageView image;
        protected TextView name;
        protected View star;

        public ItemHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circle_image);
            image = (ImageView)v.findViewById(R.id.image);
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

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void saveInstanceState(Bundle out) {
        out.putBoolean("KEY_SHOW_POPULAR_HEADER", showPopularHeader);
        // Copies the items into an ArrayList of Parcelable so the Bundle can hold them, which
        // needs SearchTagResult to be Parcelable.
        out.putParcelableArrayList("KEY_ITEMS", new ArrayList<Parcelable>(items));
    }

    public void restoreInstanceState(Bundle state) {
        showPopularHeader = state.getBoolean("KEY_SHOW_POPULAR_HEADER");
        // Restores the fields without notifying the RecyclerView of the new data.
        items = state.getParcelableArrayList("KEY_ITEMS");
    }
}
