/*
 * Supplies the tribune tabs for a ViewPager: top posts, all posts and, for authorized users,
 * personal posts. Each page is a PostsListFragment for the current categoryId, and tab titles and
 * analytics screen names share the same positions.
 */
package ru.pelrorex.modules.feed.ui.adapter.pager;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.feed.ui.fragments.PostsListFragment;
import ru.pelrorex.modules.feed.util.tabs.TribuneTabs;

public class TribunePagerAdapter extends FragmentStatePagerAdapter {

	private Context ctx;
	private AuthManager authManager;
	/**
	 * Stays 0 until switchCategory is called; each fragment built afterwards uses the new value.
	 */
	private long categoryId;

	public TribunePagerAdapter(Context ctx, AuthManager authManager, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.ctx = ctx;
		this.authManager = authManager;
	}

	@Override
	public PostsListFragment getItem(int position) {
		switch (position) {
		case 0:
			return PostsListFragment.newInstance(categoryId, "main_posts_source");
		case 1:
			return PostsListFragment.newInstance(categoryId, "all_posts_source");
		case 2:
			return PostsListFragment.newInstance(categoryId, "personal_posts_source");
		default:
			return null;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		TribuneTabs tabs = TribuneTabs.byPosition(position);
		return ctx.getString(tabs.nameRes);
	}

	@Override
	public int getCount() {
		// The personal tab exists only while the user is authorized, so positions 0 and 1 are
		// always shown and position 2 only then.
		return authManager.isUserAuthorized() ? 3 : 2;
	}

	public String getScreenName(int position) {
		switch (position) {
		case 0:
			return "blog_post/top";
		case 1:
			return "blog_post/all";
		case 2:
			return "blog_post/my";
		default:
			return null;
		}
	}

	/**
	 * The new id only affects fragments created after this call; notifyDataSetChanged asks the
	 * attached pager to refresh.
	 */
	public void switchCategory(long categoryId) {
		this.categoryId = categoryId;
		notifyDataSetChanged();
	}
}
