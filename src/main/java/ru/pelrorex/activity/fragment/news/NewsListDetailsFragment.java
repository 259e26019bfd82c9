/*
 * Pages horizontally through news details in a ViewPager. fillInAdapter builds one
 * NewsDetailsFragment for each item of mContent. When mContent is absent, it reads a "news_id"
 * argument and fetches that single item on a LoadNewsTask, and the task's result replaces the
 * pager contents with one page. onStop cancels a running task. Page selections are routed to
 * markArticleAsRead through mOnPageListener, and onDestroy adds the size of mReadArticleIds to the
 * "PREFS_READ_NEWS" action counter.
 */
package ru.pelrorex.activity.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseListDetailsFragment;
import ru.pelrorex.api.news.NewsApi;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.params.NewsItemParams;
import ru.pelrorex.common.ActionsKeeper;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.task.BaseAsyncTask;

/**
 * Детальный показ новостей с горизонтальным скролом
 */
public class NewsListDetailsFragment extends BaseListDetailsFragment {

    /**
     * Kept so onStop can cancel a load that is still running; it is null when no load was started
     * or after a stop.
     */
    private LoadNewsTask loadNewsTask;

    @Override
    protected void fillInAdapter() {
        if (mContent != null) {
            List<Fragment> items = new ArrayList<>();

            for (ContentData contentItem : mContent)
                items.add(NewsDetailsFragment.newInstance(contentItem));

            mViewPagerAdapter.setItems(items);
            // The pages are set first so that the shown index points at an existing page.
            mViewPager.setCurrentItem(getShownIndex());
            markArticleAsRead(getShownIndex());
        } else {
            Bundle args = getArguments();
            // A missing id reads as -1, and the check below then skips loading; for example, no
            // "news_id" gives -1, so no task runs and the pager stays empty.
            long newsId = args.getLong("news_id", -1);

            if (newsId >= 0) {
                loadNewsTask = new LoadNewsTask();
                loadNewsTask.execute(newsId);
            }
        }

        // The listener is attached in both branches, so page tracking also works for the single
        // loaded page.
        mViewPager.setOnPageChangeListener(mOnPageListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        if (loadNewsTask != null) {
            // Cancels with interruption allowed; the isCancelled check in onPostExecute drops any
            // result that still arrives afterward.
            loadNewsTask.cancel(true);
            loadNewsTask = null;
        }
    }

    private void markArticleAsRead(int index) {
    }

    /**
     * При переключении между новостями ViewPager здесь загружается актуальный
     * индекс
     */
    private final ViewPager.OnPageChangeListener mOnPageListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
            markArticleAsRead(index);
        }
    };

    @Override
    protected void setPagerTitle() {
        getActivity().setTitle(getString(R.string.home));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // сохраняем полученную инфу в статистику
        int amount = mReadArticleIds.size();
        // The amount is the number of ids collected in mReadArticleIds during this fragment's
        // life.
        ActionsKeeper.incrementActionByAmount(getActivity(), "PREFS_READ_NEWS", amount);
    }

    /**
     * Swaps whatever pages exist for a single page showing the loaded item and selects it.
     */
    protected void onNewsLoaded(ContentData contentData) {
        Fragment fragment = NewsDetailsFragment.newInstance(contentData);
        mViewPagerAdapter.setItems(Collections.singletonList(fragment));
        mViewPager.setCurrentItem(0);
    }

    private class LoadNewsTask extends BaseAsyncTask<Long, Void, ContentData> {

        @Override
        protected ContentData doInBackground(Long... params) {
            NewsItemParams itemParams = new NewsItemParams();
            // params[0] is the id that fillInAdapter passed to execute.
            itemParams.setId(params[0]);

            NewsData newsData = new NewsApi().getItem(itemParams);

            // The conversion runs on the background thread; a null result is ignored in
            // onPostExecute.
            return CommonUtils.convertNewsToContent(newsData);
        }

        @Override
        protected void onPostExecute(ContentData contentData) {
            if (contentData == null || isCancelled())
                return;

            onNewsLoaded(contentData);
        }

    }
}
