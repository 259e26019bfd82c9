/*
 * Shows a swipeable pager of blog post details, one PostDetailsFragment page per item of mContent,
 * opened at the index from getShownIndex, with the personal_feed_bar_title string as the activity
 * title.
 */
package ru.pelrorex.activity.fragment.blog;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseListDetailsFragment;
import ru.pelrorex.api.news.object.ContentData;

public class PostListDetailsFragment extends BaseListDetailsFragment {

    @Override
    protected void fillInAdapter() {

        ArrayList<Fragment> items = new ArrayList<Fragment>();
        // A null mContent yields an empty pager instead of an error.
        if (mContent != null) {
            for (ContentData contentData : mContent) {
                items.add(PostDetailsFragment.newInstance(contentData));
            }
        }
        mViewPagerAdapter.setItems(items);
        // Pages are set first so the index passed here has a page to land on.
        mViewPager.setCurrentItem(getShownIndex());
    }

    @Override
    protected void setPagerTitle() {
        getActivity().setTitle(getString(R.string.personal_feed_bar_title));
    }

}
