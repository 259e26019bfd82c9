/*
 * Turns a flat list of favorites into sectioned RecyclerView rows. Type 1, 4 and 2 favorites each
 * get a title row, in that order, and a footer row follows whenever any rows exist. In edit mode,
 * clicking a row toggles a per-position flag in a PersistentSparseBooleanArray and keeps a running
 * selected count. saveState/restoreState keep the built row list in memory.
 * saveInstanceState/restoreInstanceState write favorites and selection to a Bundle and rebuild the
 * rows from it. prepareEditMode creates the selection array, which binding reads in edit mode.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.favorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.entities.Countries;
import ru.pelrorex.modules.core.entities.Country;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.util.ImageLoaderKt;
import ru.pelrorex.modules.core.util.FlagHelper;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.FavoriteImageView;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.PersistentSparseBooleanArray;

public class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source data; items is derived from it by makeListItems, which only update and
     * restoreInstanceState call.
     */
    private List<Favorite> favorites = new ArrayList<>();
    /**
     * Compared with the hockey category id to choose the footer layout.
     */
    private long categoryId;

    /**
     * Null until first built; getItemCount and getItemViewType treat null as an empty list.
     */
    private List<ListItem> items;

    private final FlagHelper flagHelper;
    private final ImageLoader imageLoader;

    private boolean editMode;
    private Callback callback;
    private Listener listener;
    private EditModeListener editModeListener;

    /**
     * Keyed by adapter position, not by favorite; created by prepareEditMode or read back from a
     * Bundle.
     */
    private PersistentSparseBooleanArray selectedItems;
    /**
     * Changed only by toggleItemSelected (plus or minus one), reset by prepareEditMode and
     * restored from a Bundle.
     */
    private int selectedItemCount;

    private State state;

    private static final String KEY_FAVORITE_ITEMS = "KEY_FAVORITE_ITEMS";

    private static final String KEY_EDIT_MODE = "KEY_EDIT_MODE";
    private static final String KEY_SELECTED_ITEMS = "KEY_SELECTED_ITEMS";
    private static final String KEY_SELECTED_ITEM_COUNT = "KEY_SELECTED_ITEM_COUNT";

    public FavoritesListAdapter(long categoryId, Callback callback, ImageLoader imageLoader, FlagHelper flagHelper) {
        this.categoryId = categoryId;
        this.imageLoader = imageLoader;
        this.flagHelper = flagHelper;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ListItem.Type ordinal, and onCreateViewHolder maps it back through
        // values(), so both ends use the same enum order.
        return items == null ? 0 : items.get(position).type.ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItem.Type type = ListItem.Type.values()[viewType];
        Context context = parent.getContext();
        if (type == ListItem.Type.SECTION) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_favorites_section, parent, false);
            return new SectionHolder(view);
        } else if (type == ListItem.Type.ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_favorites_item, parent, false);
            return new ItemHolder(view);
        } else if (type == ListItem.Type.FOOTER) {
            View view;
            // The hockey category uses a plain spacer layout as its footer; other categories use
            // the favorites footer layout.
            if (categoryId == Categories.HOCKEY.id) {
                view = LayoutInflater.from(context).inflate(R.layout.item_space, parent, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.adapter_favorites_footer, parent, false);
            }
            // Footer rows are never bound, so an anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {};
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SECTION and ITEM rows are bound; FOOTER rows keep their inflated layout.
        ListItem.Type type = ListItem.Type.values()[holder.getItemViewType()];
        ListItem item = items.get(position);

        if (type == ListItem.Type.SECTION) {
            bindSection(item, (SectionHolder) holder);
        } else if (type == ListItem.Type.ITEM) {
            bindItem(item, (ItemHolder) holder, position);
        }
    }

    private void bindSection(ListItem item, SectionHolder holder) {
        holder.text.setText(item.nameResId);
    }

    private void bindItem(ListItem item, ItemHolder holder, final int position) {
        Favorite favorite = item.favorite;

        // Flags (type 4) are centered without scaling; other images are fit to the view.
        if (favorite.getType() == 4) {
            holder.circleImage.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            holder.circleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        if (favorite.getType() == 2) {
            ImageLoaderKt.loadSmallPlayerLogo(imageLoader, favorite.getImageUrl(), holder.circleImage);
        } else if (favorite.getType() == 1) {
            if (favorite.getImageUrl() == null) {
                favorite.getTagId();
            }

            ImageLoaderKt.loadTeamLogo(imageLoader, favorite.getImageUrl(), holder.circleImage);
        } else if (favorite.getType() == 4) {
            int[] flagIds = favorite.getFlagIds();
            // Only the first flag id is shown; with none, no image is set here.
            if (flagIds.length > 0) {
                Country country = Countries.get(flagIds[0]);
                holder.circleImage.setImageResource(country.flagResId);
            }
        }

        holder.circleImage.setEditMode(editMode);
        if (editMode) {
            // In edit mode selectedItems must already exist, via prepareEditMode or a restored
            // Bundle.
            boolean selected = selectedItems.get(position);
            holder.circleImage.setSelected(selected);

            holder.checkCircle.setVisibility(View.VISIBLE);
            holder.checkCircle.setSelected(selected);

            holder.itemView.setBackgroundResource(R.drawable.bg_favorite_item_edit_mode);
            holder.itemView.setSelected(selected);
        } else {
            holder.checkCircle.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.item_list_selector);
        }

        // The drag handle is hidden on every bind.
        holder.drag.setVisibility(View.GONE);
        holder.name.setText(favorite.getName());

        // The lambda captures the position this row was bound at; outside edit mode a click does
        // nothing. Toggling changes only the selection data, and the row's look follows on its
        // next bind.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                toggleItemSelected(position);
            }
        });
    }

    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
        // Rebuilds every row and refreshes the whole list.
        update();
    }

    public boolean isEmpty() {
        // Checks the source favorites, not the built rows.
        return favorites == null || favorites.isEmpty();
    }

    public void update() {
        makeListItems();
        notifyDataSetChanged();
    }

    private void makeListItems() {
        // Section order is fixed: type 1 under R.string.teams, then 4 under R.string.tournaments,
        // then 2 under R.string.players; favorites of any other type get no row.
        items = new ArrayList<>();

        addItemsOfType(1, R.string.teams);
        addItemsOfType(4, R.string.tournaments);
        addItemsOfType(2, R.string.players);

        // A footer is added only if some row exists, so no matching favorites gives an empty list.
        if (items.size() > 0) {
            items.add(new ListItem(ListItem.Type.FOOTER, null, null));
        }
    }

    /**
     * Scans all favorites once per type and adds the title just before the first match. Example:
     * favorites of types [2, 1, 1] give teams title, two items, players title, one item, then
     * footer, for 6 rows.
     */
    private void addItemsOfType(int type, int resId) {
        int pos = 0;
        for (Favorite favorite : favorites) {
            if (type == favorite.getType()) {
                if (++pos == 1) {
                    items.add(new ListItem(ListItem.Type.SECTION, resId, null));
                }
                items.add(new ListItem(ListItem.Type.ITEM, null, favorite));
            }
        }
    }

    /**
     * Null for section and footer rows.
     */
    public Favorite getFavorite(int position) {
        return items.get(position).favorite;
    }

    /**
     * Changes only the source list; the rows are not rebuilt until update runs.
     */
    public void removeFavorite(int pos) {
        Favorite favorite = items.get(pos).favorite;
        if (favorite != null) {
            favorites.remove(favorite);
        }
    }

    public void setListener(Listener listener) {
    }

    public void setEditModeListener(EditModeListener editModeListener) {
    }

    /**
     * Only sets the flag; rows change appearance when they are next bound.
     */
    public void setEditModeEnabled(boolean val) {
        editMode = val;
    }

    /**
     * Starts an empty selection with a zero count.
     */
    public void prepareEditMode() {
        selectedItems = new PersistentSparseBooleanArray();
        selectedItemCount = 0;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    public int getSelectedItemCount() {
        return selectedItemCount;
    }

    private boolean toggleItemSelected(int pos) {
        // Missing keys read as false, so the first toggle at a position selects it.
        boolean selected = !selectedItems.get(pos);
        selectedItems.put(pos, selected);
        selectedItemCount += (selected ? 1 : -1);
        return selected;
    }

    /**
     * Keeps a reference to the current row list, not a copy.
     */
    public void saveState() {
        state = new State();
        state.items = items;
    }

    /**
     * Needs a prior saveState; state is cleared afterwards, so a second call without a new save
     * throws NullPointerException.
     */
    public void restoreState() {
        items = state.items;
        state.items = null;
        state = null;
        notifyDataSetChanged();
    }

    public void saveInstanceState(Bundle outState) {
        // Copied into an ArrayList<Parcelable>, which requires Favorite to be Parcelable.
        outState.putParcelableArrayList(KEY_FAVORITE_ITEMS, new ArrayList<Parcelable>(favorites));
        outState.putBoolean(KEY_EDIT_MODE, editMode);
        outState.putParcelable(KEY_SELECTED_ITEMS, selectedItems);
        outState.putInt(KEY_SELECTED_ITEM_COUNT, selectedItemCount);
    }

    @SuppressWarnings("unchecked")
    public void restoreInstanceState(Bundle savedInstanceState) {
        favorites = savedInstanceState.getParcelableArrayList(KEY_FAVORITE_ITEMS);
        editMode = savedInstanceState.getBoolean(KEY_EDIT_MODE);
        selectedItems = savedInstanceState.getParcelable(KEY_SELECTED_ITEMS);
        selectedItemCount = savedInstanceState.getInt(KEY_SELECTED_ITEM_COUNT);

        // Rows are rebuilt from the restored favorites with no notify call.
        makeListItems();
    }

    public void updateTeamImage(long tagId, String teamImage) {
        // Nothing to update when rows are null or empty.
        if (CollectionUtils.emptyOrNull(items)) {
            return;
        }

        int itemsSize = items.size();

        for (int pos = 0; pos < itemsSize; pos++) {
            ListItem item = items.get(pos);

            if (item.type == ListItem.Type.ITEM) {

                Favorite favorite = item.favorite;
                // Updates only the first team favorite with this tag id; the break stops the scan
                // after one row is refreshed.
                if (favorite.getType() == 1 && favorite.getTagId() == tagId) {
                    favorite.setImageUrl(teamImage);
                    notifyItemChanged(pos);
                    break;
                }
            }
        }
    }

    /**
     * Holds the row list between saveState and restoreState.
     */
    public class State {

        private List<ListItem> items;
    }

    private class SectionHolder extends RecyclerView.ViewHolder {

        protected TextView text;

        public SectionHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        protected FavoriteImageView circleImage;
        protected View checkCircle;
        protected TextView name;
        protected View drag;


        public ItemHolder(View view) {
            super(view);
            circleImage = view.findViewById(R.id.circle_image);
            checkCircle = view.findViewById(R.id.check_circle);
            name = view.findViewById(R.id.name);
            drag = view.findViewById(R.id.drag);
        }
    }

    /**
     * One row: a section has a title resource, an item has a favorite, and a footer has neither.
     */
    private static class ListItem {

        private Type type;
        private Integer nameResId;
        private Favorite favorite;

        public ListItem(Type type, Integer nameResId, Favorite favorite) {
            this.type = type;
            this.nameResId = nameResId;
            this.favorite = favorite;
        }

        enum Type {
            SECTION,
            ITEM,
            FOOTER
        }
    }

    public interface EditModeListener {

    }

    public interface Callback {

    }

    public interface Listener {

    }
}
