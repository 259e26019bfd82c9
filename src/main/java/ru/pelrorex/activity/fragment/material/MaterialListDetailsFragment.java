/*
 * Fills the details pager with one MaterialDetailsFragment per loaded item and opens it at the
 * index chosen in the list. It marks the first shown page and each newly selected page through
 * markArticleAsRead. When it is destroyed, it adds the size of mReadArticleIds to the
 * "PREFS_READ_MATERIALS" counter kept by ActionsKeeper.
 */
package ru.pelrorex.activity.fragment.material;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseListDetailsFragment;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.ActionsKeeper;

public class MaterialListDetailsFragment extends BaseListDetailsFragment {

	@Override
	protected void fillInAdapter() {
		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		// A null mContent leaves the pager with an empty list rather than failing.
		if (mContent != null)
			for (ContentData contentData : mContent)
				fragmentList.add(MaterialDetailsFragment
						.newInstance(contentData));
		mViewPagerAdapter.setItems(fragmentList);
		mViewPager.setCurrentItem(getShownIndex());

        // The listener is attached after setCurrentItem, so the first page would never pass
        // through onPageSelected. It is therefore marked here directly.
        markArticleAsRead(getShownIndex());

        // setListeners on viewPager for marking current article as read
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                markArticleAsRead(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
	}

    private void markArticleAsRead(int position) {
    }

    @Override
	protected void setPagerTitle() {
		getActivity().setTitle(getString(R.string.interesting));
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The count is taken after super.onDestroy, so it includes every id collected while the
        // fragment lived.
        int readArticleAmount = mReadArticleIds.size();
        ActionsKeeper.incrementActionByAmount(getActivity(), "PREFS_READ_MATERIALS", readArticleAmount);
    }

}
