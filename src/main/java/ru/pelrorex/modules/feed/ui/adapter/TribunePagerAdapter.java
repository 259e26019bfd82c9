/*
 * Supplies the tab pages of a ViewPager, each a PostsListFragment built from the current category
 * and the feed type stored at that tab's index in feedTypes. Authorized users get three tabs and
 * others two, so feedTypes needs at least that many entries, and titles come from TribuneTabs by
 * the same index.
 */
package ru.pelrorex.modules.feed.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.feed.ui.fragments.PostsListFragment;
import ru.pelrorex.modules.feed.util.tabs.TribuneTabs;

public class TribunePagerAdapter extends FragmentStatePagerAdapter {

	private AuthManager authManager;

	/**
	 * Stays zero until switchCategory is first called, and is read only when a fragment is
	 * created.
	 */
	private long categoryId;

	private Context ctx;
	private List<Integer> feedTypes;

	public TribunePagerAdapter(Context ctx, List<Integer> feedTypes, AuthManager am, FragmentManager fm) {
		super(fm);
		this.ctx = ctx;
		authManager = am;
		this.feedTypes = feedTypes;
	}

	public void switchCategory(long id) {
		categoryId = id;
		// Tells the pager the data changed so its pages are rebuilt with the new categoryId:
		// getItemPosition returns POSITION_NONE, so fragments already made are replaced.
		notifyDataSetChanged();
	}

	@Override
	public PostsListFragment getItem(int position) {
		int type = feedTypes.get(position);
		return PostsListFragment.newInstance(categoryId, type);
	}

	@Override
	public int getCount() {
		return authManager.isUserAuthorized() ? 3 : 2;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		TribuneTabs tab = TribuneTabs.byPosition(position);
		return ctx.getString(tab.nameRes);
	}
}
