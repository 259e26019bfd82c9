/*
 * Lets the user search items of one kind within a sport category and toggle each result as a
 * favorite. Type 1 uses team strings and type 2 uses player strings. A fresh start loads the
 * existing favorites; when they arrive, football type 1 loads a popular list and other
 * combinations show a start-typing prompt. Queries of three or more characters are debounced by a
 * one-second Timer and run as SearchTagsTask. Results arrive as main-thread event-bus events, and
 * only the one matching lastRequestToken is shown, marked against the cached favorites. The query
 * and zeroDataType are saved so the same screen returns after recreation.
 */
package ru.pelrorex.modules.match.legacy.ui.activities.favorites;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.assist.SimpleListDividerDecorator;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents;
import ru.pelrorex.modules.match.legacy.analytics.Screens;
import ru.pelrorex.modules.match.legacy.api.model.PopularItems;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.tasks.PopularItemsTask;
import ru.pelrorex.modules.match.legacy.tasks.SearchTagsTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.favorites.FavoriteItemsResultsAdapter;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

@Deprecated
public class AddFavoriteItemActivity extends ToolbarActivity {

    @Inject
    Provider<PopularItemsTask> popularItemsTasks;
    @Inject
    Provider<SearchTagsTask> searchTagsTasks;
    @Inject
    FavoritesTaskManager favoritesTaskManager;
    @Inject
    FavoritesManager favManager;
    @Inject
    ImageLoader imageLoader;

    private RecyclerView items;
    private View loading;
    private View zeroData;
    private TextView zeroDataText;
    /**
     * Which zero-data message is on screen, or null while the results list is shown. It is saved
     * so that onRestoreInstanceState can redisplay the same message.
     */
    private ZeroDataType zeroDataType;

    private SearchView searchView;
    /**
     * Pending debounce timer for typed queries; it is null after cancelQueryRequestTimer.
     */
    private Timer queryRequestTimer;
    private FavoriteItemsResultsAdapter adapter;

    /**
     * Favorite kind taken from the intent, default 1. It picks the strings, the popular-list
     * branch and the type given to each new favorite.
     */
    private int type;
    private long categoryId;

    /**
     * Text already searched or scheduled; allowSearchRequest refuses a query equal to it, so the
     * same text is not searched twice in a row.
     */
    private String lastQuery;
    /*
     * Token of the last task's request. Used to receive result only from
     * current activity's request.
     */
    private int lastRequestToken;

    /**
     * The user's favorites of this type, used to mark results. It is null until the load event
     * arrives, and on recreation it stays null until the first toggle creates an empty list.
     */
    private List<Favorite> favorites;
    /**
     * Set at the start of onCreate and again in onRestoreInstanceState, so initSearchView sees the
     * saved state when the activity is recreated.
     */
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_favorite_item);
        setTitle("");

        // When the extras are missing, the defaults are the football category and type 1.
        categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);
        type = getIntent().getIntExtra("extra_type", 1);

        searchView = Views.find(this, R.id.search_view);
        this.savedInstanceState = savedInstanceState;
        // Must run after the field above is set, since initSearchView reads it to restore the
        // query and to skip the favorites load on recreation.
        initSearchView(searchView);

        loading = findViewById(R.id.loading);
        zeroData = findViewById(R.id.zeroData);
        zeroDataText = findViewById(R.id.zeroData_text);

        items = findViewById(R.id.items);
        items.addItemDecoration(new SimpleListDividerDecorator(this, true));
        items.setHasFixedSize(true);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        items.setLayoutManager(lm);

        adapter = new FavoriteItemsResultsAdapter(type, imageLoader);
        items.setAdapter(adapter);
        // Toggle handler: every branch reads the result's current flag, and the flag is only
        // flipped at the end.
        adapter.setListener((tag, position) -> {
            Favorite newFavorite = FavoriteFactory.newInstance(categoryId,
                    tag);
            newFavorite.setType(type);

            int favoritesCount = favManager.getTotalFavoritesCount();
            // The tracked count is the value after this toggle. For example, 5 stored favorites
            // and an unmarked tag give 6, while a marked tag gives 4.
            favoritesCount += tag.isFavorite() ? -1 : +1;
            analytics.trackProperty(UserProperties.FAVORITES_COUNT, favoritesCount);

            // After recreation no favorites load runs, so the list is created here and later
            // marking still has something to match.
            if (favorites == null) {
                favorites = new ArrayList<>();
            }

            if (tag.isFavorite()) {
                favoritesTaskManager.remove(newFavorite);
                favorites.remove(newFavorite);
            } else {
                favoritesTaskManager.add(newFavorite);
                favorites.add(newFavorite);

                String screen = Screens.getAddFavoriteScreen(type);
                String event = LegacyEvents.getAddFavoriteEvent(type);
                // Only additions send an add event; removals update the count property alone.
                analytics.track(event, newFavorite.getObjectId(), screen);
            }

            tag.setFavorite(!tag.isFavorite());
            adapter.updateItem(position);
            // Tells the caller that favorites changed, in either direction.
            setResult(RESULT_OK);
        });
    }

    private void initSearchView(SearchView searchView) {
        prepareSearchView(searchView);
        if (savedInstanceState != null) {
            // Restores the text without submitting it. The query listener is attached only
            // afterwards, so setting the text here neither searches nor starts the debounce.
            searchView.setQuery(savedInstanceState.getString("key_query"), false);
        }
        prepareSearchViewQueryListener(searchView);

        eventManager.register(this);
        if (savedInstanceState == null) {
            // On recreation the adapter's saved items are restored instead of being reloaded.
            getFavorites();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart("favourites/search");
    }

    /**
     * Loads user's favorites of the given type.
     */
    private void getFavorites() {
        // Shows the loading view while favorites are fetched; the result comes back through
        // onEvent(LoadFavoritesByTypeTask.Event).
        ViewUtils.showHide(loading, zeroData, items);
        favoritesTaskManager.loadByType(type, categoryId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadFavoritesByTypeTask.Event event) {
        // Replaces the cached list with the loaded favorites before any results are marked.
        favorites = event.getValue();

        // popular items are loaded only for football teams
        boolean mayLoadPopular = (type == 1 && categoryId == Categories.FOOTBALL.id);

        if (mayLoadPopular) {
            loadPopularItems();
        } else {
            showZeroDataNoInput();
        }
    }

    /**
     * Loads list of popular teams.
     */
    private void loadPopularItems() {
        ViewUtils.showHide(loading, zeroData, items);
        // The returned token replaces the one of any earlier search, so a search still in flight
        // is ignored when it returns.
        lastRequestToken = executor.execute(popularItemsTasks.get());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PopularItemsTask.Event event) {
        // Drops results of superseded requests. Popular and search requests share one token, so
        // only the latest of either is shown.
        if (event.getToken() != lastRequestToken) {
            return;
        }

        if (event.isError()) {
            showZeroDataNoInput();
        } else {
            List<SearchTagResult> items = null;
            if (type == 1) {
                PopularItems data = event.getValue();
                // Only teams are read from the popular payload; for other types items stays null.
                items = data.getTeams();
            }
            prepareResults(items);

            // show popular results and remove zero data view
            ViewUtils.showHide(this.items, loading, zeroData);
            adapter.setPopularHeaderShown(true);
            adapter.setItems(items);
            // Null means the list is on screen, so restoration shows the adapter instead of a
            // message.
            zeroDataType = null;
        }
    }

    /**
     * Marks the given results as favorite if favorite items already contains
     * them.
     */
    private void prepareResults(List<SearchTagResult> results) {
        // Without loaded favorites nothing is marked, and every result keeps its own flag.
        if (favorites == null) {
            return;
        }

        // For each favorite, the first result with the same tag id is marked and the inner loop
        // stops, so among duplicate tag ids only the first result is marked.
        for (Favorite favorite : favorites) {
            for (SearchTagResult result : results) {
                if (result.getTagId() == favorite.getTagId()) {
                    result.setFavorite(true);
                    break;
                }
            }
        }
    }

    /**
     * Loads results for the given query.
     */
    private void loadSearchResults(String query) {
        ViewUtils.showHide(loading, zeroData, items);
        SearchTagsTask task = searchTagsTasks.get();
        task.withParams(type, categoryId, query);
        // Shares lastRequestToken with loadPopularItems, so the newest request wins.
        lastRequestToken = executor.execute(task);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchTagsTask.Event event) {
        if (event.getToken() != lastRequestToken) {
            return;
        }

        // Clears the remembered query once results arrive, so the same text can be searched again.
        lastQuery = "";

        if (event.isError()) {
            showZeroDataLoadError();
        } else {
            List<SearchTagResult> results = event.getValue();

            // An empty result shows the no-results message rather than a blank list.
            if (results.isEmpty()) {
                showZeroDataNoResults();
            } else {
                prepareResults(results);

                ViewUtils.showHide(items, loading, zeroData);
                // Search results are shown without the popular header, unlike the popular list.
                adapter.setPopularHeaderShown(false);
                adapter.setItems(results);
                zeroDataType = null;
            }
        }
    }

    /**
     * Shows the "zero data" view with message to start typing. Hides the
     * results list.
     */
    private void showZeroDataNoInput() {
        // Types other than 1 and 2 keep whatever text was set before.
        switch (type) {
            case 2:
                zeroDataText.setText(R.string.start_typing_player_name);
                break;
            case 1:
                zeroDataText.setText(R.string.start_typing_team_name);
                break;
        }
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_INPUT;
    }

    /**
     * Shows the zero data view with message that current query does not
     * contain any results.
     */
    private void showZeroDataNoResults() {
        zeroDataText.setText(R.string.add_favorite_item_no_results);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.NO_RESULTS;
    }

    /**
     * Shows the zero data view with message that error happened during data
     * loading.
     */
    private void showZeroDataLoadError() {
        zeroDataText.setText(R.string.load_results_error);
        ViewUtils.showHide(zeroData, loading, items);
        zeroDataType = ZeroDataType.LOAD_ERROR;
    }

    /**
     * Sets needed properties to the search view.
     */
    private void prepareSearchView(final SearchView searchView) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the field expanded so the user can type at once.
        searchView.setIconified(false);

        switch (type) {
            case 2:
                searchView.setQueryHint(getString(R.string.search_players));
                break;
            case 1:
                searchView.setQueryHint(getString(R.string.search_team));
                break;
        }

        // Closing clears the text instead of collapsing the field; returning true consumes the
        // close.
        searchView.setOnCloseListener(() -> {
            searchView.setQuery("", false);
            return true;
        });
    }

    /**
     * Prepares the SearchView's listener to track and dispatch correct search
     * queries.
     */
    private void prepareSearchViewQueryListener(SearchView searchView) {
        // Created here, though each scheduled search replaces it with a new Timer.
        queryRequestTimer = new Timer();
        lastQuery = "";
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting searches at once, with no delay, unless the same text was already
                // scheduled or searched.
                if (allowSearchRequest(query)) {
                    lastQuery = query;
                    loadSearchResults(query);
                }
                // Returning false leaves the default handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change cancels the pending search, so only text left unchanged for one
                // second is searched. For example, typing "abc" then "abcd" quickly searches only
                // "abcd".
                cancelQueryRequestTimer();
                // After this reset the change check compares against an empty string, so any text
                // of three or more characters is scheduled.
                lastQuery = "";

                if (allowSearchRequest(query)) {
                    // Set when the timer is scheduled, so submitting the same text will not
                    // start a second search.
                    lastQuery = query;
                    startQueryRequestTimer(query);
                }

                return false;
            }
        });
    }

    /**
     * @return false if the given query is same as previous one or if the query
     * does not contain enough symbols to start a search.
     */
    private boolean allowSearchRequest(String query) {
        // For example, "ab" is refused for its length, and "abc" is allowed unless lastQuery is
        // "abc".
        return !lastQuery.equals(query) && query.length() >= 3;
    }

    /**
     * Starts timer to launch the search request after a one second delay.
     */
    private void startQueryRequestTimer(final String query) {
        queryRequestTimer = new Timer();
        queryRequestTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the view-touching load is
                // posted to the UI thread.
                runOnUiThread(() -> loadSearchResults(query));
            }
        }, 1000);
    }

    /**
     * Cancels current query request timer.
     */
    private void cancelQueryRequestTimer() {
        if (queryRequestTimer != null) {
            queryRequestTimer.cancel();
            // Removes the cancelled task from the queue; the field is then nulled, so a second
            // call does nothing.
            queryRequestTimer.purge();
            queryRequestTimer = null;
        }
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    // ----------------------------
    // State
    // ----------------------------

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String query = searchView.getQuery().toString();

        // Read back by initSearchView when the activity is recreated.
        outState.putString("key_query", query);

        // The saved text also becomes lastQuery, so after recreation submitting that same text
        // does not start a new search.
        lastQuery = query;
        outState.putString("key_last_query", lastQuery);
        // Null is stored when the list was showing.
        outState.putSerializable("key_zeroData_type", zeroDataType);

        // The adapter stores its own items in the bundle and reads them back in
        // onRestoreInstanceState.
        adapter.saveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        this.savedInstanceState = savedInstanceState;
        // Overwrites the empty value set by prepareSearchViewQueryListener during onCreate.
        lastQuery = savedInstanceState.getString("key_last_query");
        adapter.restoreInstanceState(savedInstanceState);
        zeroDataType = (ZeroDataType) savedInstanceState.getSerializable("key_zeroData_type");

        // Null means results were visible, so the restored adapter items are redrawn.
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
    protected void onStart() {
        super.onStart();
        // Events reach the activity only between onStart and onStop.
        eventManager.register(this);
    }

    @Override
    protected void onStop() {
        eventManager.unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending debounced search, so loadSearchResults does not run after the activity
        // is gone.
        cancelQueryRequestTimer();
        super.onDestroy();
    }

    /**
     * The ZeroDataType enum is used to find out what data of the zero data view
     * we have to restore after the activity recreation.
     */
    private static enum ZeroDataType {
        NO_INPUT, NO_RESULTS, LOAD_ERROR
    }

}
