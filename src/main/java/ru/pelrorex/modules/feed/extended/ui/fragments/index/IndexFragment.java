/*
 * Home screen fragment showing a three-page tabbed pager: news, statuses and a personal feed,
 * optionally scoped to a category given by the tag_id argument. The selected tab is stored in
 * preferences under a key built from the news doc type and the tag id, and restored when the view
 * is built. Auth changes and callbacks from the personal-feed child fragments update
 * PersonalScreenStateManager and then call notifyDataSetChanged. The adapter's getItemPosition
 * then reports the personal page as changed so the pager rebuilds it. The floating add button and
 * screen tracking both follow the current tab.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import ru.pelrorex.modules.core.analytics.AuthOrigin;
import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.applinks.StatusApplinks;
import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.ui.fragments.CanBeSection;
import ru.pelrorex.modules.core.ui.view.assist.FabConfig;
import ru.pelrorex.modules.core.util.StatusType;
import ru.pelrorex.modules.feed_extended.R;
import ru.pelrorex.modules.feed.extended.analytics.Screens;
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent;
import ru.pelrorex.modules.feed.extended.util.PersonalScreenStateManager;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.extended.ui.fragments.TagFeedFragment;
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity;
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment;
import ru.pelrorex.modules.storage.model.categories.Category;
import ru.pelrorex.modules.utils.ui.Views;

public class IndexFragment extends BaseFragment implements CanBeSection, PersonalFeedFragment.Callback, PersonalFeedTagSearchFragment.Callback {

	private IndexPagerAdapter adapter;
	private String selectedTabPreferenceKey;
	private int selectedTab;
	private TabLayout tabs;
	private Category category;

	@Inject
	CategoriesManager categoriesManager;
	@Inject
	PersonalScreenStateManager personalStateManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retaining the instance keeps the adapter, category and selectedTab across configuration
		// changes, so the auth-state collector set up below is not registered again on rotation.
		setRetainInstance(true);

		// Arguments must be present here; a tag_id of -1 means no category, and the pager then
		// shows the unscoped feeds.
		long tagId = getArguments().getLong("tag_id", -1);
		if (tagId != -1) {
			category = categoriesManager.getBlocking(tagId);
		}

		// For example, tag id 42 gives "selected_page_<news type name>_42", and no tag gives
		// "..._-1", so each category remembers its own tab.
		selectedTabPreferenceKey = String.format("selected_page_%1$s_%2$s", DocType.NEWS.getTypeName(), String.valueOf(tagId));
		selectedTab = preferences.getAdapter().get(selectedTabPreferenceKey, 0);
		adapter = new IndexPagerAdapter(getChildFragmentManager());

		// On each auth state change the personal screen state is recomputed and the adapter
		// refreshed, which lets getItemPosition swap the personal page; collection stops with the
		// fragment's lifecycle scope.
		FlowKt.launchIn(FlowKt.onEach(authManager.getStateChanges(), (authState, continuation) -> {
					personalStateManager.updateAuthState();
					adapter.notifyDataSetChanged();
					return Unit.INSTANCE;
				}), LifecycleOwnerKt.getLifecycleScope(this));
	}

	@Override
	protected void inject(Injector inj) {
		((ExtendedFeedComponent) inj.component()).inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		trackCurrentPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pager_with_tabs, container, false);

		getToolbarActivity().allowToolbarScroll();
		getToolbarActivity().restrictElevation();

		// Called before the pager exists, so the FAB reflects the tab restored from preferences in
		// onCreate.
		checkFab();

		ViewPager pager = Views.find(view, R.id.pager);
		pager.setAdapter(adapter);
		pager.setCurrentItem(selectedTab);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getToolbarActivity().showToolbar();

                selectedTab = position;
                // Persisting on every page change means the next onCreate for the same tag id
                // reopens this tab.
                preferences.getAdapter().put(selectedTabPreferenceKey, selectedTab);

                checkFab();
                trackCurrentPage();
            }
        });
		// With three pages, a limit of two keeps every page alive whichever tab is current.
		pager.setOffscreenPageLimit(2);

		tabs = Views.find(view, R.id.tabs);
		tabs.setupWithViewPager(pager);
		redrawTabs(tabs, getResources().getConfiguration().orientation);

		return view;
	}

    /**
     * Only the statuses tab (index 1) gets the add button. Its click launches a coroutine that
     * runs the login flow if needed and then opens the new-status screen for the top statuses
     * list. Any other tab removes the button.
     */
    private void checkFab() {
	    if (selectedTab == 1) {
            getToolbarActivity().setupFab(FabConfig.FAB_ADD, true, () -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> authManager.continueAfterLogin(AuthOrigin.Companion.WriteStatus(), null, true, c -> {
                            NewStatusActivity.Companion.startForAdd(requireActivity(), StatusApplinks.StatusList(StatusType.TOP, null));
                            return Unit.INSTANCE;
                        }, (Continuation) continuation));
            });
        } else {
	        getToolbarActivity().removeFab();
        }
    }

	@Override
	public boolean isSection() {
		// Treated as a section only when a tag_id argument other than -1 was passed.
		return getArguments() != null && getArguments().getLong("tag_id", -1) != -1;
	}

	@Override
	public void onNotEnoughSubscriptions() {
		// After the state changes, notifyDataSetChanged makes the pager ask getItemPosition, which
		// reports the old personal fragment as gone so the new one is created.
		personalStateManager.setState(2);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void goToPersonalFeed() {
		personalStateManager.setState(1);
		adapter.notifyDataSetChanged();
	}

	private void trackCurrentPage() {
		analytics.trackScreenStart(getScreenName());
	}

    /**
     * Index 0 and any unexpected index fall back to the main-page name, both scoped by the
     * possibly null category.
     */
    private String getScreenName() {
	    switch (selectedTab) {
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
		redrawTabs(tabs, newConfig.orientation);
	}

	@Override
	public int getTitleRes() {
		return R.string.sidebar_index;
	}

	@Override
	public void onDestroyView() {
		// The FAB lives on the host activity, so it is removed before the view is torn down or it
		// would outlive this screen.
		getToolbarActivity().removeFab();
		super.onDestroyView();
	}

	private class IndexPagerAdapter extends FragmentStatePagerAdapter {

        IndexPagerAdapter(FragmentManager fm) {
            super(fm);
        }

		/**
		 * Position 0 shows a tag feed when the category is a tag, otherwise a category or plain
		 * index feed. Position 1 shows statuses for that category, or top statuses when there is
		 * no category or it is ALL. Position 2 delegates to the state manager.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment result;

			switch (position) {
				case 0:
					if (category != null) {
						result = category.isTag() ? TagFeedFragment.Companion.newInstance(category.getId(), true, null, false, FeedApi.typesAll, 0, null)
								: IndexFeedFragment.newInstance(category.getId(), true);
					} else {
						result = IndexFeedFragment.newInstance();
					}
					break;
				case 1:
                    if (category != null && category.getId() != Categories.ALL.id) {
                        result = StatusesListFragment.newInstance(StatusType.MAIN_TAG, StatusApplinks.StatusList(StatusType.MAIN_TAG, category), false, -1, category.getId());
                    } else {
                        result = StatusesListFragment.newInstance(StatusType.TOP, StatusApplinks.StatusList(StatusType.TOP, null), false, -1, 0L);
                    }
                    break;
				case 2:
					result = personalStateManager.getPersonalFragment();
					break;
				default:
					// The pager never requests this branch, since getCount limits positions to
					// 0–2.
					result = null;
			}

			return result;
		}

        @Override
        public int getItemPosition(Object object) {
            // Only fragments the state manager marks as stale are dropped; every other page keeps
            // its instance across notifyDataSetChanged.
            return personalStateManager.hasStateChanged(object) ? POSITION_NONE : POSITION_UNCHANGED;
        }

		@Override
		public CharSequence getPageTitle(int position) {
			CharSequence result;

			switch (position) {
				case 0:
					result = getString(R.string.sidebar_news);
					break;
				case 1:
					result = getString(R.string.tab_statuses);
					break;
				case 2:
					result = getString(R.string.tab_personal_feed);
					break;
				default:
					// Unreachable for the pager's three pages; the base adapter supplies the
					// default title.
					result = super.getPageTitle(position);
			}

			return result;
		}

		@Override
		public int getCount() {
			// Returns 3, matching positions 0, 1 and 2 that getItem and getPageTitle handle.
			return 3;
		}
	}
}
