/*
 * Shows tournaments of one sport category on tab pages for choosing favorites: popular and
 * national, plus international except for hockey. Each onStart registers for events and loads the
 * user's tournament favorites. When they arrive, the pager and tabs are set up and two
 * GetTournamentsTask runs start: one for popular tournaments, one for national and international
 * together. Each result is wrapped in an ObserverUpdate naming the loaded types and pushed through
 * the adapter's Observable to the page fragments. Public methods let other code mark tournaments
 * against the cached favorites and keep that list in step with toggles.
 */
package ru.pelrorex.modules.match.legacy.ui.activities.favorites;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.tasks.favorite.LoadFavoritesByTypeTask;
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity;
import ru.pelrorex.modules.core.util.FavoritesTaskManager;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.entities.Tournament;
import ru.pelrorex.modules.match.legacy.entities.TournamentGroups;
import ru.pelrorex.modules.match.legacy.tasks.tournament.GetTournamentsTask;
import ru.pelrorex.modules.match.legacy.ui.fragments.favorites.AddFavoriteTournamentFragment;
import ru.pelrorex.modules.storage.model.match.Favorite;
import ru.pelrorex.modules.utils.ui.ViewUtils;

@Deprecated
public class AddFavoriteTournamentActivity extends ToolbarActivity {

    @Inject
    protected Provider<GetTournamentsTask> getTournamentsTasks;
    @Inject
    protected FavoritesTaskManager favManager;

    private View loading;
    private View mainContent;

    /**
     * Tournament favorites of the category. It is null until the load event and is replaced on
     * every start, since onStart reloads it.
     */
    private List<Favorite> favorites;

    private PagesAdapter adapter;

    private long categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.tournament_selection);
        setContentView(R.layout.activity_add_favorite_tournament);
        restrictElevation();

        categoryId = getIntent().getLongExtra("extra_category_id", Categories.FOOTBALL.id);

        loading = findViewById(R.id.loading);
        mainContent = findViewById(R.id.main_content);

        Tournament.Type[] pageTypes;
        // Hockey gets no international page; the order of this array is the tab order.
        if (categoryId == Categories.HOCKEY.id) {
            pageTypes = new Tournament.Type[]{Tournament.Type.POPULAR, Tournament.Type.NATIONAL};
        } else {
            pageTypes = new Tournament.Type[]{Tournament.Type.POPULAR, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL};
        }
        adapter = new PagesAdapter(this, pageTypes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart("favourites/search");
    }

    @Override
    public void onStart() {
        super.onStart();
        eventManager.register(this);

        // Runs on every start, so returning to the screen reloads both favorites and tournaments.
        getFavorites();
    }

    /**
     * Loads user's favorites tournaments.
     */
    private void getFavorites() {
        // Content stays hidden until the favorites event arrives.
        ViewUtils.showHide(loading, mainContent);
        favManager.loadByType(4, categoryId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadFavoritesByTypeTask.Event event) {
        favorites = event.getValue();

        // Content appears only once favorites exist, so prepareTournaments has a list to match
        // against.
        ViewUtils.showHide(mainContent, loading);

        ViewPager pages = (ViewPager) findViewById(R.id.pages);
        // With three pages, a limit of 2 keeps every page alive from any position, so all page
        // fragments stay created and can receive updates.
        pages.setOffscreenPageLimit(2);
        // The adapter is attached only after favorites load, so the pages are created from this
        // point.
        pages.setAdapter(adapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setupWithViewPager(pages);

        // Tournaments are requested only after the pager has its adapter.
        loadTournaments();
    }

    /**
     * Loads list of tournaments for the active category.
     */
    private void loadTournaments() {
        // Two separate requests, popular alone and national with international together, each
        // return their own event.
        GetTournamentsTask popularTask = getTournamentsTasks.get();
        popularTask.withParams(categoryId, Tournament.Type.POPULAR);
        executor.execute(popularTask);
        GetTournamentsTask otherTask = getTournamentsTasks.get();
        otherTask.withParams(categoryId, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL);
        executor.execute(otherTask);
    }

    /**
     * Reloads tournaments of the given type; national and international ones
     * are reloaded together.
     */
    public void reloadTournamentsOfType(Tournament.Type type) {
        // Any other type is ignored; a national or international reload refetches both.
        if (type == Tournament.Type.POPULAR) {
            GetTournamentsTask task = getTournamentsTasks.get();
            task.withParams(categoryId, Tournament.Type.POPULAR);
            executor.execute(task);
        } else if (type == Tournament.Type.NATIONAL || type == Tournament.Type.INTERNATIONAL) {
            GetTournamentsTask task = getTournamentsTasks.get();
            task.withParams(categoryId, Tournament.Type.NATIONAL, Tournament.Type.INTERNATIONAL);
            executor.execute(task);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GetTournamentsTask.Event event) {
        // Notify fragments of newly loaded tournaments.
        ObserverUpdate observerUpdate = new ObserverUpdate();
        observerUpdate.setTypesToHandleUpdate(Arrays.asList(event.getTypes())); // newly loaded types
        observerUpdate.setTournamentsWrapper(event.getValue()); // newly loaded tournaments
        // notifyObservers is overridden in PagesAdapter to call setChanged first, so every event
        // reaches each registered observer.
        adapter.getFragmentsObservable().notifyObservers(observerUpdate);
    }

    /**
     * Marks tournaments that are in favorite as favorite.
     */
    public void prepareTournaments(List<Tournament> tournaments) {
        // Without loaded favorites nothing is marked.
        if (favorites == null) {
            return;
        }

        // Matches each tournament id against the favorite's object id, marking only the first
        // match per favorite.
        for (Favorite favorite : favorites) {
            for (Tournament tournament : tournaments) {
                if (tournament.getId() == favorite.getObjectId()) {
                    tournament.setFavorite(true);
                    break;
                }
            }
        }
    }

    /**
     * Keeps the cached list in step after a toggle so later marking reflects it. It requires the
     * favorites load to have finished, since the list is null before that.
     */
    public void addToSavedFavorites(Favorite f) {
        favorites.add(f);
    }

    /**
     * Counterpart of addToSavedFavorites; the removal depends on Favorite's equality.
     */
    public void removeFromSavedFavorites(Favorite f) {
        favorites.remove(f);
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the superclass stops, ending event delivery until the next onStart.
        eventManager.unregister(this);
        super.onStop();
    }

    // ++ observer update
    public class ObserverUpdate {
        /**
         * Empty by default; the setter replaces the whole list.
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
    // -- observer update

    // ++ pages adapter
    private class PagesAdapter extends FragmentPagerAdapter {
        private Tournament.Type[] types;
        /**
         * Shared by all pages; each page fragment's observer is added here.
         */
        private Observable fragmentsObservable; // to notify fragments when data is loaded

        public PagesAdapter(AppCompatActivity activity, Tournament.Type[] types) {
            super(activity.getSupportFragmentManager());
            this.types = types;

            fragmentsObservable = new Observable() {
                    @Override
                    public void notifyObservers(Object data) {
                        // java.util.Observable notifies observers only after setChanged, so
                        // marking the change here makes each call deliver.
                        setChanged();
                        super.notifyObservers(data);
                    }
            };
        }

        @Override
        public int getCount() {
            // No types gives zero pages.
            return CollectionUtils.emptyOrNull(types) ? 0 : types.length;
        }

        @Override
        public Fragment getItem(int position) {
            Tournament.Type type = types[position];
            // Each page is built for its own tournament type within the activity's category.
            AddFavoriteTournamentFragment fragment = AddFavoriteTournamentFragment.getInstance(categoryId, type);
            // Each created page subscribes; a fragment restored by the FragmentManager without
            // getItem subscribes in instantiateItem.
            fragmentsObservable.addObserver(fragment.getObserver());
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only page fragments of the expected class are subscribed; any other item is returned
            // unchanged.
            Object item = super.instantiateItem(container, position);
            if (item instanceof AddFavoriteTournamentFragment) {
                fragmentsObservable.addObserver(((AddFavoriteTournamentFragment) item).getObserver());
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Tournament.Type type = types[position];
            // Tab titles come from each type's string resource, in page order.
            return getString(type.nameResId);
        }

        // Observable that notifies the page fragments
        public Observable getFragmentsObservable() {
            return fragmentsObservable;
        }
    }
    // -- pages adapter

}
