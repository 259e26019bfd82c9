/*
 * Lets the user search tags and mark results as favorites of a given type and category. A fresh
 * start loads the stored favorites through AsyncFavManager. That load's event then either requests
 * popular items (type 2 with the football category) or shows the no-input state. Typing at least
 * three characters schedules a search one second later, and a task result is shown only if its
 * token matches the newest request. Tapping a result toggles it in the manager and in the local
 * list, and sets RESULT_OK. Task events reach the handlers only while registered, from onStart to
 * onStop.
 */
package ru.pelrorex.ui.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.analytics.Event;
import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.PopularItems;
import ru.pelrorex.api.model.SearchTagResult;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.FavoriteFactory;
import ru.pelrorex.task.common.PopularItemsTask;
import ru.pelrorex.task.common.SearchTagsTask;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;
import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.adapter.favorites.FavoriteItemsResultsAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.graphics.SimpleListDividerDecorator;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;

public class AddFavoriteItemActivity extends ToolbarActivity {

    /**
     * Pending one-second timer for a typed query; null once cancelled.
     */
    private Timer queryRequestTimer;
    private long categoryId;
    private int type;
    private SearchView searchView;
    private RecyclerView items;
    private View loading;
    private View zeroData;
    private TextView zeroDataText;
    private FavoriteItemsResultsAdapter adapter;
    private Bundle savedInstanceState;
    /**
     * Empty state now on screen, or null while the results list is shown; it is saved and restored
     * so a recreated activity shows the same state.
     */
    private ZeroDataType zeroDataType;
    /**
     * Query of the last started or scheduled search, used to skip repeats; it is reset to empty on
     * every text change and when a search result arrives.
     */
    private String lastQuery;
    /**
     * Favorites of this type and category, used to pre-mark matching results; null until loaded or
     * first toggled.
     */
    private List<Favorite> favorites;
    /**
     * Token of the newest task sent to the executor; results carrying another token come from
     * superseded requests and are ignored.
     */
    private int lastRequestToken;

    @Inject protected AsyncFavManager favManager;
    @Inject protected ImageLoader imageLoader;
    @Inject protected Provider<SearchTagsTask> searchTagsTasks;
    @Inject protected Provider<PopularItemsTask> popularItemsTasks;

    private enum ZeroDataType {
        NO_INPUT,
        NO_RESULTS,
        LOAD_ERROR
    }

    public static Intent newIntent(Activity act, int type, long categoryId) {
        Intent intent = new Intent(act, AddFavoriteItemActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_category_id", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favorite_item);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayShowTitleEnabled(false);
        }

        // Missing extras fall back to the football category and type 2.
        categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);
        type = getIntent().getIntExtra("extra_type", 2);

        searchView = (SearchView) Views.find(this, R.id.add_favorite_item_search);
        // Stored before initSearchView, which reads it to restore the query and to decide whether
        // to load favorites.
        this.savedInstanceState = savedInstanceState;
        initSearchView(searchView);

        loading = findViewById(R.id.add_favorite_item_loading);
        zeroData = findViewById(R.id.add_favorite_item_zero_data);
        zeroDataText = (TextView) findViewById(R.id.add_favorite_item_zero_data_text);

        items = (RecyclerView) findViewById(R.id.add_favorite_item_items);
        items.addItemDecoration(new SimpleListDividerDecorator(this, true));
        items.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        items.setLayoutManager(llm);

        adapter = new FavoriteItemsResultsAdapter(type, imageLoader);
        items.setAdapter(adapter);

        // Builds a Favorite from the tapped result and flips it: a result already marked is
        // removed, otherwise it is added and tracked in analytics. The result's flag is inverted
        // afterwards so the row redraws in its new state.
        adapter.setListener((result, position) -> {
            Favorite favorite = FavoriteFactory.newInstance(categoryId, result);
            favorite.setType(type);
            // favorites can still be null when a tap comes before the favorites load event.
            if (favorites == null) {
                favorites = new ArrayList<>();
            }

            if (result.isFavorite()) {
                favManager.remove(favorite);
                favorites.remove(favorite);
            } else {
                favManager.add(favorite);
                favorites.add(favorite);

                String screen = Screen.getAddFavoriteScreen(type);
                String event = Event.getAddFavoriteEvent(type);
                analytics.track(event, favorite.getObjectId(), screen);
            }
            result.setFavorite(!result.isFavorite());
            adapter.updateItem(position);
            // Any toggle, add or remove, sets RESULT_OK for the caller.
            setResult(Activity.RESULT_OK);
        });
    }

    private void initSearchView(SearchView searchView) {
        prepareSearchView(searchView);

        // This field is assigned at the start of onCreate and again in onRestoreInstanceState, so
        // a recreated activity gets its saved query back.
        if (savedInstanceState != null) {
            String query = savedInstanceState.getString("key_query");
            // The query listener is attached only after this, so setting the restored text
            // schedules no search.
            searchView.setQuery(query, false);
        }

        prepareSearchViewQueryListener(searchView);

        // Only a fresh start loads favorites; after recreation the adapter and empty state come
        // back in onRestoreInstanceState.
        if (savedInstanceState == null) {
            getFavorites();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart(Screen.getAddFavoriteScreen(type));
    }


    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    private void getFavorites() {
        ViewUtils.showHide(loading, zeroData, items);
        favManager.loadByType(type, categoryId);
    }

    public void onEventMainThread(LoadFavoritesByTypeTask.Event event) {
        favorites = event.getValue();

        // Only type 2 in the football category gets popular items as a starting list; other
        // combinations show the no-input hint.
        if (type == 2 && categoryId == Categories.FOOTBALL.id)
            loadPopularItems();
        else
            showZeroDataNoInput();
    }

    private void loadPopularItems() {
        ViewUtils.showHide(loading, zeroData, items);
        lastRequestToken = executor.execute(popularItemsTasks.get());
    }

    public void onEventMainThread(PopularItemsTask.Event event) {
        // Events whose token differs from the newest request are dropped.
        if (event.getToken() == lastRequestToken) {
            if (event.isError()) {
                showZeroDataNoInput();
            } else {
                List<SearchTagResult> results = null;
                // Only type 2 takes the teams list from the popular items.
                if (type == 2) {
                    results = event.getValue().getTeams();
                }
                prepareResults(results);
                ViewUtils.showHide(items, loading, zeroData);
                adapter.setPopularHeaderShown(true);
                adapter.setItems(results);
                zeroDataType = null;
            }
        }
    }

    /**
     * Marks each result whose tag id equals a stored favorite's tag id. The inner break stops at
     * the first match, so each favorite marks at most one result.
     */
    private void prepareResults(List<SearchTagResult> results) {
        if (favorites != null) {
            for (Favorite favoriteItem : favorites) {
                for (SearchTagResult result : results) {
                    if (result.getTagId() == favoriteItem.getTagId()) {
                        result.setFavorite(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the loading view and starts a tag search, remembering its token so only this search's
     * result is displayed.
     */
    final void loadSearchResults(String query) {
        ViewUtils.showHide(loading, zeroData, items);
        lastRequestToken = executor.execute(
                searchTagsTasks.get()
                        .withParams(type, categoryId, query)
        );
    }

    public void onEventMainThread(SearchTagsTask.Event event) {
        if (event.getToken() == lastRequestToken) {
            // Clearing lastQuery lets the same text be searched again once a result has arrived.
            lastQuery = "";
            if (event.isError()) {
                showZeroDataLoadError();
            } else {
                List<SearchTagResult> results = event.getValue();
                // A successful but empty answer gives the no-results state, kept apart from a load
                // error.
                if (results.isEmpty()) {
                    showZeroDataNoResults();
                } else {
                    prepareResults(results);
                    ViewUtils.showHide(items, loading, zeroData);
                    adapter.setPopularHeaderShown(false);
                    adapter.setItems(results);
                    zeroDataType = null;
                }
            }
        }
    }

    private void showZeroDataNoInput() {
        // Types other than 2 and 4 keep the text already in the view.
        switch (type) {
            case 2:
                zeroDataText.setText(R.string.add_favorite_match_zero_data_no_input);
                break;
            case 4:
                zeroDataText.setText(R.string.add_favorite_team_zero_data_no_input);
                break;
        }
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_INPUT;
    }

    private void showZeroDataNoResults() {
        zeroDataText.setText(R.string.favorites_edit_zero_data_no_results);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_RESULTS;
    }

    private void showZeroDataLoadError() {
        zeroDataText.setText(R.string.favorites_edit_zero_data_load_error);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.LOAD_ERROR;
    }

    private void prepareSearchView(SearchView searchView) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Expands the field at once instead of showing only the search icon.
        searchView.setIconified(false);

        switch (type) {
            case 2:
                searchView.setQueryHint(getString(R.string.add_favorite_match_search_hint));
                break;
            case 4:
                searchView.setQueryHint(getString(R.string.add_favorite_team_search_hint));
                break;
        }

        // Closing clears the text and returns true, which replaces the SearchView's default close
        // handling.
        searchView.setOnCloseListener(() -> {
            searchView.setQuery("", false);
            return true;
        });
    }

    private void prepareSearchViewQueryListener(SearchView searchView) {
        queryRequestTimer = new Timer();
        lastQuery = "";
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit of text that a pending timer already holds is skipped, because
                // lastQuery already equals it.
                if (allowSearchRequest(query)) {
                    lastQuery = query;
                    loadSearchResults(query);
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke cancels the pending search, so only text left unchanged for one
                // second is searched.
                cancelQueryRequestTimer();
                lastQuery = "";
                if (allowSearchRequest(query)) {
                    lastQuery = query;
                    startQueryRequestTimer(query);
                }
                return false;
            }
        });
    }

    private boolean allowSearchRequest(String searchString) {
        // For example, submitting "abc" while lastQuery is "abc" is refused, "abcd" is allowed,
        // and "ab" is refused as shorter than three characters.
        return !lastQuery.equals(searchString) && searchString.length() >= 3;
    }

    private void startQueryRequestTimer(String message) {
        // A new Timer is made per query because a cancelled java.util.Timer cannot schedule again.
        queryRequestTimer = new Timer();
        queryRequestTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the search, which touches
                // views, is moved to the UI thread.
                runOnUiThread(() -> loadSearchResults(message));
            }

        }, 1000);
    }

    private void cancelQueryRequestTimer() {
        if (queryRequestTimer != null) {
            queryRequestTimer.cancel();
            queryRequestTimer.purge();
            queryRequestTimer = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String currentQuery = searchView.getQuery().toString();
        outState.putString("key_query", currentQuery);
        // lastQuery takes the visible text, so after restoring, that same query is not searched
        // again.
        lastQuery = currentQuery;
        outState.putString("key_last_query", lastQuery);
        // The enum is Serializable; null is saved when the results list was showing.
        outState.putSerializable("key_zero_data_type", zeroDataType);
        adapter.saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        lastQuery = savedInstanceState.getString("key_last_query");
        adapter.restoreInstanceState(savedInstanceState);
        zeroDataType = (ZeroDataType) savedInstanceState.getSerializable("key_zero_data_type");
        // A null state means results were shown, so the list view returns and the restored adapter
        // items are redrawn.
        if (zeroDataType == null) {
            ViewUtils.showHide(items, loading, zeroData);
            adapter.notifyDataSetChanged();
        } else {
            switch (zeroDataType) {
                case NO_INPUT:
                    showZeroDataNoInput();
                    break;
                case NO_RESULTS:
                    showZeroDataNoResults();
                    break;
                case LOAD_ERROR:
                    showZeroDataLoadError();
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        eventManager.register(this);
    }

    @Override
    public void onStop() {
        eventManager.unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending search so the timer does not fire after the activity is destroyed.
        cancelQueryRequestTimer();
        super.onDestroy();
    }
}
