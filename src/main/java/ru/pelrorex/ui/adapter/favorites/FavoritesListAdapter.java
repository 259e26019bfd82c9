/*
 * A RecyclerView adapter that groups Favorite objects into sections by type: clubs (2), countries
 * (3) and players (4). Each non-empty section gets a header, and a footer row follows whenever any
 * section exists. makeListItems flattens the favorites into ListItem rows, and each row's Type
 * ordinal doubles as its view type. In edit mode, clicks toggle a selection keyed by adapter
 * position, keep a running count and notify the EditModeListener. Outside edit mode, clicks go to
 * the Listener. Team rows without an image URL ask the Callback for one, and updateTeamImage
 * stores a URL and rebinds that row. saveState and restoreState keep an in-memory snapshot of the
 * rows, while saveInstanceState and restoreInstanceState go through a Bundle.
 */
package ru.pelrorex.ui.adapter.favorites;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import ru.pelrorex.R;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.model.Countries;
import ru.pelrorex.domain.model.Country;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.FavoriteImageView;
import ru.pelrorex.util.CollectionUtils;
import ru.pelrorex.util.PersistentSparseBooleanArray;

public class FavoritesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public interface Listener {
		void onFavoriteItemClick(Favorite favorite);
	}

	/**
	 * One flattened row: nameResId is set only for SECTION rows and favorite only for ITEM rows,
	 * while FOOTER rows carry neither.
	 */
	private static class ListItem {

		/**
		 * The ordinal is used as the view type and converted back with values()[viewType], so enum
		 * order defines the ints 0, 1 and 2.
		 */
		enum Type {SECTION, ITEM, FOOTER}

		private Type type;
		private Integer nameResId;
		private Favorite favorite;

		public ListItem(Type type, Integer nameResId, Favorite favorite) {
			this.type = type;
			this.nameResId = nameResId;
			this.favorite = favorite;
		}
	}

	/**
	 * The source list that every rebuild of items reads; removeFavorite edits it in place without
	 * rebuilding items.
	 */
	private List<Favorite> favorites = new ArrayList<>();

	private State state;

	/**
	 * Derived rows, null until update or restoreInstanceState builds them.
	 */
	private List<ListItem> items;

	private boolean editMode;
	/**
	 * Selection keyed by adapter position, created by prepareEditMode; it must exist before rows
	 * bind in edit mode, since bindItem reads it whenever editMode is true.
	 */
	private PersistentSparseBooleanArray selectedItems;
	private int selectedItemCount;

	private EditModeListener editModeListener;
	private Listener listener;
	private final Callback callback;
	private long categoryId;
	private final ImageLoader imageLoader;

	public interface EditModeListener {
		void onItemSelected();
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items == null ? 0 : items.get(position).type.ordinal();
	}

	public FavoritesListAdapter(long categoryId, Callback callback, ImageLoader imageLoader) {
		this.callback = callback;
		this.categoryId = categoryId;
		this.imageLoader = imageLoader;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
		ListItem.Type type = ListItem.Type.values()[viewType];
		Context ctx = container.getContext();
		switch (type) {
		case SECTION:
			View section = LayoutInflater.from(ctx).inflate(R.layout.item_section_header, container, false);
			return new SectionHolder(section);
		case ITEM:
			View item = LayoutInflater.from(ctx).inflate(R.layout.item_favorite_item, container, false);
			return new ItemHolder(item);
		case FOOTER:
			View footer;
			// The hockey category gets the tags footer layout; every other category gets a plain
			// spacer.
			if (categoryId == Categories.HOCKEY.id) {
				footer = LayoutInflater.from(ctx).inflate(R.layout.list_footer_favorite_tags, container, false);
			} else {
				footer = LayoutInflater.from(ctx).inflate(R.layout.list_footer_spacer, container, false);
			}
			// Footers bind no data, so a bare anonymous holder is enough.
			return new RecyclerView.ViewHolder(footer) {};
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		ListItem.Type type = ListItem.Type.values()[viewHolder.getItemViewType()];
		final ListItem item = items.get(position);
		// FOOTER rows fall through with nothing to bind.
		switch (type) {
		case SECTION:
			bindSection(item, (SectionHolder) viewHolder);
			break;
		case ITEM:
			bindItem(item, (ItemHolder) viewHolder, position);
			break;
		}
	}

	private void bindSection(ListItem item, SectionHolder viewHolder) {
		viewHolder.text.setText(item.nameResId);
	}

	private void bindItem(ListItem item, final ItemHolder holder, final int position) {
		final Favorite favorite = item.favorite;

		// Country flags are centered without scaling, while other images are fitted to the view.
		if (favorite.getType() == 3) {
			holder.circleImage.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			holder.circleImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

		switch (favorite.getType()) {
		case 2: // team
			imageLoader.loadTeamLogo(favorite.getImageUrl(), holder.circleImage);
			// With no URL, the Callback is asked for one by tag id; updateTeamImage(long, String)
			// is the path that stores a URL and rebinds the row.
			if (favorite.getImageUrl() == null) {
				callback.updateTeamImage(favorite.getTagId());
			}
			break;
		case 3: // country, shown by its flag
			int[] flagIds = favorite.getFlagIds();
			// Only the first flag id is shown; a country with no flag ids gets no image set here.
			if (flagIds.length > 0) {
				Country country = Countries.get(flagIds[0]);
				holder.circleImage.setImageResource(country.flagResId);
			}
			break;
		case 4: // player
			imageLoader.loadSmallPlayerLogo(favorite.getImageUrl(), holder.circleImage);
			break;
		}

		holder.circleImage.setEditMode(editMode);
		if (editMode) {
			boolean selected = selectedItems.get(position);
			holder.circleImage.setSelected(selected);
			holder.checkCircle.setVisibility(View.VISIBLE);
			holder.checkCircle.setSelected(selected);
			holder.itemView.setSelected(selected);
		} else {
			holder.checkCircle.setVisibility(View.GONE);
		}
		holder.drag.setVisibility(View.GONE);
		holder.name.setText(favorite.getName());

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (editMode) {
					// Uses the position captured at bind time, so the selection stays keyed to the
					// row as it was when bound.
					boolean selected = toggleItemSelected(position);
					editModeListener.onItemSelected();
					holder.circleImage.setSelected(selected);
					holder.checkCircle.setSelected(selected);
					holder.itemView.setSelected(selected);
				} else {
					listener.onFavoriteItemClick(favorite);
				}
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

	public boolean isEmpty() {
		return favorites == null || favorites.isEmpty();
	}

	public void update() {
		makeListItems();
		notifyDataSetChanged();
	}

	private void makeListItems() {
		items = new ArrayList<>();
		// Sections always appear in the fixed order clubs, countries, players, and favorites of
		// any other type get no row.
		addItemsOfType(2, R.string.clubs);
		addItemsOfType(3, R.string.countries);
		addItemsOfType(4, R.string.players);
		// The footer is added only when at least one section was produced, so an empty favorites
		// list yields zero rows.
		if (items.size() > 0) {
			items.add(new ListItem(ListItem.Type.FOOTER, null, null));
		}
	}

	private void addItemsOfType(int favoriteType, int nameResId) {
		// Counts matches so the header is inserted once, just before the first match. For example,
		// favorites [team A, player B, team C] yield SECTION clubs, A, C, SECTION players, B, then
		// the FOOTER.
		int i = 0;
		for (Favorite favorite : favorites) {
			if (favoriteType != favorite.getType()) {
				continue;
			}
			++i;
			if (i == 1) {
				items.add(new ListItem(ListItem.Type.SECTION, nameResId, null));
			}
			items.add(new ListItem(ListItem.Type.ITEM, null, favorite));
		}
	}

	public Favorite getFavorite(int position) {
		// Returns null for section and footer rows.
		return items.get(position).favorite;
	}

	public void removeFavorite(int position) {
		// Removes only from favorites; the rows keep the removed entry until update() rebuilds
		// them.
		Favorite favorite = items.get(position).favorite;
		if (favorite != null) {
			favorites.remove(favorite);
		}
	}

	public void setEditModeEnabled(boolean enabled) {
		editMode = enabled;
	}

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

	public void setEditModeListener(EditModeListener editModeListener) {
		this.editModeListener = editModeListener;
	}

	private boolean toggleItemSelected(int position) {
		boolean newState = !selectedItems.get(position);
		selectedItems.put(position, newState);
		// The count moves by one in step with the toggled flag, so it matches the number of true
		// entries.
		selectedItemCount = newState ? selectedItemCount + 1 : selectedItemCount - 1;
		return newState;
	}

	public class State {
		private List<ListItem> items;
	}

	public void saveState() {
		state = new State();
		// Keeps a reference to the current rows; makeListItems assigns a new list, so a later
		// update leaves the snapshot intact.
		state.items = items;
	}

	public void restoreState() {
		// Needs a prior saveState, and the snapshot is cleared after use, so each save can be
		// restored once.
		items = state.items;
		state.items = null;
		state = null;
		notifyDataSetChanged();
	}

	public void saveInstanceState(Bundle out) {
		out.putParcelableArrayList("KEY_FAVORITE_ITEMS", new ArrayList<Parcelable>(favorites));
		out.putBoolean("KEY_EDIT_MODE", editMode);
		out.putParcelable("KEY_SELECTED_ITEMS", selectedItems);
		out.putInt("KEY_SELECTED_ITEM_COUNT", selectedItemCount);
	}

	public void restoreInstanceState(Bundle state) {
		favorites = state.<Favorite>getParcelableArrayList("KEY_FAVORITE_ITEMS");
		editMode = state.getBoolean("KEY_EDIT_MODE");
		selectedItems = state.getParcelable("KEY_SELECTED_ITEMS");
		selectedItemCount = state.getInt("KEY_SELECTED_ITEM_COUNT");
		// Rebuilds the rows from the restored favorites without notifying the RecyclerView.
		makeListItems();
	}

	public void updateTeamImage(long teamId, String imageUrl) {
		if (CollectionUtils.isEmpty(items)) {
			return;
		}
		int n = items.size();
		for (int i = 0; i < n; i++) {
			ListItem listItem = items.get(i);
			if (listItem.type != ListItem.Type.ITEM) {
				continue;
			}
			Favorite favorite = listItem.favorite;
			// Only team rows are checked, since only they carry team ids.
			if (favorite.getType() != 2) {
				continue;
			}
			// Updates the first team whose tag id matches, rebinds just that row and stops
			// searching.
			if (favorite.getTagId() == teamId) {
				favorite.setImageUrl(imageUrl);
				notifyItemChanged(i);
				return;
			}
		}
	}

	public interface Callback {
		void updateTeamImage(long teamId);
	}

	class ItemHolder extends RecyclerView.ViewHolder {

		protected FavoriteImageView circleImage;
		protected View checkCircle;
		protected TextView name;
		protected View drag;

		public ItemHolder(View v) {
			super(v);
			circleImage = Views.find(v, R.id.circle_image);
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
}
