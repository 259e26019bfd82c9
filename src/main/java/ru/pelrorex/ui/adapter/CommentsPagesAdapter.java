/*
 * Supplies a fixed set of three comment fragments, each given the shared extras plus its own tab
 * position and titled from CommentsTab by position.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ru.pelrorex.ui.fragments.CommentsFragment;
import ru.pelrorex.ui.util.tabs.CommentsTab;

public class CommentsPagesAdapter extends FragmentStatePagerAdapter {
	private Context mContext;

	private Bundle mExtras;

	public CommentsPagesAdapter(Context ctx, FragmentManager fm, Bundle extras) {
		super(fm);

		mContext = ctx;
		mExtras = extras;
	}

	@Override
	public CommentsFragment getItem(int position) {
		// A fresh Bundle per page keeps pages from sharing one arguments object. The position is
		// written after the extras, so it wins over any key of the same name in them.
		Bundle fragmentArgs = new Bundle();

		if (mExtras != null) {
			fragmentArgs.putAll(mExtras);
		}

		fragmentArgs.putInt("extra_tab_position", position);

		CommentsFragment fragment = new CommentsFragment();
		fragment.setArguments(fragmentArgs);

		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CommentsTab tab = CommentsTab.byPosition(position);
		// The title lookup expects byPosition to return a tab for each of the three positions.
		return mContext.getString(tab.nameRes);
	}
}
