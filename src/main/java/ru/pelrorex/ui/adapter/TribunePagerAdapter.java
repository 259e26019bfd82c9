/*
 * Pages post feeds in a pager, creating a new PostsFragment for each page with the current
 * category id and the page position as arguments. switchCategory stores a new id and notifies the
 * pager. The page count comes from the auth state, and the page titles come from TribuneTab.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ru.pelrorex.auth.AuthManager;
import ru.pelrorex.ui.fragments.feed.PostsFragment;
import ru.pelrorex.ui.util.tabs.TribuneTab;

public class TribunePagerAdapter extends FragmentStatePagerAdapter {

    private long mCategoryId;

    private Context mCtx;
    private AuthManager mAuthManager;

    public TribunePagerAdapter(Context ctx, AuthManager authManager, FragmentManager fm) {
        super(fm);

        mCtx = ctx;
        mAuthManager = authManager;
    }

    public void switchCategory(long id) {
        // The id is copied into fragment arguments in getItem, so only fragments created after
        // this call read the new value.
        mCategoryId = id;

        notifyDataSetChanged();
    }

    @Override
    public PostsFragment getItem(int position) {
        PostsFragment f = new PostsFragment();

        Bundle args = new Bundle();

        args.putLong("extra_selected_category", mCategoryId);
        args.putInt("extra_tab_position", position);

        f.setArguments(args);

        return f;
    }

    @Override
    public int getCount() {
        // authorized users get one extra tab
        return (mAuthManager.isUserAuthorized()) ? 3 : 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TribuneTab tab = TribuneTab.byPosition(position);

        return mCtx.getString(tab.nameRes);
    }
}
