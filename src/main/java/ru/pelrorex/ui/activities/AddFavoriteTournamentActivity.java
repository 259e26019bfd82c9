/*
 * Shows one category's tournaments in tabs, one tab per tournament type, so the user can mark them
 * as favorites. onStart registers for events and asks the fav manager for saved favorites of type
 * 3 in this category. When LoadFavoritesByTypeTask.Event arrives, the pager and tabs are attached
 * and two GetTournamentsTask runs are queued. Each GetTournamentsTask.Event is wrapped in an
 * ObserverUpdate and broadcast through the adapter's Observable to the observers registered by the
 * tab fragments. prepareTournaments flags tournaments already in the saved list, and the add and
 * remove methods keep that list current; onStop unregisters.
 */
package ru.pelrorex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.analytics.Screen;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.AsyncFavManager;
import ru.pelrorex.domain.model.Favorite;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.domain.model.TournamentGroups;
import ru.pelrorex.task.fav.LoadFavoritesByTypeTask;
import ru.pelrorex.task.tournament.GetTournamentsTask;
import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.fragments.favorites.AddFavoriteTournamentFragment;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.util.CollectionUtils;

/**
 * Add tournaments to favorites when current category is selected
 */
public class AddFavoriteTournamentActivity extends ToolbarActivity {

    /**
     * Read from the intent in onCreate; if the extra is missing it falls back to the football
     * category id.
     */
    private long categoryId;

    /**
     * Null until the first favorites event arrives; prepareTournaments skips marking while it is
     * null, and the add and remove methods expect it to be set.
     */
    private List<Favorite> favorites;

    /**
     * Built once in onCreate but attached to the pager only when the favorites event arrives.
     */
    private PagesAdapter adapter;

    /**
     * Toggled with ViewUtils.showHide: loading is visible while favorites are fetched, main
     * content once they arrive.
     */
    private View loading;
    private View mainContent;

    @Inject
    protected AsyncFavManager favManager;

    @Inject
    protected Provider<GetTournamentsTask> getTournamentsTasks;

    public static Intent newIntent(Activity act, long categoryId) {
        Intent intent = new Intent(act, AddFavoriteTournamentActivity.class);
        // This key must match the one onCreate reads the category from.
        intent.putExtra("extra_category_id", categoryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.add_tournament_to_favorites);
        setContentView(R.layout.activity_add_favorite);
        categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);

        loading = findViewById(R.id.progress);
        mainContent = findViewById(R.id.main_content);

        // Hockey gets two tabs, popular and national; every other category also gets an
        // international tab, so the pager has three pages.
        Tournament.Type[] types = (categoryId == Categories.HOCKEY.id) ?
            new Tournament.Type[]{Tournament.Type.POPULAR, Tournament.Type.NATIONAL} :
            new Tournament.Type[]{Tournament.Type.POPULAR, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL};
        adapter = new PagesAdapter(this, types);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart(Screen.getAddFavoriteScreen(3));
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers before the favorites request so the activity is already a subscriber when the
        // result event is posted.
        eventManager.register(this);
        getFavorites();
    }

    private void getFavorites() {
        // The first argument is shown and the second hidden; the favorites event handler reverses
        // the order.
        ViewUtils.showHide(loading, mainContent);
        favManager.loadByType(3, categoryId);
    }

    /**
     * getFavorites runs on every onStart, so this handler runs again each time the activity
     * restarts, re-attaching the adapter and reloading all tournaments.
     */
    public void onEventMainThread(LoadFavoritesByTypeTask.Event event) {
        favorites = event.getValue();

        ViewUtils.showHide(mainContent, loading);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // With at most three tabs, a limit of 2 keeps every page alive, so each tab fragment stays
        // created and registered as an observer when results arrive.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);

        TabLayout pagerTabs = (TabLayout) findViewById(R.id.pager_tabs);
        pagerTabs.setupWithViewPager(pager);

        loadTournaments();
    }

    private void loadTournaments() {
        // National and international tournaments come from one shared request; for hockey the
        // international type is still requested even though it has no tab.
        executor.execute(getTournamentsTasks.get().withParams(categoryId, Tournament.Type.POPULAR));
        executor.execute(getTournamentsTasks.get().withParams(categoryId, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL));
    }

    /**
     * Because national and international share one request, reloading either type fetches both.
     */
    public void reloadTournamentsOfType(Tournament.Type type) {
        switch (type) {
            case POPULAR:
                executor.execute(getTournamentsTasks.get().withParams(categoryId, Tournament.Type.POPULAR));
                break;
            case NATIONAL:
            case INTERNATIONAL:
                executor.execute(getTournamentsTasks.get().withParams(categoryId, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL));
                break;
        }
    }

    public void onEventMainThread(GetTournamentsTask.Event event) {
        ObserverUpdate observerUpdate = new ObserverUpdate();
        // The event's types tell each fragment whether this update is meant for its tab.
        observerUpdate.setTypesToHandleUpdate(Arrays.asList(event.getTypes()));
        observerUpdate.setTournamentsWrapper(event.getValue());

        // The overridden notifyObservers calls setChanged first; java.util.Observable otherwise
        // delivers nothing, because its changed flag is false by default.
        adapter.getFragmentsObservable().notifyObservers(observerUpdate);
    }

    /**
     * Matches a tournament to a favorite when the tournament id equals the favorite's object id,
     * flagging only the first match per favorite. Example: favorite object ids {5, 9} and result
     * ids {9, 12} flag only tournament 9.
     */
    public void prepareTournaments(List<Tournament> results) {
        if (favorites != null) {
            for (Favorite fav : favorites) {
                for (Tournament result : results) {
                    if (result.getId() == fav.getObjectId()) {
                        result.setFavorite(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps the in-memory list in step with the user's changes, so later prepareTournaments calls
     * reflect them without reloading.
     */
    public void addToSavedFavorites(Favorite item) {
        favorites.add(item);
    }

    public void removeFromSavedFavorites(Favorite item) {
        // Removal relies on Favorite's equals to find the entry.
        favorites.remove(item);
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop so no event is delivered to a stopped activity.
        eventManager.unregister(this);
        super.onStop();
    }

    private class PagesAdapter extends FragmentPagerAdapter {

        /**
         * Its observers are the observers of the tab fragments; one broadcast reaches all of them.
         */
        private Observable fragmentsObservable;
        private Tournament.Type[] types;

        public PagesAdapter(AppCompatActivity activity, Tournament.Type[] types) {
            super(activity.getSupportFragmentManager());
            this.types = types;
            this.fragmentsObservable = new Observable() {
                @Override
                public void notifyObservers(Object data) {
                    setChanged();
                    super.notifyObservers(data);
                }
            };
        }

        @Override
        public int getCount() {
            // A null or empty types array yields zero pages.
            return CollectionUtils.isEmpty(types) ? 0 : types.length;
        }

        @Override
        public Fragment getItem(int position) {
            Tournament.Type type = types[position];
            AddFavoriteTournamentFragment frag = AddFavoriteTournamentFragment.getInstance(categoryId, type);
            // java.util.Observable ignores an observer that is already registered (by equals), so
            // adding it again in instantiateItem does not double deliveries.
            fragmentsObservable.addObserver(frag.getObserver());
            return frag;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the fragment manager already holds a fragment for this position, as after
            // recreation, getItem is not called, so the observer is registered here too.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AddFavoriteTournamentFragment) {
                fragmentsObservable.addObserver(((AddFavoriteTournamentFragment) item).getObserver());
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Tournament.Type type = types[position];
            // Tab titles come from the string resource held by each type.
            return getString(type.nameResId);
        }

        public Observable getFragmentsObservable() {
            return fragmentsObservable;
        }
    }

    /**
     * Payload sent to the tab fragments: which types the update covers and the grouped tournaments
     * loaded for them.
     */
    public class ObserverUpdate {

        /**
         * Starts as an empty list, so the getter returns non-null unless the setter is given null.
         */
        private List<Tournament.Type> typesToHandleUpdate = new ArrayList<>();
        private TournamentGroups tournamentGroups;

        public List<Tournament.Type> getTypesToHandleUpdate() {
            return typesToHandleUpdate;
        }

        public void setTypesToHandleUpdate(List<Tournament.Type> typesToHandleUpdate) {
            this.typesToHandleUpdate = typesToHandleUpdate;
        }

        public TournamentGroups getTournamentsWrapper() {
            return tournamentGroups;
        }

        public void setTournamentsWrapper(TournamentGroups tournamentGroups) {
            this.tournamentGroups = tournamentGroups;
        }
    }

}
