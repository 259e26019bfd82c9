/*
 * Shows statistics for football and hockey as tabbed tournament groups, each category keeping its
 * own State with its tab types, loaded groups and task tokens. Switching category either shows
 * cached data at once or calls loadData, which starts two background tasks: one for popular items
 * and one for the remaining groups. Their results arrive as main-thread events and are matched to
 * a category's State by id and by the token returned when the task was started. Content is shown
 * only once both tasks of the visible category have succeeded. Each child TournamentsFragment gets
 * only a position and reads its type and items back through the Callback methods.
 */
package ru.pelrorex.ui.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.domain.manager.FactManager;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.task.stats.PopularItemsTask;
import ru.pelrorex.task.stats.StatsItemsTask;
import ru.pelrorex.ui.adapter.pager.FragmentAdapter;
import ru.pelrorex.ui.delegates.ZeroDataDelegate;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.ui.fragments.stats.TournamentsFragment;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.util.Views;

import static ru.pelrorex.api.internal.Categories.FOOTBALL;
import static ru.pelrorex.api.internal.Categories.HOCKEY;
import static ru.pelrorex.api.internal.Categories.create;
import static ru.pelrorex.domain.model.Tournament.Type.COUNTRIES;
import static ru.pelrorex.domain.model.Tournament.Type.INTERNATIONAL;
import static ru.pelrorex.domain.model.Tournament.Type.NATIONAL;
import static ru.pelrorex.domain.model.Tournament.Type.POPULAR;

public class StatisticsFragment extends CategoriesFragment implements TournamentsFragment.Callback {
    /**
     * Providers are injected rather than tasks, so each loadData call gets a fresh task object
     * from get().
     */
    @Inject protected Provider<PopularItemsTask> popularItemsTasks;
    @Inject protected Provider<StatsItemsTask> itemsTasks;

    @Inject protected FactManager factManager;

    private TabLayout tabs;
    private ViewPager viewPager;
    private ZeroDataDelegate zeroDataDelegate;

    /**
     * The State of the selected category, set in onCategorySwitched and read by the event
     * handlers, showContent and the Callback methods.
     */
    private State state;
    /**
     * Keyed by category id and filled once in onCreate, so loaded groups survive view recreation
     * of the retained instance.
     */
    private LongSparseArray<State> states;
    private int selectedTab;
    /**
     * Stays false until the first onResume has tracked the current page, so page selections before
     * that are not reported.
     */
    private boolean firstLaunchTracked;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override public void onPageSelected(int position) {
            selectedTab = position;
            if (firstLaunchTracked) {
                analytics.trackScreenStart(definePageName(position));
            }
        }
    };

    @Override
    public int getTitleRes() {
        return R.string.statistics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps states, tokens and loaded groups across configuration
        // changes, while the view fields are reassigned in onInflateView.
        setRetainInstance(true);
        states = new LongSparseArray<>();
        // Array order is tab order, and index i becomes the position given to
        // TournamentsFragment.newInstance. Football has four tabs and hockey three, without
        // INTERNATIONAL.
        states.put(Categories.FOOTBALL.id, new State(POPULAR, NATIONAL, INTERNATIONAL, COUNTRIES));
        states.put(Categories.HOCKEY.id, new State(POPULAR, NATIONAL, COUNTRIES));
        zeroDataDelegate = new ZeroDataDelegate(factManager);
        // A reload reruns loadData, which restarts only the tasks whose loaded flag is still
        // false.
        zeroDataDelegate.setCallback(new ZeroDataDelegate.Callback() {
            @Override public void reload() {
                loadData();
            }
        });
        // The registration lasts from onCreate to onDestroy, so task events still update the
        // cached State while the view is destroyed.
        eventManager.registerSticky(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // selectedTab is kept by the retained instance, so the page the user returns to is the one
        // tracked.
        analytics.trackScreenStart(definePageName(selectedTab));
        firstLaunchTracked = true;
    }

    @Override
    protected void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stats, container, false);
        tabs = Views.find(v, R.id.stat_tabs);
        viewPager = Views.find(v, R.id.stat_pager);
        zeroDataDelegate.onViewCreated(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        zeroDataDelegate.onDestroyView();
    }

    @Override
    public void onDestroy() {
        eventManager.unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getCategoryPreferenceKey() {
        return "selected_category_id_statistics";
    }

    @Override
    protected void onCategorySwitched() {
        // Only the football and hockey ids have a State, matching the categories returned by
        // only().
        state = states.get(selectedCategoryId);
        // A new adapter for the category starts on its first page.
        selectedTab = 0;
        if (state.isDataLoaded()) {
            showContent();
        } else {
            loadData();
        }
    }

    @Override
    protected Category[] only() {
        return new Category[]{create(getContext(), FOOTBALL), create(getContext(), HOCKEY)};
    }

    /**
     * For the visible category with the current token, a failure goes to zeroDataDelegate. A
     * success is stored under POPULAR and shows content once the other half is in. For a hidden
     * category, only a success with a matching token is cached, so switching back finds it loaded.
     * A failure there is dropped and the flag stays false, so the next switch reloads.
     */
    public void onEventMainThread(PopularItemsTask.Event event) {
        State statePopular = this.state;
        State stateFor = states.get(event.categoryId);
        if (statePopular == stateFor) {
            // A token from an earlier run, for example one replaced by a reload, does not match,
            // and the event is ignored.
            if (statePopular.popularItemsTaskToken == event.getToken()) {
                // A true result means the delegate treated the event as a failure.
                if (zeroDataDelegate.handleEvent(event)) {
                    zeroDataDelegate.hideProgress();
                    // the error is already shown, so the other task's result is ignored
                    statePopular.itemsTaskToken = -1;
                } else {
                    statePopular.groups.put(POPULAR, event.getValue());
                    state.popularItemsLoaded = true;
                    if (state.isDataLoaded()) {
                        showContent();
                    }
                }
            }
        } else if (event.isSuccess()) {
            if (stateFor.popularItemsTaskToken == event.getToken()) {
                stateFor.groups.put(POPULAR, event.getValue());
                stateFor.popularItemsLoaded = true;
            }
        }
    }

    /**
     * Mirrors the popular-items handler for the remaining groups. putAll merges the event's map of
     * type to items into groups next to the POPULAR entry.
     */
    public void onEventMainThread(StatsItemsTask.Event event) {
        State stateStats = this.state;
        State stateFor = states.get(event.categoryId);
        if (stateStats == stateFor) {
            if (stateStats.itemsTaskToken == event.getToken()) {
                if (zeroDataDelegate.handleEvent(event)) {
                    zeroDataDelegate.hideProgress();
                    // the error is already shown, so the other task's result is ignored
                    stateStats.popularItemsTaskToken = -1;
                } else {
                    stateStats.groups.putAll(event.getValue());
                    state.itemsLoaded = true;
                    if (state.isDataLoaded()) {
                        showContent();
                    }
                }
            }
        } else if (event.isSuccess()) {
            if (stateFor.itemsTaskToken == event.getToken()) {
                stateFor.groups.putAll(event.getValue());
                stateFor.itemsLoaded = true;
            }
        }
    }

    /**
     * Relies on state having been set by onCategorySwitched before any page asks.
     */
    @Override
    public Tournament.Type getType(int position) {
        return state.getType(position);
    }

    @Override
    public List<? extends Item> getItems(int position) {
        return state.getItems(position);
    }

    /**
     * Starts only the tasks whose results are missing. If popular items loaded but the stats task
     * failed, only the stats task runs again. Each token is stored so the later event can be
     * matched.
     */
    private void loadData() {
        zeroDataDelegate.showProgress();
        // The local copy makes the tokens go to the State of the category selected at call time.
        final State state = this.state;
        long categoryId = selectedCategoryId;
        if (!state.popularItemsLoaded)
            state.popularItemsTaskToken = executor.execute(popularItemsTasks.get().withParams(categoryId));
        if (!state.itemsLoaded)
            state.itemsTaskToken = executor.execute(itemsTasks.get().withParams(categoryId));
    }

    private void showContent() {
        // A new adapter is built on every call, so the pager restarts at its first page, matching
        // selectedTab = 0 in onCategorySwitched.
        viewPager.setAdapter(buildAdapter(state.types));
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The tabs are rebuilt from the adapter's page titles.
        tabs.setupWithViewPager(viewPager);
        zeroDataDelegate.hideProgress();
    }

    private FragmentAdapter buildAdapter(Tournament.Type[] types) {
        Resources res = getResources();
        String[] titles = new String[types.length];
        BaseFragment[] fragments = new BaseFragment[types.length];
        for (int i = 0; i < types.length; i++) {
            Tournament.Type type = types[i];
            titles[i] = res.getString(type.nameResId);
            // Only the index is passed; the child reads its type and items back through getType
            // and getItems.
            fragments[i] = TournamentsFragment.newInstance(i);
        }
        return new FragmentAdapter(getChildFragmentManager(), titles, fragments);
    }

    private String definePageName(int position) {
        Tournament.Type type = state.getType(position);
        String pageName;
        // The default case falls through to POPULAR, so any unlisted type is reported as the
        // popular page.
        switch (type) {
            default:
            case POPULAR:
                pageName = "stats/popular";
                break;
            case COUNTRIES:
                pageName = "stats/national";
                break;
            case INTERNATIONAL:
                pageName = "stats/continental";
                break;
            case NATIONAL:
                pageName = "stats/local";
                break;
        }
        return pageName;
    }

    // Loading state and loaded tournament groups of one sport category
    private static class State {
        final Tournament.Type[] types;
        boolean popularItemsLoaded;
        boolean itemsLoaded;
        Map<Tournament.Type, List<? extends Item>> groups = new HashMap<>();
        /**
         * Each holds the token of the latest run of its task. -1 marks a result to ignore after
         * the other task has failed.
         */
        int popularItemsTaskToken, itemsTaskToken;

        State(Tournament.Type... types) {
            this.types = types;
        }

        boolean isDataLoaded() {
            return popularItemsLoaded && itemsLoaded;
        }

        Tournament.Type getType(int position) {
            return types[position];
        }

        List<? extends Item> getItems(int position) {
            // Returns null while the group for that type has not been stored.
            return groups.get(types[position]);
        }
    }
}
