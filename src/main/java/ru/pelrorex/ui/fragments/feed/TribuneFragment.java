/*
 * Shows a tabbed pager whose pages come from TribunePagerAdapter and are filtered by the category
 * chosen through CategoriesFragment. onInflateView builds the adapter and reads the last tab index
 * from preferences. Each onCategorySwitched call rebinds the adapter and tabs to the new category
 * and jumps back to that index. onDestroyView writes the index back and unregisters the auth
 * subscriber. The category dropdown is shown only while the second tab is selected.
 */
package ru.pelrorex.ui.fragments.feed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.Category;
import ru.pelrorex.modules.core.events.Subscriber;
import ru.pelrorex.events.auth.AuthNotifyEvent;
import ru.pelrorex.ui.adapter.TribunePagerAdapter;
import ru.pelrorex.ui.fragments.base.CategoriesFragment;
import ru.pelrorex.ui.util.Views;

public class TribuneFragment extends CategoriesFragment {

	private TabLayout tabs;
	private ViewPager pager;
	private TribunePagerAdapter pagerAdapter;

	private Subscriber onAuthChanged;

	/**
	 * Index of the current tab. It is shared by the tab listener, checkCategoriesMenu and the save
	 * in onDestroyView, and holds -1 when nothing was stored yet.
	 */
	private int selectedTab;

	@Override
	protected View onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(2130903173, container, false);

		getToolbarActivity().allowToolbarScroll();

		pagerAdapter = new TribunePagerAdapter(this.getContext(), authManager, this.getChildFragmentManager());

		pager = Views.find(root, R.id.pager);
		tabs = Views.find(root, R.id.tabs);

		redrawTabs(tabs, getResources().getConfiguration().orientation);

		selectedTab = this.preferences.getAdapter().get("selected_tab_index_tribune", -1);
		// Only an index past the last page is reset to 0. The stored default of -1 is not below
		// the upper bound, so it passes through unchanged.
		if (selectedTab > pagerAdapter.getCount() - 1) {
			selectedTab = 0;
		}

		// A successful auth change makes the adapter rebuild its pages, and error events are
		// ignored; the subscriber is kept in a field so onDestroyView can unregister it.
		eventManager.register(onAuthChanged = new Subscriber() {
			@SuppressWarnings("unused")
			public void onEventMainThread(AuthNotifyEvent event) {
				if (!event.isError() && pagerAdapter != null) {
					pagerAdapter.notifyDataSetChanged();
				}
			}
		});

		pager.setOffscreenPageLimit(2);

		return root;
	}

	@Override
	public void onResume() {
		super.onResume();

		analytics.trackScreenStart("blog_post/list");
	}

	@Override
	protected void onCategorySwitched() {
		checkCategoriesMenu();

		// The old listener is detached before the adapter is swapped, so rebuilding the tabs
		// cannot overwrite selectedTab. The new listener is attached only afterwards, and then
		// setCurrentItem restores the remembered tab.
		tabs.setOnTabSelectedListener(null);
		pagerAdapter.switchCategory(this.selectedCategoryId);
		pager.setAdapter(pagerAdapter);
		tabs.setupWithViewPager(pager);
		tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				selectedTab = tab.getPosition();
				checkCategoriesMenu();
			}
		});
		pager.setCurrentItem(selectedTab);
	}

	private void checkCategoriesMenu() {
		// With 0-based positions, the dropdown appears only on the second tab; for example,
		// selecting position 1 shows it and position 0 or 2 hides it.
		displayDropDownNavigation(selectedTab == 1);
	}

	@Override protected String getCategoryPreferenceKey() {
		return "selected_category_id_tribune";
	}

	@Override
	protected Category[] with() {
		return new Category[] {Categories.create(getContext(), Categories.ALL)};
	}

	@Override public int getTitleRes() {
		return 2131165966;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		redrawTabs(tabs, newConfig.orientation);
		checkCategoriesMenu();
	}

	@Override
	public void onDestroyView() {
		preferences.getAdapter().put("selected_tab_index_tribune", selectedTab);
		eventManager.unregister(onAuthChanged);
		super.onDestroyView();
	}

}
