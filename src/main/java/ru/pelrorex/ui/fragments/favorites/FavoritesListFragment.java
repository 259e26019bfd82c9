/*
 * Shows the favorites of one category in a RecyclerView and switches between a loading view, a
 * zero-data view and the list. Items can be selected and deleted in an action mode with undo.
 * Loading and team-image updates run as tasks on executor, and their results arrive as
 * onEventMainThread events that fill the adapter. Deletion is deferred: selected items leave only
 * the adapter at first, and asyncFavManager removes them when the undo snackbar is dismissed
 * without undo. The parent calls init with a Listener, and on recreation init restores the visible
 * view, the adapter state and the edit mode from the bundle kept by onCreateView.
 */
package ru.pelrorex.ui.fragments.favorites;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Property;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.manager.FavoritesManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.task.fav.LoadFavoritesTask;
import ru.pelrorex.task.fav.UpdateFavoriteTeamImageTask;
import ru.pelrorex.ui.activities.PlayerActivity;
import ru.pelrorex.ui.activities.TeamActivity;
import ru.pelrorex.ui.activities.TournamentActivity;
import ru.pelrorex.ui.activities.base.BaseActivity;
import ru.pelrorex.ui.adapter.favorites.FavoritesListAdapter;
import ru.pelrorex.ui.fragments.base.EventSupportFragment;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.ViewUtils;

public class FavoritesListFragment extends EventSupportFragment {
    @Inject protected ImageLoader imageLoader;
    @Inject protected AsyncFavManager asyncFavManager;
    @Inject protected Provider<LoadFavoritesTask> loadFavoritesTasks;
    @Inject protected Provider<UpdateFavoriteTeamImageTask> updateTeamImageTasks;
    @Inject protected FavoritesManager favManager;
    /**
     * Tag ids that already have an image update requested. It is created on first use, so each
     * team image is requested at most once while this set lives.
     */
    protected Set<Long> updateTeamImageRequests;

    private long categoryId;
    /**
     * Kept from onCreateView so that init, called later by the parent, can restore from it. It
     * also makes onStart skip the reload after recreation.
     */
    private Bundle savedInstanceState;

    private View vZeroData;
    private View vLoading;
    private RecyclerView rvFavorites;

    /**
     * Non-null while a delete snackbar is pending. onDestroyActionMode checks it to hold back
     * onEditModeFinished until the snackbar is dismissed.
     */
    private Snackbar editModeDeleteSnackbar;
    private FavoritesListAdapter adapter;
    private Listener listener;

    /**
     * On a fresh fragment this runs before onCreateView, and restoreInstanceState does nothing
     * because savedInstanceState is still null.
     */
    public void init(Listener listener) {
        this.listener = listener;
        listener.onStart();

        restoreInstanceState();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        this.savedInstanceState = savedInstanceState;

        final Bundle args = getArguments();
        // Falls back to the football category when the argument is missing.
        categoryId = args.getLong("arg_selected_category", Categories.FOOTBALL.id);

        View root = inflater.inflate(R.layout.fragment_favorites, container, false);

        vZeroData = root.findViewById(R.id.v_zero_data);
        vLoading = root.findViewById(R.id.v_loading);
        rvFavorites = (RecyclerView) root.findViewById(R.id.rv_favorites);

        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.recycler_view_divider);
        rvFavorites.addItemDecoration(new SimpleListDividerDecorator(divider, true));
        rvFavorites.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvFavorites.setLayoutManager(llm);

        // adapterCallback is a field initializer, so it is already set when the adapter is built
        // here.
        adapter = new FavoritesListAdapter(categoryId, adapterCallback, imageLoader);
        rvFavorites.setAdapter(adapter);
        adapter.setListener(new FavoritesListAdapter.Listener() {
            @Override
            public void onFavoriteItemClick(Favorite favorite) {
                Context ctx = getContext();
                Intent intent = null;

                // Types 2 and 4 open by tag id and type 3 by object id. Any other type leaves
                // intent null, so nothing starts.
                switch (favorite.getType()) {
                    case 2:
                        intent = TeamActivity.newIntent(ctx, favorite.getTagId());
                        break;
                    case 4:
                        intent = PlayerActivity.newIntent(ctx, favorite.getTagId());
                        break;
                    case 3:
                        intent = TournamentActivity.newIntent(ctx, favorite.getObjectId());
                        break;
                }

                if (intent != null) {
                    ctx.startActivity(intent);
                }
            }
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();

        // After recreation the list is not reloaded; restoreInstanceState shows the saved view and
        // adapter state instead.
        if (savedInstanceState == null) {
            refreshList();
        }
    }

    /**
     * The loading view stays up until LoadFavoritesTask.Event arrives. With no favorites the
     * zero-data view is shown and no load is started.
     */
    private void refreshList() {
        if (favManager.hasFavorites(categoryId)) {
            ViewUtils.showHide(vLoading, vZeroData, rvFavorites);
            getItems();
        } else {
            ViewUtils.showHide(vZeroData, vLoading, rvFavorites);
            setHasOptionsMenu(false); // скрываем кнопку редактирования, если нет избранного
        }
    }

    private void getItems() {
        Logger.debug("sportsru", "Loading favorites with category " + categoryId);
        // Each load uses a fresh task from the provider, parameterized with the category.
        executor.execute(loadFavoritesTasks.get().withParams(categoryId));
    }

    /**
     * Load result: shows the list and the edit menu, then hands the favorites to the adapter.
     */
    public void onEventMainThread(LoadFavoritesTask.Event event) {
        ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
        setHasOptionsMenu(true); // отображаем кнопку редактирования, если есть избранное

        adapter.setFavorites(event.getValue());
    }

    public void onEventMainThread(UpdateFavoriteTeamImageTask.Event event) {
        // Failed updates are ignored, and their tag id stays in updateTeamImageRequests, so the
        // image is not requested again.
        if (!event.isError()) {
            adapter.updateTeamImage(event.tagId, event.getValue());
        }
    }

    /**
     * Example: two adapter calls for the same tag id start one task. The second finds the id in
     * the set and returns.
     */
    private FavoritesListAdapter.Callback adapterCallback = new FavoritesListAdapter.Callback() {
        @Override
        public void updateTeamImage(long tagId) {
            if (updateTeamImageRequests == null) {
                updateTeamImageRequests = new HashSet<>();
            }

            if (!updateTeamImageRequests.contains(tagId)) {
                executor.execute(updateTeamImageTasks.get().withParams(tagId));
                updateTeamImageRequests.add(tagId);
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.list_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean consumed = true;

        switch (item.getItemId()) {
            case R.id.favorites_action_edit:
                startEditMode(true);
                break;

            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }

        return consumed;
    }

    /**
     * newEditMode is true when started from the menu, which resets selection through
     * prepareEditMode. It is false on restore, so the selection restored into the adapter is kept.
     */
    private void startEditMode(final boolean newEditMode) {
        getToolbarActivity().getToolbar().startActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
                mode.getMenuInflater().inflate(R.menu.favorites_list_action_menu, menu);
                // The title starts at zero selected and is rewritten with the adapter's count on
                // every selection.
                mode.setTitle(getResources().getQuantityString(R.plurals.selected_items_plurals, 0, 0));

                listener.onEditModeStarted();

                ((BaseActivity) getActivity()).setActionMode(mode);

                adapter.setEditModeEnabled(true);
                if (newEditMode) {
                    adapter.prepareEditMode();
                }
                adapter.notifyDataSetChanged();
                adapter.setEditModeListener(new FavoritesListAdapter.EditModeListener() {
                    @Override
                    public void onItemSelected() {
                        int count = adapter.getSelectedItemCount();
                        mode.setTitle(getResources().getQuantityString(R.plurals.selected_items_plurals, count, count));
                    }
                });

                return true;
            }

            @Override
            public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
                // Returning false reports that the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                boolean consumed = true;

                switch (item.getItemId()) {
                    case R.id.favorites_edit_action_delete:
                        // Snapshot taken before any removal so that undo can bring the items back
                        // through restoreState.
                        adapter.saveState();

                        final List<Favorite> favoritesToRemove = new ArrayList<>();
                        final SparseBooleanArray selectedItems = adapter.getSelectedItems();

                        // Only positions flagged true that resolve to a favorite are collected and
                        // removed from the adapter. Storage is not touched here.
                        for (int i = 0; i < selectedItems.size(); i++) {
                            final int position = selectedItems.keyAt(i);

                            if (selectedItems.get(position)) {
                                final Favorite favorite = adapter.getFavorite(position);

                                if (favorite != null) {
                                    favoritesToRemove.add(favorite);
                                    adapter.removeFavorite(position);
                                }
                            }
                        }

                        // With nothing removed, no snackbar is made, so editModeDeleteSnackbar
                        // stays null and onDestroyActionMode reports the finish at once.
                        if (favoritesToRemove.size() != 0) {
                            showDeleteSnackbar(favoritesToRemove);
                        }

                        // Finishing the mode runs onDestroyActionMode.
                        mode.finish();
                        break;

                    default:
                        consumed = false;
                        break;
                }

                return consumed;
            }

            @Override
            public void onDestroyActionMode(final ActionMode mode) {
                adapter.setEditModeEnabled(false);

                // If the deletion left the adapter empty, the zero-data view replaces the list and
                // the edit menu is hidden.
                if (adapter.isEmpty()) {
                    ViewUtils.showHide(vZeroData, vLoading, rvFavorites);
                    setHasOptionsMenu(false);
                } else {
                    adapter.update();
                }

                // While a delete snackbar is pending, the finish is reported from its onDismissed
                // instead, so the parent keeps the menu button hidden until then.
                if (editModeDeleteSnackbar == null) {
                    listener.onEditModeFinished();
                }

                ((BaseActivity) getActivity()).setActionMode(null);
            }
        });
    }

    private void showDeleteSnackbar(final List<Favorite> favoritesToRemove) {
        // The snackbar text uses the adapter's selected-item count, read after the items were
        // removed from the adapter.
        final int deletedItemCount = adapter.getSelectedItemCount();
        final String snack = getResources().getQuantityString(
                R.plurals.deleted_items_plurals, deletedItemCount, deletedItemCount);

        editModeDeleteSnackbar = Snackbar.make(rvFavorites, snack, Snackbar.LENGTH_SHORT);
        editModeDeleteSnackbar
                .setActionTextColor(ContextCompat.getColorStateList(getContext(), R.color.snackbar_action_text_color))
                .setAction(R.string.undo, new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // If the deletion emptied the list, the list view and edit menu are shown
                        // again before the items are restored.
                        if (adapter.isEmpty()) {
                            ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
                            setHasOptionsMenu(true);
                        }

                        adapter.restoreState();
                        editModeDeleteSnackbar.getView().setTag(true); // помечаем отмену, чтобы при закрытии избранное не удалялось
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(final Snackbar snackbar, final int event) {
                        // The tag is true only after undo. Otherwise every collected favorite is
                        // removed through asyncFavManager and counted.
                        final Object undoTag = snackbar.getView().getTag();
                        final long favoritesCountBeforeRemove = favManager.getFavoritesCount(categoryId);
                        int removed = 0;

                        if (undoTag == null || !((Boolean) undoTag)) {
                            for (final Favorite favorite : favoritesToRemove) {
                                asyncFavManager.remove(favorite);
                                removed++;
                            }
                        }

                        // The count is read before the removals are issued. Example: 5 stored and
                        // 2 removed reports 3; after undo, removed stays 0 and 5 is reported.
                        analytics.trackProperty(Property.FAVORITES_COUNT, favoritesCountBeforeRemove - removed);

                        // Clearing the field lets the next action mode report its finish directly.
                        editModeDeleteSnackbar = null;
                        listener.onEditModeFinished();
                    }
                })
                .show();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // restoreInstanceState decides on edit mode from adapter.isEditMode after the adapter
        // restores this bundle.
        outState.putBoolean("key_edit_mode", adapter.isEditMode());
        adapter.saveInstanceState(outState);

        saveShowViewType(outState, vLoading, ShowViewType.LOADING);
        saveShowViewType(outState, vZeroData, ShowViewType.ZERO_DATA);
        saveShowViewType(outState, rvFavorites, ShowViewType.MAIN_CONTENT);
    }

    /**
     * Only a visible view writes the key, and later calls overwrite earlier ones. If both loading
     * and list were visible, MAIN_CONTENT would be saved.
     */
    private void saveShowViewType(final Bundle out, final View v, final ShowViewType type) {
        if (v.getVisibility() == View.VISIBLE) {
            out.putSerializable("key_show_view_type", type);
        }
    }

    /**
     * Called from init. With saved state it re-applies view and menu visibility, restores the
     * adapter, then either restarts the action mode without resetting the selection or redraws the
     * list.
     */
    public void restoreInstanceState() {
        if (savedInstanceState != null) {
            final ShowViewType type = (ShowViewType) savedInstanceState.getSerializable("key_show_view_type");
            if (type != null) {
                switch (type) {
                    case LOADING:
                        ViewUtils.showHide(vLoading, vZeroData, rvFavorites);
                        setHasOptionsMenu(false);
                        break;

                    case ZERO_DATA:
                        ViewUtils.showHide(vZeroData, rvFavorites, vLoading);
                        setHasOptionsMenu(false);
                        break;

                    case MAIN_CONTENT:
                        ViewUtils.showHide(rvFavorites, vZeroData, vLoading);
                        setHasOptionsMenu(true);
                        break;
                }
            }

            adapter.restoreInstanceState(savedInstanceState);

            if (adapter.isEditMode()) {
                startEditMode(false);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void inject(final AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        // The options menu is switched off before the fragment is destroyed.
        setHasOptionsMenu(false);
        super.onDestroy();
    }

    /**
     * Which of the three views was visible, stored in the bundle as a Serializable.
     */
    private enum ShowViewType {
        LOADING, ZERO_DATA, MAIN_CONTENT
    }

    /**
     * onStart fires from init. The edit-mode callbacks bracket the action mode, and the finish can
     * be delayed until the delete snackbar is dismissed.
     */
    public interface Listener {
        void onStart();

        void onEditModeStarted();

        void onEditModeFinished();
    }
}
