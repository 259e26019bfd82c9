/*
 * Shows a three-tab pager: a news feed, a tournament table and a matches calendar. The table page
 * is handed the seasons array when it is created, so the adapter is attached only once seasons are
 * known, either retained, restored from saved state, or delivered by a seasons task whose event is
 * matched by token. The selected tab is stored in preferences under a key built from the tag id,
 * and each page change is reported to analytics. An auth change refreshes the personal state and
 * notifies the adapter, which rebuilds the pages whose state changed.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;
import javax.inject.Provider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.databinding.FragmentPagerWithTabsBinding;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.fragments.CanBeSection;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.analytics.Screens;
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent;
import ru.pelrorex.modules.feed.extended.util.PersonalScreenStateManager;
import ru.pelrorex.modules.feed.ui.fragments.TagFeedFragment;
import ru.pelrorex.modules.match.api.model.BaseSeason;
import ru.pelrorex.modules.match.legacy.tasks.tournament.TournamentStatSeasonsTask;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.LegacyTournamentCalendarFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.TournamentFragmentBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.wc.TournamentFragmentWCBase;
import ru.pelrorex.modules.match.legacy.ui.fragments.tournament.wc.TournamentTableWCFragment;
import ru.pelrorex.modules.storage.model.categories.Category;

/**
 * The callback interfaces are served by getSeasons and the fixed-id getters at the end of the
 * class.
 */
public class IndexFeedWCFragment extends BaseFragment implements CanBeSection, TournamentFragmentBase.Callback, TournamentFragmentWCBase.Callback {

    /**
     * A fresh task is taken from the provider on every load instead of reusing one instance.
     */
    @Inject
    protected Provider<TournamentStatSeasonsTask> seasonsTasks;

    @Inject
    CategoriesManager categoriesManager;

    @Inject
    PersonalScreenStateManager personalStateManager;

    /**
     * Null until the task delivers it or saved state restores it; the pager gets its adapter only
     * after this is set.
     */
    private BaseSeason[] seasons;

    private FragmentPagerWithTabsBinding binding;
    private Category category;

    /**
     * Restored from preferences in onCreate and written back on every page change.
     */
    private int selectedTab;
    private String selectedTabPreferenceKey;
    private IndexPagerAdapter adapter;
    private Subscriber seasonSubscriber;
    /**
     * Token of the most recent seasons request; events carrying any other token are ignored.
     */
    private int seasonsTaskToken;

    /**
     * Passing -1 gives a screen that is not a section, whose first page shows the generic index
     * feed.
     */
    public static IndexFeedWCFragment newInstance(long tagId) {
        Bundle args = new Bundle();
        args.putLong("tag_id", tagId);
        IndexFeedWCFragment indexFeedFragment = new IndexFeedWCFragment();
        indexFeedFragment.setArguments(args);
        return indexFeedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, seasons usually survives configuration changes, so the
        // bundle is read only while seasons is still null.
        setRetainInstance(true);
        // If the saved state holds no seasons, getSeasons returns null and onCreateView loads them.
        if (seasons == null && savedInstanceState != null) {
            seasons = getSeasons(savedInstanceState);
        }
        // Expects the arguments that newInstance sets; category stays null when the tag id is -1.
        long tagId = getArguments().getLong("tag_id", -1);
        if (tagId != -1) {
            category = categoriesManager.getBlocking(tagId);
        }

        // Example: tag id 42 gives "selected_page_", the NEWS type name, "_" and 42; without a tag
        // the suffix is -1.
        selectedTabPreferenceKey = String.format("selected_page_%1$s_%2$s", DocType.NEWS.getTypeName(), tagId);
        selectedTab = preferences.getAdapter().get(selectedTabPreferenceKey, 0);
        adapter = new IndexPagerAdapter(getChildFragmentManager());
        // Refreshing the personal state before notifyDataSetChanged lets getItemPosition see the
        // new state when the pager asks about each page.
        authManager.onAuthorizationStateChanged()
                .compose(unsubscribeOnDestroy())
                .subscribe(authState -> {
                    personalStateManager.updateAuthState();
                    adapter.notifyDataSetChanged();
                });
    }

    private void loadSeasons() {
        // The subscriber is registered before loadDataSeasons starts the task, so the result event
        // finds it in place.
        eventManager.register(seasonSubscriber = new Subscriber() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            public void onEvent(TournamentStatSeasonsTask.Event event) {
                if (seasonsTaskToken != event.getToken()) {
                    return;
                }

                // On error seasons stays null and no adapter is set; the next onCreateView calls
                // loadSeasons again.
                if (event.isError()) {
                    return;
                }
                seasons = event.getValue();
                // Attaching the adapter now lets getItem pass the loaded seasons to the table
                // page.
                binding.pager.setAdapter(adapter);
            }
        });

        loadDataSeasons();
    }

    /**
     * Starts a request only while seasons is null; the new token makes events from older requests
     * stale.
     */
    protected void loadDataSeasons() {
        if (seasons == null) {
            // The id 195 is the same value getTournamentId returns and the table page receives.
            seasonsTaskToken = executor.execute(seasonsTasks.get().withParams(195L, false));
        }
    }

    @Override
    protected void inject(Injector injector) {
        ((ExtendedFeedComponent) injector.component()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackCurrentPage();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPagerWithTabsBinding.inflate(inflater, container, false);

        getToolbarActivity().allowToolbarScroll();
        getToolbarActivity().restrictElevation();

        // Retained or restored seasons allow immediate attachment; otherwise the seasons event
        // attaches the adapter later.
        if (seasons != null) {
            binding.pager.setAdapter(adapter);
        } else {
            loadSeasons();
        }
        binding.pager.setCurrentItem(selectedTab);
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Each page change shows the toolbar, saves the position under the per-tag key and
            // reports the new screen.
            public void onPageSelected(int position) {
                getToolbarActivity().showToolbar();
                IndexFeedWCFragment.this.selectedTab = position;

                preferences.getAdapter().put(selectedTabPreferenceKey, IndexFeedWCFragment.this.selectedTab);
                trackCurrentPage();
            }
        });
        // With only three pages, a limit of 3 keeps every page created while the pager is shown.
        binding.pager.setOffscreenPageLimit(3);

        binding.tabs.setupWithViewPager(binding.pager);
        redrawTabs(binding.tabs, getResources().getConfiguration().orientation);

        return binding.getRoot();
    }

    @Override
    public boolean isSection() {
        // True only when arguments exist and hold a tag id other than -1.
        return getArguments() != null && getArguments().getLong("tag_id", -1) != -1;
    }

    @Override
    public BaseSeason[] getSeasons() {
        return seasons;
    }

    /**
     * Copies element by element into a BaseSeason[] rather than casting the Parcelable[]; returns
     * null when the bundle has no "seasons" entry, which is the case when seasons was null at save
     * time.
     */
    private static BaseSeason[] getSeasons(Bundle savedInstanceState) {
        Parcelable[] parcelables = savedInstanceState.getParcelableArray("seasons");
        BaseSeason[] seasons = null;
        if (parcelables != null) {
            seasons = new BaseSeason[parcelables.length];
            System.arraycopy(parcelables, 0, seasons, 0, parcelables.length);
        }
        return seasons;
    }

    private class IndexPagerAdapter extends FragmentStatePagerAdapter {

        IndexPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page's fragment is resumed; the other pages stay started.
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // A tag category opens the tag feed, any other category opens the index feed
                    // for its id, and no category opens the default index feed.
                    if (category != null) {
                        if (category.isTag()) {
                            return TagFeedFragment.newInstance(category.getId(), true, null, false);
                        } else {
                            return IndexFeedFragment.newInstance(category.getId(), true);
                        }
                    } else {
                        return IndexFeedFragment.newInstance();
                    }
                case 1:
                    // 195 and 208 match getTournamentId and getCategoryId; the array passed is the
                    // one held at the moment the page is created.
                    return TournamentTableWCFragment.newInstance(true, 195L, 208L, seasons);
                case 2:
                    return new LegacyTournamentCalendarFragment();
            }
            // Positions outside 0 to 2 yield null; getCount keeps the pager within that range.
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate that page on notifyDataSetChanged,
            // while unchanged pages keep their fragment.
            int result = POSITION_UNCHANGED;
            if (personalStateManager.hasStateChanged(object)) {
                result = POSITION_NONE;
            }
            return result;
        }

        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.sidebar_news);
                case 1:
                    return getString(R.string.tab_table);
                case 2:
                    return getString(R.string.tab_matches);
            }
            return super.getPageTitle(position);
        }

        public int getCount() {
            return 3;
        }
    }

    private void trackCurrentPage() {
        analytics.trackScreenStart(getScreenName());
    }

    private String getScreenName() {
        // Tab 2 takes its name from the personal state manager; any value other than 0 to 2 falls
        // back to the main page name, as tab 0 does.
        switch (selectedTab) {
            case 0:
                return Screens.getMainPageScreenName(category);
            case 1:
                return Screens.getStatusesOnMainPageScreenName(category);
            case 2:
                return personalStateManager.getScreenName();
            default:
                return Screens.getMainPageScreenName(category);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the binding, so this relies on the view existing when the configuration changes.
        redrawTabs(binding.tabs, newConfig.orientation);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while seasons is null, so a restore then finds no entry and the task
        // runs again.
        if (seasons != null) {
            outState.putParcelableArray("seasons", seasons);
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.sidebar_index;
    }

    @Override
    public void onDestroyView() {
        // The FAB is removed before the subscriber is dropped and the base class tears down the
        // view.
        getToolbarActivity().removeFab();
        // The subscriber is registered in onCreateView and removed here with the view.
        if (seasonSubscriber != null) {
            eventManager.unregister(seasonSubscriber);
            // Clearing the field keeps a repeated onDestroyView from unregistering the same
            // subscriber twice.
            seasonSubscriber = null;
        }
        super.onDestroyView();
    }

    /**
     * Fixed ids served to the tournament callbacks; 208 and 195 are the same values used for the
     * table page and the seasons task.
     */
    @Override
    public long getCategoryId() {
        return 208L;
    }

    @Override
    public long getTagId() {
        return 74667497L;
    }

    @Override
    public long getTournamentId() {
        return 195L;
    }
}
