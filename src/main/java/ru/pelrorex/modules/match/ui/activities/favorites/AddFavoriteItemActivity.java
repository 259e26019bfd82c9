/*
 * Lets the user search tags of one type within one category and mark or unmark them as favourites.
 * On a fresh start it asks favoritesTaskManager for the saved favourites; when they arrive, the
 * team type in the football category loads a popular list, and every other pair shows a typing
 * prompt. Typing at least three characters starts a one-second timer that runs a search, and any
 * further edit cancels it. Popular and search results come back as bus events that are applied
 * only when their token equals lastRequestToken. Tapping a result flips its favourite flag and
 * saves the change through favoritesTaskManager.
 */
package ru.pelrorex.modules.match.ui.activities.favorites;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.api.model.SearchTagResult;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesByTypeTask;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.analytics.Events;
import ru.pelrorex.modules.match.analytics.Screens;
import ru.pelrorex.modules.match.di.components.MatchComponent;
import ru.pelrorex.modules.match.entities.FavoriteFactory;
import ru.pelrorex.modules.match.tasks.PopularItemsTask;
import ru.pelrorex.modules.match.tasks.SearchTagsTask;
import ru.pelrorex.modules.match.ui.adapters.favorites.FavoriteItemsResultsAdapter;
import ru.pelrorex.modules.match.ui.util.ImageLoader;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class AddFavoriteItemActivity extends ToolbarActivity {

    /**
     * Both extras are read back in onCreate; a missing type falls back to 2 and a missing category
     * falls back to football.
     */
    public static Intent newIntent(Activity act, int type, long categoryId) {
        Intent intent = new Intent(act, AddFavoriteItemActivity.class);
        intent.putExtra("extra_type", type);
        intent.putExtra("extra_category_id", categoryId);
        return intent;
    }

    @Inject Provider<SearchTagsTask> searchTagsTasks;
    @Inject Provider<PopularItemsTask> popularItemsTasks;
    @Inject FavoritesTaskManager favoritesTaskManager;
    @Inject FavoritesManager favManager;
    @Inject ImageLoader imageLoader;

    private View loading;
    private View zeroData;
    private TextView zeroDataText;
    private RecyclerView items;
    private FavoriteItemsResultsAdapter adapter;

    private SearchView searchView;
    private String lastQuery;
    private Bundle savedInstanceState;
    private Timer queryRequestTimer;

    /**
     * Holds the token of the latest popular or search request; both event handlers share it, so
     * starting a search makes an older, still-pending popular response be ignored when it arrives.
     */
    private int lastRequestToken;

    private List<Favorite> favorites;
    private int type;
    private long categoryId;

    /**
     * A null zeroDataType means the result list is showing; onSaveInstanceState stores it and
     * onRestoreInstanceState replays the matching screen.
     */
    private enum ZeroDataType { NO_INPUT, NO_RESULTS, LOAD_ERROR }
    private ZeroDataType zeroDataType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_favorite_item);
        setTitle("");

        categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);
        // 2 is the team type
        type = getIntent().getIntExtra("extra_type", 2);

        // Must be set before initSearchView runs, because that method uses it to choose between
        // restoring a query and loading favourites.
        this.savedInstanceState = savedInstanceState;
        searchView = (SearchView) Views.find(this, R.id.search_view);
        initSearchView(searchView);

        loading = findViewById(R.id.loading);
        zeroData = findViewById(R.id.zero_data);
        zeroDataText = (TextView) findViewById(R.id.zero_data_text);
        items = (RecyclerView) findViewById(R.id.items);

        items.addItemDecoration(new SimpleListDividerDecorator(this, true));
        items.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        items.setLayoutManager(llm);

        adapter = new FavoriteItemsResultsAdapter(type, imageLoader);
        items.setAdapter(adapter);
        // The count sent to analytics is worked out before the flag flips; with 5 favourites in
        // total, tapping an unmarked result tracks 6 and tapping a marked one tracks 4.
        adapter.setListener((result, position) -> {
            Favorite favorite = FavoriteFactory.newInstance(categoryId, result);
            favorite.setType(type);

            int favoritesCount = favManager.getTotalFavoritesCount();
            favoritesCount += result.isFavorite() ? -1 : 1;
            analytics.trackProperty(UserProperties.FAVORITES_COUNT, favoritesCount);

            // The list can still be null if an item is tapped before the favourites event has
            // arrived, so it is created on demand.
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
            if (result.isFavorite()) {
                favoritesTaskManager.remove(favorite);
                favorites.remove(favorite);
            } else {
                favoritesTaskManager.add(favorite);
                favorites.add(favorite);

                String screen = Screens.getAddFavoriteScreen(type);
                String event = Events.getAddFavoriteEvent(type);
                analytics.track(event, favorite.getObjectId(), screen);
            }
            // Flips the result's flag only after the add or remove call, because both branches
            // above read the old value.
            result.setFavorite(!result.isFavorite());
            adapter.updateItem(position);
            // Set on every toggle, so the caller gets RESULT_OK once anything changed, even if the
            // user later undid it.
            setResult(Activity.RESULT_OK);
        });
    }

    private void initSearchView(SearchView searchView) {
        prepareSearchView(searchView);

        // savedInstanceState is set from onCreate's bundle before this runs, so a recreated
        // activity restores its query here and skips the favourites load.
        if (savedInstanceState != null) {
            // The query is restored before the text listener is attached, so this setQuery does
            // not start a search.
            String query = savedInstanceState.getString("key_query");
            searchView.setQuery(query, false);
        }

        prepareSearchViewQueryListener(searchView);
        eventManager.register(this);

        // On a recreated activity the favourites load is skipped; the list and its state come back
        // through onRestoreInstanceState.
        if (savedInstanceState == null) {
            getFavorites();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart(Screens.getAddFavoriteScreen(type));
    }

    private void getFavorites() {
        ViewUtils.showHide(loading, zeroData, items);
        favoritesTaskManager.loadByType(type, categoryId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadFavoritesByTypeTask.Event event) {
        favorites = event.getValue();
        // Only the team type in the football category has a popular list; for any other pair the
        // favourites are stored and the prompt is shown.
        if (type == 2 && categoryId == Categories.FOOTBALL.id) {
            loadPopularItems();
        } else {
            showZeroDataNoInput();
        }
    }

    private void loadPopularItems() {
        ViewUtils.showHide(loading, zeroData, items);
        // The new token replaces the previous one, so the handlers ignore any response to an
        // earlier request that arrives later.
        lastRequestToken = executor.execute(popularItemsTasks.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopularItemsTask.Event event) {
        // Responses whose token is not the latest are dropped with no change to the views.
        if (event.getToken() == lastRequestToken) {
            if (event.isError()) {
                showZeroDataNoInput();
            } else {
                // teams is filled only for type 2, which is the only type for which
                // loadPopularItems is called.
                List<SearchTagResult> teams = null;
                if (type == 2) {
                    teams = event.getValue().getTeams();
                }
                prepareResults(teams);
                ViewUtils.showHide(items, loading, zeroData);
                adapter.setPopularHeaderShown(true);
                adapter.setItems(teams);
            }
        }
    }

    private void prepareResults(List<SearchTagResult> results) {
        // Marks each result whose tag id equals the id of a stored favourite; with no favourites
        // loaded yet, nothing is marked. The inner break stops at the first match for each
        // favourite.
        if (favorites != null) for (Favorite favoriteItem : favorites) {
            for (SearchTagResult result : results) {
                if (result.getTagId() == favoriteItem.getTagId()) {
                    result.setFavorite(true);
                    break;
                }
            }
        }
    }

    final void loadSearchResults(final String query) {
        ViewUtils.showHide(loading, zeroData, items);
        // A new SearchTagsTask is taken from the provider for each call and given type, category
        // and query before it is handed to the executor.
        lastRequestToken = executor.execute(searchTagsTasks.get().withParams(type, categoryId, query));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchTagsTask.Event event) {
        if (event.getToken() == lastRequestToken) {
            // Clearing lastQuery once a response arrives lets the same text be searched again,
            // since allowSearchRequest refuses a query equal to lastQuery.
            lastQuery = "";
            if (event.isError()) {
                showZeroDataLoadError();
            } else {
                List<SearchTagResult> results = event.getValue();
                if (results.isEmpty()) {
                    showZeroDataNoResults();
                } else {
                    prepareResults(results);
                    ViewUtils.showHide(items, loading, zeroData);
                    zeroDataType = null;
                    adapter.setPopularHeaderShown(false);
                    adapter.setItems(results);
                }
            }
        }
    }

    private void showZeroDataNoInput() {
        // Only types 2 and 4 set a prompt; for any other type the text view keeps whatever text it
        // had before.
        switch (type) {
            case 2: zeroDataText.setText(R.string.start_typing_team_name); break;
            case 4: zeroDataText.setText(R.string.start_typing_player_name); break;
        }
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_INPUT;
    }

    private void showZeroDataNoResults() {
        zeroDataText.setText(R.string.add_favorite_item_no_results);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_RESULTS;
    }

    private void showZeroDataLoadError() {
        zeroDataText.setText(R.string.load_results_error);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.LOAD_ERROR;
    }

    private void prepareSearchView(SearchView searchView) {
        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);
        switch (type) {
            case 2: searchView.setQueryHint(getString(R.string.search_team)); break;
            case 4: searchView.setQueryHint(getString(R.string.search_players)); break;
        }
        // Returning true overrides the default close behaviour, so closing only clears the text
        // and the field stays expanded.
        searchView.setOnCloseListener(() -> {
            searchView.setQuery("", false);
            return true;
        });
    }

    private void prepareSearchViewQueryListener(SearchView searchView) {
        // lastQuery is set to empty here, before any input, so allowSearchRequest never compares
        // against null.
        queryRequestTimer = new Timer();
        lastQuery = "";
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (allowSearchRequest(query)) {
                    lastQuery = query;
                    loadSearchResults(query);
                }
                // Returning false leaves the SearchView to its default handling after the search
                // is started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each edit cancels the pending timer first, so only the text that stays unchanged
                // for a full second reaches loadSearchResults.
                cancelQueryRequestTimer();
                if (allowSearchRequest(query)) {
                    lastQuery = query;
                    startQueryRequestTimer(query);
                }
                return false;
            }
        });
    }

    private boolean allowSearchRequest(String query) {
        // For example, with lastQuery "ars", typing "ars" again or "ar" is refused, while "arse"
        // is allowed.
        return !lastQuery.equals(query) && query.length() >= 3;
    }

    private void startQueryRequestTimer(final String query) {
        // A new Timer is created each time, because a cancelled Timer cannot schedule tasks again.
        queryRequestTimer = new Timer();
        queryRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's own background thread, so the search and its view
                // changes are posted to the UI thread.
                runOnUiThread(() -> loadSearchResults(query));
            }
        }, 1000); // Задержка в 1 секунду
    }

    private void cancelQueryRequestTimer() {
        if (queryRequestTimer != null) {
            queryRequestTimer.cancel();
            // purge after cancel drops the cancelled task, and setting the field to null lets a
            // second call do nothing.
            queryRequestTimer.purge();
            queryRequestTimer = null;
        }
    }

    @Override
    protected void inject(Injector injector) {
        ((MatchComponent)injector.component()).inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current text is saved under key_query so that initSearchView can put it back into
        // the SearchView after recreation.
        String currentQuery = searchView.getQuery().toString();
        outState.putString("key_query", currentQuery);
        // Copying the current text into lastQuery means the restored query counts as already
        // searched, so allowSearchRequest refuses it and it is not requested again.
        lastQuery = currentQuery;
        outState.putString("key_last_query", lastQuery);
        outState.putSerializable("key_zero_data_type", zeroDataType);
        adapter.saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        savedInstanceState = state;
        // Read back here because onRestoreInstanceState runs after onCreate, which means the value
        // replaces the empty string set when the listener was attached.
        lastQuery = state.getString("key_last_query");

        adapter.restoreInstanceState(state);
        zeroDataType = (ZeroDataType)state.getSerializable("key_zero_data_type");
        // No saved zero-data type means results were showing, so the list is shown again and
        // redrawn from the adapter's restored state.
        if (zeroDataType == null) {
            ViewUtils.showHide(items, loading, zeroData);
            adapter.notifyDataSetChanged();
        } else {
            switch (zeroDataType) {
                case NO_INPUT: showZeroDataNoInput(); break;
                case NO_RESULTS: showZeroDataNoResults(); break;
                case LOAD_ERROR: showZeroDataLoadError(); break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // activity is started.
        eventManager.register(this);
    }

    @Override
    protected void onStop() {
        eventManager.unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending timer task from calling loadSearchResults after the
        // activity is destroyed.
        cancelQueryRequestTimer();
        super.onDestroy();
    }

}
