/*
 * Shows one category's favorites, excluding matches, as a list with a loading view and an empty
 * view, and lets the user select and delete entries through an action mode with an undo snackbar.
 * Loading runs as a task on the executor, and its result arrives as an event on the main thread,
 * which fills the adapter; team image refreshes follow the same path. Deleting removes rows from
 * the adapter at once, but the favorites task manager is only asked to remove them when the
 * snackbar is dismissed without cancel. The visible view, the edit mode and the adapter state go
 * into the saved bundle, and init reapplies them, so init must run after onCreateView has built
 * the views and adapter.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.favorites;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesTask;
import ru.pelrorex.modules.core.ui.activities.BaseActivity;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.tasks.fav.UpdateFavoriteTeamImageTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.favorites.FavoritesListAdapter;
import ru.pelrorex.modules.match.legacy.ui.fragments.base.EventSupportFragment;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.ui.activities.TournamentActivity;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;

import timber.log.Timber;

@Deprecated
public class FavoritesListFragment extends EventSupportFragment {

	@Inject
	ImageLoader imageLoader;

	@Inject
	FavoritesManager favManager;

	@Inject
	FavoritesTaskManager favoritesTaskManager;

	@Inject
	Provider<LoadFavoritesTask> loadFavoritesTasks;

	@Inject
	Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasks;

	private View vZeroData, vLoading;
	private RecyclerView rvFavorites;

	private FavoritesListAdapter adapter;
	private Snackbar editModeDeleteSnackbar;
	private ScreenModeListener listener;
	private Bundle savedInstanceState;

	/**
	 * Tag ids whose image refresh has already been requested. It is created lazily, and is checked
	 * so a tag is not requested again while it stays in the set.
	 */
	protected Set<Long> updateTeamImageRequests;
	private long categoryId;

	/**
	 * Called by the adapter when a row needs a team image. Each new tag id starts one
	 * UpdateFavoriteTeamImageTask on the executor and is then recorded, so repeated calls for the
	 * same tag do nothing.
	 */
	private FavoritesListAdapter.Callback adapterCallback = new FavoritesListAdapter.Callback() {
		@Override
		public void updateTeamImage(long tagId) {
			if (updateTeamImageRequests == null) {
				updateTeamImageRequests = new HashSet<>();
			}
			if (!updateTeamImageRequests.contains(tagId)) {
				UpdateFavoriteTeamImageTask task = updateTeamImageTasks.get();
				task.withParams(tagId);
				executor.execute(task);
				updateTeamImageRequests.add(tagId);
			}
		}
	};

	/**
	 * Tells the host about screen modes. onStart fires from init. Edit mode starts when the action
	 * mode is created. It finishes either when the action mode ends with no snackbar pending, or
	 * when the snackbar is dismissed.
	 */
	interface ScreenModeListener {
		void onStart();
		void onEditModeStarted();
		void onEditModeFinished();
	}

	/**
	 * The listener must be non-null, because the action mode and snackbar callbacks call it.
	 * Restoring touches the views and adapter, so this must follow onCreateView.
	 */
	public void init(ScreenModeListener listener) {
		this.listener = listener;
		listener.onStart();
		restoreInstanceState();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept so that onStart can skip reloading and init can restore the saved views and adapter
		// later.
		this.savedInstanceState = savedInstanceState;
		// Without the argument, the football category is used.
		categoryId = getArguments().getLong("arg_selected_category", Categories.FOOTBALL.id);
		View view = inflater.inflate(R.layout.fragment_favorites_list, container, false);
		vZeroData = view.findViewById(R.id.zeroData);
		vLoading = view.findViewById(R.id.loading);
		rvFavorites = (RecyclerView) view.findViewById(R.id.favorites);
		rvFavorites.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider), true));
		rvFavorites.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvFavorites.setLayoutManager(manager);
		adapter = new FavoritesListAdapter(categoryId, adapterCallback, imageLoader);
		rvFavorites.setAdapter(adapter);
		// Favorites of any other type ignore the click. Tournaments open by object id, while
		// players and teams open by tag id.
		adapter.setListener(favorite -> {
			Context context = getContext();
			// favorite types: 2 - player, 1 - team, 4 - tournament
			if (favorite.getType() == 2) {
				PlayerActivity.start(context, favorite.getTagId());
			} else if (favorite.getType() == 1) {
				TeamActivity.start(context, favorite.getTagId());
			} else if (favorite.getType() == 4) {
				TournamentActivity.start(context, favorite.getObjectId());
			}
		});
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Only a fragment created without saved state loads here. The field keeps its value, so
		// later starts of a restored fragment do not reload either.
		if (savedInstanceState == null) {
			refreshList();
		}
	}

	private void refreshList() {
		// With no favorites in the category, the empty view shows, and the options menu (the edit
		// action) is hidden.
		if (favManager.hasFavoritesExcludeMatches(categoryId)) {
			ViewUtils.showHide(vLoading, vZeroData, rvFavorites);
			getItems();
		} else {
			ViewUtils.showHide(vZeroData, vLoading, rvFavorites);
			setHasOptionsMenu(false);
		}
	}

	private void getItems() {
		Timber.d("Loading favorites with category %d", categoryId);
		LoadFavoritesTask task = loadFavoritesTasks.get();
		task.withParams(categoryId);
		executor.execute(task);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final LoadFavoritesTask.Event event) {
		// Showing the list also turns the options menu on, so the edit action becomes available,
		// and the loaded favorites replace the adapter contents.
		ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
		setHasOptionsMenu(true);
		adapter.setFavorites(event.getValue());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UpdateFavoriteTeamImageTask.Event event) {
		// A failed image load leaves the row as it was. Its tag stays in the request set, so it is
		// not asked for again.
		if (!event.isError()) {
			adapter.updateTeamImage(event.tagId, event.getValue());
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.favorites, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.edit) {
			startEditMode(true);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * newEditMode is true when started from the menu and false when restoring. Only a new edit
	 * mode calls prepareEditMode, so a restored selection survives.
	 */
	private void startEditMode(boolean newEditMode) {
		getToolbarActivity().getToolbar().startActionMode(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
				mode.getMenuInflater().inflate(R.menu.favorites_action_mode, menu);
				mode.setTitle(getResources().getQuantityString(R.plurals.x_items_selected, 0, 0));
				listener.onEditModeStarted();
				((BaseActivity) getActivity()).setActionMode(mode);
				adapter.setEditModeEnabled(true);
				if (newEditMode) {
					adapter.prepareEditMode();
				}
				adapter.notifyDataSetChanged();
				// Recomputes the title on each selection change. For example, 3 selected items
				// give the plural string for 3.
				adapter.setEditModeListener(() -> {
                    int count = adapter.getSelectedItemCount();
                    mode.setTitle(getResources().getQuantityString(R.plurals.x_items_selected, count, count));
                });
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false reports that the menu needs no update.
				return false;
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				if (item.getItemId() == R.id.delete) {
					// The adapter state is saved before any row is removed, so the snackbar's
					// cancel can bring it back with restoreState.
					adapter.saveState();
					List<Favorite> favoritesToRemove = new ArrayList<>();
					SparseBooleanArray array = adapter.getSelectedItems();
					for (int i = 0; i < array.size(); i++) {
						int key = array.keyAt(i);
						// Entries mapped to false are skipped, and so are keys with no favorite.
						if (array.get(key)) {
							Favorite favorite = adapter.getFavorite(key);
							if (favorite != null) {
								favoritesToRemove.add(favorite);
								adapter.removeFavorite(key);
							}
						}
					}
					if (favoritesToRemove.size() != 0) {
						showDeleteSnackbar(favoritesToRemove);
					}
					// Finishing calls onDestroyActionMode. The snackbar is already set by then, so
					// reporting the end of edit mode waits for the snackbar's dismissal.
					mode.finish();
					return true;
				}
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				adapter.setEditModeEnabled(false);
				// If the deletion emptied the list, the empty view shows and the edit action is
				// hidden; otherwise the remaining rows are refreshed.
				if (adapter.isEmpty()) {
					ViewUtils.showHide(vZeroData, vLoading, rvFavorites);
					setHasOptionsMenu(false);
				} else {
					adapter.update();
				}
				// While a delete snackbar is pending, onDismissed reports the end of edit mode
				// instead.
				if (editModeDeleteSnackbar == null) {
					listener.onEditModeFinished();
				}
				((BaseActivity) getActivity()).setActionMode(null);
			}
		});
	}

	private void showDeleteSnackbar(final List<Favorite> favoritesToRemove) {
		int count = adapter.getSelectedItemCount();
		String message = getResources().getQuantityString(R.plurals.x_items_deleted, count, count);
		editModeDeleteSnackbar = Snackbar.make(rvFavorites, message, Snackbar.LENGTH_SHORT);
		editModeDeleteSnackbar.setActionTextColor(ContextCompat.getColorStateList(getContext(), R.color.sel_accent_accent));
		// Cancel puts the removed rows back. If the list had gone empty, the list view and the
		// edit action come back first.
		editModeDeleteSnackbar.setAction(R.string.cancel, view -> {
			if (adapter.isEmpty()) {
				ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
				setHasOptionsMenu(true);
			}
			adapter.restoreState();
			// the tag marks the deletion as cancelled for onDismissed
			editModeDeleteSnackbar.getView().setTag(true);
		});
		editModeDeleteSnackbar.addCallback(new Snackbar.Callback() {
			@Override
			public void onDismissed(Snackbar snackbar, int event) {
				// The tag is null unless cancel was pressed.
				Object isCanceled = snackbar.getView().getTag();
				int totalFavoritesCount = favManager.getTotalFavoritesCount();
				// Only an uncancelled deletion reaches storage. With 10 favorites in total and 3
				// removed, the property is set to 7.
				if (isCanceled == null || !((boolean) isCanceled)) {
					favoritesTaskManager.remove(favoritesToRemove);
					int removedCount = favoritesToRemove.size();
					analytics.trackProperty(UserProperties.FAVORITES_COUNT, totalFavoritesCount - removedCount);
				}
				// Clearing this lets the next action mode report its own end directly.
				editModeDeleteSnackbar = null;
				listener.onEditModeFinished();
			}
		});
		editModeDeleteSnackbar.show();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Edit mode and adapter state are saved next to the visible view type, and
		// restoreInstanceState reads them back.
		outState.putBoolean("key_edit_mode", adapter.isEditMode());
		adapter.saveInstanceState(outState);
		// All three calls write the same key, so the last visible view wins. If both loading and
		// the list were visible, MAIN_CONTENT is stored.
		saveShowViewType(outState, vLoading, ShowViewType.LOADING);
		saveShowViewType(outState, vZeroData, ShowViewType.zeroData);
		saveShowViewType(outState, rvFavorites, ShowViewType.MAIN_CONTENT);
	}

	private void saveShowViewType(Bundle bundle, View view, ShowViewType type) {
		if (view.getVisibility() == View.VISIBLE) {
			bundle.putSerializable("key_show_view_type", type);
		}
	}

	public void restoreInstanceState() {
		if (savedInstanceState != null) {
			// If no view type was stored, the view visibility is left unchanged, but the adapter
			// state is still restored.
			ShowViewType showViewType = (ShowViewType) savedInstanceState.getSerializable("key_show_view_type");
			if (showViewType != null) {
				switch (showViewType) {
					case LOADING: {
						ViewUtils.showHide(vLoading, vZeroData, rvFavorites);
						setHasOptionsMenu(false);
						break;
					}
					case zeroData: {
						ViewUtils.showHide(vZeroData, rvFavorites, vLoading);
						setHasOptionsMenu(false);
						break;
					}
					case MAIN_CONTENT: {
						ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
						setHasOptionsMenu(true);
						break;
					}
				}
			}
			adapter.restoreInstanceState(savedInstanceState);
			// A restored edit mode restarts the action mode without prepareEditMode, keeping the
			// saved selection; otherwise the rows are just rebound.
			if (adapter.isEditMode()) {
				startEditMode(false);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void inject(Injector injector) {
		LegacyMatchComponent matchComponent = (LegacyMatchComponent) injector.component();
		matchComponent.inject(this);
	}

	@Override
	public void onDestroy() {
		// Hides the options menu before the fragment is destroyed.
		setHasOptionsMenu(false);
		super.onDestroy();
	}

	/**
	 * Stored in the bundle as a Serializable enum, so renaming a constant breaks restoring state
	 * saved under the old name.
	 */
	private enum ShowViewType {
		LOADING,
		zeroData,
		MAIN_CONTENT
	}
}
