/*
 * Lets the user search tags by typed text, list the matches, open a team, player or tournament
 * screen from a row, and toggle a row's favorite state. Typed text schedules a search after a 700
 * ms pause, while submitting searches at once. Each search keeps the executor token it was given,
 * and only the SearchTask.Event carrying that token updates the screen, which switches between the
 * progress, list and zero-data views. Results and the last query go into the saved instance state
 * and are restored on recreation. Favorite changes from FavoritesManager are written into the
 * matching rows.
 */
package ru.pelrorex.modules.match.legacy.ui.activities.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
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

import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.entities.search.SearchTagInfo;
import ru.pelrorex.modules.core.favorites.FavoritesChangeEvent;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.FavoriteFactory;
import ru.pelrorex.modules.match.legacy.tasks.search.SearchTask;
import ru.pelrorex.modules.match.legacy.ui.adapters.search.TagSearchAdapter;
import ru.pelrorex.modules.match.legacy.ui.adapters.util.FirstItemDecoration;
import ru.pelrorex.modules.match.legacy.ui.items.search.TagSearchItem;
import ru.pelrorex.modules.match.ui.activities.PlayerActivity;
import ru.pelrorex.modules.match.ui.activities.TeamActivity;
import ru.pelrorex.modules.match.ui.activities.TournamentActivity;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.storage.model.match.TagType;
import ru.pelrorex.modules.utils.ConnectivityUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

import rx.android.schedulers.AndroidSchedulers;

@Deprecated
public class TagSearchActivity extends ToolbarActivity implements TagSearchAdapter.Callback {

    /**
     * A Provider rather than a task, so loadTags can ask it for a task on every search.
     */
    @Inject Provider<SearchTask> searchTask;
    @Inject ImageLoader imageLoader;
    @Inject FavoritesManager favManager;
    @Inject FavoritesTaskManager favoritesTaskManager;

    private RecyclerView resultsList;
    private SearchView searchView;
    private ZeroDataView zeroData;
    private ProgressView progress;

    private TagSearchAdapter adapter;
    /**
     * Token of the latest started search; events with any other token are dropped, so a slower
     * earlier search cannot overwrite newer results.
     */
    private int searchTaskToken;
    /**
     * Null before the first search and while a search is running; restoration in onCreate only
     * happens when this was saved non-null.
     */
    @Nullable
    private ArrayList<SearchTagInfo> searchTagInfos;
    private String lastQuery;
    private Timer queryTimer;

    {
        // Starts empty so allowSearchRequest can call equals without a null check.
        lastQuery = "";
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_search);
        // Needed so onEvent receives SearchTask results; the matching unregister is in onDestroy.
        eventManager.register(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        searchView = Views.find(this, R.id.search_view);
        initSearchView(searchView);

        resultsList = Views.find(this, R.id.list);

        resultsList.setLayoutManager(new LinearLayoutManager(this));
        // Twelve times the one_dp size in pixels, e.g. one_dp of 3 px gives a 36 px first-item
        // offset.
        resultsList.addItemDecoration(new FirstItemDecoration(getResources().getDimensionPixelSize(R.dimen.one_dp) * 12));
        adapter = new TagSearchAdapter(this);
        resultsList.setAdapter(adapter);

        zeroData = Views.find(this, R.id.zeroData);
        progress = Views.find(this, R.id.progress);

        zeroData.clearAction();
        zeroData.setMessage(R.string.search_init_text);

        // The view passed first is the one this state brings forward; the screen opens on the
        // search prompt.
        ViewUtils.showHideSlowly(this, zeroData, progress, resultsList);

        // If the saved list was null, for example because a search was still running, lastQuery
        // stays empty, the prompt stays visible and the search is not restarted.
        if (savedInstanceState != null) {
            searchTagInfos = savedInstanceState.getParcelableArrayList("search_result_key");

            if (searchTagInfos != null) {
                lastQuery = savedInstanceState.getString("query_key", "");
                onDataReceived(searchTagInfos);
            }
        }

        // Observed on the main thread because it touches the adapter, and unsubscribed when the
        // activity is destroyed.
        favManager.getFavouritesChangeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<FavoritesChangeEvent>unsubscribeOnDestroy())
                .subscribe(event -> {
                    if (event.isEmpty()) {
                        return;
                    }

                    final List<Item> items = adapter.getItems();

                    if (items == null) {
                        return;
                    }

                    // Uses an index loop because notifyItemChanged needs the row position; one row
                    // may match several changes with the same tag id.
                    for (int i = 0; i < items.size(); i++) {
                        final Item item = items.get(i);

                        if (item instanceof TagSearchItem) {
                            final TagSearchItem tagSearchItem = (TagSearchItem) item;

                            for (FavoritesChangeEvent.FavoriteChange itemChange : event.getChanges()) {
                                if (tagSearchItem.getSearchTagInfo().getTagId() == itemChange.getTagId()) {

                                    tagSearchItem.getSearchTagInfo().setFavorite(itemChange.isAdded());
                                    tagSearchItem.getSearchTagInfo().setCategoryId(itemChange.getCategoryId());
                                    // A non-null payload makes RecyclerView do a partial rebind of
                                    // the row; the payload object's value is not used here.
                                    adapter.notifyItemChanged(i, new Object());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        analytics.trackScreenStart("favourites/search");
    }

    @Override
    protected void onDestroy() {
        // Stops a pending delayed search from posting loadTags after the activity is gone.
        cancelQueryRequestTimer();
        eventManager.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        // May store null; onCreate treats a null list as nothing to restore.
        outState.putParcelableArrayList("search_result_key", searchTagInfos);
        outState.putString("query_key", lastQuery);
        super.onSaveInstanceState(outState);
    }

    private void initSearchView(@NonNull final SearchView searchView) {
        searchView.setQueryHint(getString(R.string.menu_search));
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                final View decorView = getWindow().getDecorView();
                inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                // Cancels any pending delayed search so the submitted text is not loaded twice; a
                // submit skips the length and repeat checks.
                cancelQueryRequestTimer();

                loadTags(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Every keystroke resets the timer, so only text left unchanged for 700 ms is
                // searched.
                cancelQueryRequestTimer();

                if (allowSearchRequest(query)) {
                    startQueryRequestTimer(query);
                }

                return true;
            }
        });
        // Clears the text instead of collapsing the view, and returning true consumes the close;
        // the empty text then fails allowSearchRequest.
        searchView.setOnCloseListener(() -> {
            searchView.setQuery("", false);
            return true;
        });
    }

    private void loadTags(@NonNull final String query) {
        // Set before the result arrives so that typing the same text again does not start a second
        // search.
        lastQuery = query;
        searchTagInfos = null;
        adapter.clear();

        ViewUtils.showHideSlowly(this, progress, zeroData, resultsList);

        final SearchTask task = searchTask.get();
        task.withParams(query);
        // Overwriting the token makes any search still running irrelevant, because its event will
        // no longer match.
        searchTaskToken = executor.execute(task);
        analytics.track("search/query", query, "search");
    }

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SearchTask.Event event) {
        if (searchTaskToken != event.getToken()) {
            return;
        }

        if (event.isError()) {
            // The retry callback reads the search view's current text, which may differ from
            // lastQuery.
            zeroData.setMessage(ConnectivityUtils.notConnected(this) ?
                    R.string.error_no_connection : R.string.search_results_error);
            zeroData.setAction(R.string.action_retry);
            zeroData.setCallback(() -> loadTags(searchView.getQuery().toString()));
            ViewUtils.showHideSlowly(this, zeroData, progress, resultsList);
            return;
        }

        ViewUtils.showHideSlowly(this, resultsList, zeroData, progress);

        // A null value is replaced with an empty list, so it shows the no-results message rather
        // than the error state.
        searchTagInfos = (ArrayList<SearchTagInfo>) event.getValue();
        if (searchTagInfos == null) {
            searchTagInfos = new ArrayList<>();
        }

        onDataReceived(searchTagInfos);
    }

    public void onDataReceived(@NonNull final ArrayList<SearchTagInfo> searchTagInfos) {
        // An empty list also clears any retry action left over from an earlier error.
        if (CollectionUtils.notEmpty(searchTagInfos)) {
            adapter.setData(searchTagInfos);
            ViewUtils.showHideSlowly(this, resultsList, zeroData, progress);
        } else {
            zeroData.clearAction();
            zeroData.setMessage(R.string.search_no_results);
            ViewUtils.showHideSlowly(this, zeroData, resultsList, progress);
        }
    }

    // Delays the search so that fast typing triggers a single request
    private void startQueryRequestTimer(@NonNull final String query) {
        // TimerTask runs on the Timer's own thread, so run posts loadTags back to the UI thread.
        // Example: typing "spa" and then "spar" within 700 ms cancels the first timer, and only
        // "spar" is searched.
        queryTimer = new Timer();
        queryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> loadTags(query));
            }
        }, 700);
    }

    private void cancelQueryRequestTimer() {
        if (queryTimer != null) {
            // The field is nulled afterwards so repeated calls do nothing.
            queryTimer.cancel();
            queryTimer.purge();
            queryTimer = null;
        }
    }

    private boolean allowSearchRequest(@NonNull final String query) {
        // Example: with lastQuery "real", typing "real" gives false, "re" gives false because it
        // is only 2 characters, and "reab" gives true.
        return !lastQuery.equals(query) && query.length() >= 3;
    }

    @Override
    protected void inject(Injector injector) {
        injector.<LegacyMatchComponent>component().inject(this);
    }

    @Override
    public void loadImage(TagType tagType, ImageView imageView, String url) {
        imageLoader.loadTagLogo(tagType, url, imageView);
    }

    @Override
    public void onContentClicked(int position) {
        // The position indexes the adapter's item list.
        final Item item = adapter.getItems().get(position);
        if (item instanceof TagSearchItem) {
            SearchTagInfo searchTagInfo = ((TagSearchItem) item).getSearchTagInfo();
            // Teams and players open by getTagId(), tournaments by getId(). Any other tag type
            // opens nothing, but the click is still tracked.
            switch (searchTagInfo.getTagType()) {
                case TEAM:
                    startActivity(TeamActivity.createIntent(this, searchTagInfo.getTagId()));
                    break;
                case PLAYER:
                    startActivity(PlayerActivity.createIntent(this, searchTagInfo.getTagId()));
                    break;
                case TOURNAMENT:
                    startActivity(TournamentActivity.createIntent(this, searchTagInfo.getId()));
                    break;
            }
            analytics.track("search/click", searchTagInfo.getTagId(), "search");
        }
    }

    @Override
    public void onSubscribeIconClicked(int position) {
        final Item item = adapter.getItems().get(position);

        if (item instanceof TagSearchItem) {
            final TagSearchItem tagSearchItem = (TagSearchItem) item;

            // Rows without a tag type cannot be turned into a favorite and are ignored.
            if (tagSearchItem.getSearchTagInfo().getTagType() == null) {
                return;
            }

            tagSearchItem.setAnimateStar(true);

            final SearchTagInfo searchTagInfo = tagSearchItem.getSearchTagInfo();
            // The favorite flag is not changed here; the row flips when a FavoritesChangeEvent
            // with its tag id reaches the subscription in onCreate.
            final boolean isSubscribed = searchTagInfo.isFavorite();
            final Favorite favorite = FavoriteFactory.newInstance(searchTagInfo);

            if (isSubscribed) {
                favoritesTaskManager.remove(favorite);
            } else {
                favoritesTaskManager.add(favorite);
            }
        }
    }
}
