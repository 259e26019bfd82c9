/*
 * Hosts the tribune section as a ViewPager with tabs, backed by TribunePagerAdapter for this
 * fragment's categoryId. onCreate builds the adapter and restores the last tab from a per-category
 * preference key, and onInflateView wires the pager and tabs together. Each tab selection saves
 * the position and reports the screen to analytics. Authorization changes refresh the adapter,
 * which adds or drops the personal tab, and move the pager back to the first tab.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.fragments.SectionFragment;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.analytics.Screens;
import ru.pelrorex.modules.feed.di.components.FeedComponent;
import ru.pelrorex.modules.feed.ui.adapter.pager.TribunePagerAdapter;
import ru.pelrorex.modules.feed.util.FeedHelper;
import ru.pelrorex.modules.utils.ui.Views;

public class TribuneFragment extends SectionFragment {

	private ViewPager pager;
	private TabLayout tabs;

	private TribunePagerAdapter pagerAdapter;
	/**
	 * -1 means no tab is known yet, and trackCurrentPage skips tracking in that case.
	 */
	private int selectedTab = -1;
	private String selectedTabPreferenceKey;

	public static TribuneFragment newInstance(long categoryId, boolean showToolbar) {
		TribuneFragment fragment = new TribuneFragment();
		SectionFragment.setParams(fragment, categoryId, showToolbar);
		return fragment;
	}

	@Override
	public int getTitleRes() {
		return R.string.sidebar_tribune;
	}

	@Override
	protected void inject(Injector injector) {
		((FeedComponent) injector.component()).inject(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		redrawTabs(tabs, newConfig.orientation);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pagerAdapter = new TribunePagerAdapter(getContext(), authManager, getChildFragmentManager());
		pagerAdapter.switchCategory(categoryId);
		// The key combines the doc type name and the category, e.g. category 42 gives
		// "selected_page_<type>_42", so each category remembers its own tab.
		selectedTabPreferenceKey = String.format("selected_page_%1$s_%2$s", DocType.BLOG_POST.getTypeName(), String.valueOf(categoryId));
		selectedTab = FeedHelper.restoreSelectedTabIndex(getActivity(), selectedTabPreferenceKey, pagerAdapter, 0);
	}

	@Override
	protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pager_with_tabs, container, false);

		getToolbarActivity().allowToolbarScroll();
		getToolbarActivity().restrictElevation();

		pager = Views.find(view, R.id.pager);
		tabs = Views.find(view, R.id.tabs);
		redrawTabs(tabs, getResources().getConfiguration().orientation);
		pager.setAdapter(pagerAdapter);
		// The adapter has to be set before the current item, or there are no pages to select.
		pager.setCurrentItem(selectedTab);

		// setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
		// setAdapter.
		tabs.setupWithViewPager(pager);
		tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// super moves the pager to the tapped tab; the position is then saved under the
				// per-category key and tracked.
				super.onTabSelected(tab);
				getToolbarActivity().showToolbar();
				selectedTab = tab.getPosition();
				preferences.getAdapter().put(selectedTabPreferenceKey, selectedTab);
				trackCurrentPage();
			}
		});

		// The subscription ends with the fragment. Jumping to position 0 keeps the pager on a tab
		// that exists in both the two-tab and three-tab layouts.
		authManager.onAuthorizationStateChanged()
				.compose(unsubscribeOnDestroy())
				.subscribe(authorized -> {
					if (pagerAdapter != null) {
						pagerAdapter.notifyDataSetChanged();
					}
					if (pager != null) {
						pager.setCurrentItem(0);
					}
				});

		return view;
	}

	@Override
	public void onResume() {
		// Reports the screen each time the fragment returns to the foreground.
		trackCurrentPage();
		super.onResume();
	}

	private void trackCurrentPage() {
		if (selectedTab == -1) {
			return;
		}
		// Positions above 2 yield no screen name and are not tracked.
		String screenName = pagerAdapter.getScreenName(selectedTab);
		if (screenName != null) {
			analytics.trackScreenStart(Screens.getFeedListScreen(screenName, categoryId));
		}
	}
}
