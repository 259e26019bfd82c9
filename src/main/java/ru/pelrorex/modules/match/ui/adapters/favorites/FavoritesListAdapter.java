/*
 * Shows the user's saved favorites as a flat list grouped into sections for teams, tournaments and
 * players, each opened by a heading, with a footer after the last row. setFavorites hands in the
 * source list, and makeListItems flattens it into ListItem rows whose Type ordinal doubles as the
 * RecyclerView view type. In edit mode, taps toggle a per-position selection kept in a sparse
 * boolean array and are reported through EditModeListener; otherwise taps go to Listener. Team
 * rows without an image ask the Callback to fetch one, and the answer comes back through
 * updateTeamImage. Rows can be kept in memory with saveState and restoreState, and favorites and
 * selection can be kept in a Bundle.
 */
package ru.pelrorex.modules.match.ui.adapters.favorites;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Countries;
import ru.pelrorex.modules.match.entities.Country;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.match.ui.view.FavoriteImageView;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.PersistentSparseBooleanArray;
import ru.pelrorex.modules.utils.ui.Views;

public class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to choose a blank spacer footer for hockey instead of the regular footer layout.
     */
    private long categoryId;
    private List<ListItem> items;
    /**
     * Source list; items is derived from it and has to be rebuilt with update or setFavorites
     * after it changes.
     */
    private List<Favorite> favorites = new ArrayList<>();
    private Listener listener;
    private final ImageLoader imageLoader;
    private EditModeListener editModeListener;
    private boolean editMode;
    /**
     * Keys are adapter positions of rows; it is created by prepareEditMode or restored from a
     * Bundle, and read while binding in edit mode.
     */
    private PersistentSparseBooleanArray selectedItems;
    /**
     * Running count of selected positions, adjusted on each toggle rather than recounted.
     */
    private int selectedItemCount;

    private State state;

    private final Callback callback;

    public interface Callback {
        void updateTeamImage(long tagId);
    }

    public FavoritesListAdapter(final long categoryId, final Callback callback,
                                final ImageLoader imageLoader) {
        this.callback = callback;
        this.categoryId = categoryId;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal is the view type, and onCreateViewHolder and onBindViewHolder map it
        // back with Type.values(), so reordering the enum constants renumbers the view types.
        return items == null ? 0 : items.get(position).type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        ListItem.Type type = ListItem.Type.values()[viewType];
        View v;
        Context ctx = container.getContext();
        RecyclerView.ViewHolder holder = null;
        if (type == ListItem.Type.SECTION) {
            v = LayoutInflater.from(ctx).inflate(R.layout.adapter_favorites_section, container,
                    false);
            holder = new SectionHolder(v);
        } else if (type == ListItem.Type.ITEM) {
            v = LayoutInflater.from(ctx).inflate(R.layout.adapter_favorites_item, container, false);
            holder = new ItemHolder(v);
        } else if (type == ListItem.Type.FOOTER) {
            final View view;
            if (categoryId == Categories.HOCKEY.id) {
                view = LayoutInflater.from(ctx).inflate(R.layout.item_space, container, false);
            } else {
                view = LayoutInflater.from(ctx).inflate(R.layout.adapter_favorites_footer, container, false);
            }
            // The footer has no bound content, so an empty anonymous subclass is enough, because
            // RecyclerView.ViewHolder is abstract.
            holder = new RecyclerView.ViewHolder(view) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItem.Type type = ListItem.Type.values()[viewHolder.getItemViewType()];
        // FOOTER rows need no binding, so only sections and items are handled below.
        ListItem item = items.get(position);
        if (type == ListItem.Type.SECTION) {
            bindSection(item, (SectionHolder) viewHolder);
        } else if (type == ListItem.Type.ITEM) {
            bindItem(item, (ItemHolder) viewHolder, position);
        } else if (type == ListItem.Type.FOOTER) {
        }
    }

    private void bindSection(ListItem item, SectionHolder holder) {
        holder.text.setText(item.nameResId);
    }

    // favorite types: 2 is team, 3 is tournament, 4 is player
    private void bindItem(final ListItem item, final ItemHolder holder,
                          final int position) {
        final Favorite favorite = item.favorite;
        // Tournament flags are shown centered without scaling; team and player logos are fitted to
        // the view.
        if (favorite.getType() == 3) {
            holder.circleImage.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            holder.circleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (favorite.getType() == 4) {
            imageLoader.loadSmallPlayerLogo(favorite.getImageUrl(), holder.circleImage);
        } else if (favorite.getType() == 2) {
            imageLoader.loadTeamLogo(favorite.getImageUrl(), holder.circleImage);
            // A team without an image URL triggers a fetch through the callback. The result
            // arrives in updateTeamImage, which stores the URL and rebinds that row, so the
            // request stops once a non-null URL has been stored.
            if (favorite.getImageUrl() == null) {
                callback.updateTeamImage(favorite.getTagId());
            }
        } else if (favorite.getType() == 3) {
            // Only the first flag id is shown; an empty array leaves the image view unchanged.
            int[] flagIds = favorite.getFlagIds();
            if (flagIds.length > 0) {
                Country country = Countries.get(flagIds[0]);
                holder.circleImage.setImageResource(country.flagResId);
            }
        }
        holder.circleImage.setEditMode(editMode);
        // Selection is read from selectedItems by adapter position, so prepareEditMode or
        // restoreInstanceState has to have set it before rows are bound in edit mode.
        if (editMode) {
            boolean isChecked = selectedItems.get(position);
            holder.circleImage.setSelected(isChecked);
            holder.checkCircle.setVisibility(View.VISIBLE);
            holder.checkCircle.setSelected(isChecked);
            holder.itemView.setBackgroundResource(R.drawable
                    .bg_favorite_item_edit_mode);
            holder.itemView.setSelected(isChecked);
        } else {
            holder.checkCircle.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.item_list_selector);
        }
        holder.drag.setVisibility(View.GONE);
        holder.name.setText(favorite.getName());
        // position is captured at bind time; in edit mode a tap toggles that position and updates
        // the row's views directly instead of rebinding it.
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                boolean isChecked = toggleItemSelected(position);
                editModeListener.onItemSelected();
                holder.circleImage.setSelected(isChecked);
                holder.checkCircle.setSelected(isChecked);
                holder.itemView.setSelected(isChecked);
            } else {
                listener.onFavoriteItemClick(favorite);
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
        update();
    }

    /**
     * Checks the source favorites, not the built rows.
     */
    public boolean isEmpty() {
        return favorites == null || favorites.isEmpty();
    }

    public void update() {
        // Rows are rebuilt before notifying so the RecyclerView reads the new count.
        makeListItems();
        notifyDataSetChanged();
    }

    /**
     * Section order is fixed as teams (2), tournaments (3), players (4), and favorites of any
     * other type are left out. For favorites [player A, team B, team C] the rows are: Teams
     * heading, B, C, Players heading, A, footer. An empty result gets no footer.
     */
    private void makeListItems() {
        items = new ArrayList<>();
        addItemsOfType(2, R.string.teams);
        addItemsOfType(3, R.string.tournaments);
        addItemsOfType(4, R.string.players);
        if (items.size() > 0) {
            items.add(new ListItem(ListItem.Type.FOOTER, null, null));
        }
    }

    private void addItemsOfType(int type, int sectionNameResId) {
        int count = 0;
        for (Favorite favorite : favorites) {
            if (type == favorite.getType()) {
                // The heading is added once, just before the first match, so a type with no
                // favorites produces no section.
                if (++count == 1) {
                    items.add(new ListItem(ListItem.Type.SECTION, sectionNameResId, null));
                }
                items.add(new ListItem(ListItem.Type.ITEM, null, favorite));
            }
        }
    }

    public Favorite getFavorite(int position) {
        return items.get(position).favorite;
    }

    /**
     * Removes from the source list only; items and the view stay as they are until update or
     * setFavorites rebuilds them. Heading and footer rows carry no favorite, so nothing is removed
     * for them.
     */
    public void removeFavorite(int position) {
        Favorite favorite = items.get(position).favorite;
        if (favorite != null) {
            favorites.remove(favorite);
        }
    }

    /**
     * Only sets the flag; rows take it up on their next bind.
     */
    public void setEditModeEnabled(boolean enabled) {
        this.editMode = enabled;
    }

    public void prepareEditMode() {
        // Starts with an empty selection; call this before rows are bound in edit mode.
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

    public void setEditModeListener(EditModeListener editModeListener) {
        this.editModeListener = editModeListener;
    }

    private boolean toggleItemSelected(int position) {
        // An unset position reads false, so the first tap selects it and adds one to the count,
        // and a second tap removes it again.
        boolean newState = selectedItems.get(position) ? false : true;
        selectedItems.put(position, newState);
        selectedItemCount = newState ? selectedItemCount + 1 : selectedItemCount - 1;
        return newState;
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        protected FavoriteImageView circleImage;
        protected TextView name;
        protected View drag;
        protected View checkCircle;

        public ItemHolder(View v) {
            super(v);
            circleImage = (FavoriteImageView) Views.find(v, R.id.circle_image);
            checkCircle = v.findViewById(R.id.check_circle);
            name = (TextView) v.findViewById(R.id.name);
            drag = v.findViewById(R.id.drag);
        }
    }

    private class SectionHolder extends RecyclerView.ViewHolder {

        protected TextView text;

        public SectionHolder(View v) {
            super(v);
            text = (TextView) v.findViewById(R.id.text);
        }
    }

    private static class ListItem {

        enum Type {

            SECTION, ITEM, FOOTER
        }

        private Type type;
        private Integer nameResId;
        private Favorite favorite;

        public ListItem(Type type, Integer nameResId, Favorite favorite) {
            this.type = type;
            this.nameResId = nameResId;
            this.favorite = favorite;
        }
    }

    public interface Listener {

        void onFavoriteItemClick(Favorite favorite);
    }

    public interface EditModeListener {
        void onItemSelected();
    }

    public class State {
        /**
         * Holds the row list by reference, not as a copy.
         */
        private List<ListItem> items;
    }

    public void saveState() {
        state = new State();
        // Keeps a reference to the current rows so that a later rebuild of items can be undone by
        // restoreState.
        state.items = items;
    }

    public void restoreState() {
        // Needs a prior saveState; the holder is cleared afterwards, so each save can be restored
        // once.
        items = state.items;
        state.items = null;
        state = null;
        notifyDataSetChanged();
    }

    public void saveInstanceState(Bundle out) {
        // Favorites are copied into an ArrayList for the Bundle, and the selection is stored as a
        // Parcelable together with its count.
        out.putParcelableArrayList("KEY_FAVORITE_ITEMS", new ArrayList<>(favorites));
        out.putBoolean("KEY_EDIT_MODE", editMode);
        out.putParcelable("KEY_SELECTED_ITEMS", selectedItems);
        out.putInt("KEY_SELECTED_ITEM_COUNT", selectedItemCount);
    }

    public void restoreInstanceState(Bundle state) {
        favorites = state.getParcelableArrayList("KEY_FAVORITE_ITEMS");
        editMode = state.getBoolean("KEY_EDIT_MODE");
        selectedItems = state.getParcelable("KEY_SELECTED_ITEMS");
        selectedItemCount = state.getInt("KEY_SELECTED_ITEM_COUNT");
        // Rows are rebuilt from the restored favorites in the same order, so the selection keys
        // point at the same rows; no change notification is sent here.
        makeListItems();
    }

    /**
     * Finds the first team row with this tag id and stores the URL on its Favorite, which is the
     * same object held in favorites. It then rebinds only that row; when no row matches, nothing
     * happens.
     */
    public void updateTeamImage(long tagId, String image) {
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0, n = items.size(); i < n; i++) {
                ListItem listItem = items.get(i);
                if (listItem.type == ListItem.Type.ITEM && listItem.favorite.getType() == 2) {
                    Favorite favorite = listItem.favorite;
                    if (favorite.getTagId() == tagId) {
                        favorite.setImageUrl(image);

                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }
}
