/*
 * Base for fragments that show a paged ListView. Row clicks go to showDetails, and a scroll
 * listener calls doMore for the next page when the user nears the end. A pull-to-refresh listener
 * resets paging and reloads through doContent(false). Scroll position is kept as a first visible
 * index plus that row's pixel offset and is restored with setSelectionFromTop. Subclasses must
 * call setListView before the list scrolls, because it installs both the click and the scroll
 * listener.
 */
package ru.pelrorex.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import ru.pelrorex.SportsApplication;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public abstract class BaseListFragment extends BaseTabFragment
        implements AdapterView.OnItemClickListener {

    /**
     * Index of the first visible row; used with topPositionListView by restoreListViewPosition.
     */
    protected int indexPositionListView = 0;
    /**
     * Pixel offset of that row's top edge from the list top; negative when the row is partly
     * scrolled off.
     */
    protected int topPositionListView = 0;

    protected int mCurCheckPosition = 0;
    protected ListView mListView;
    protected final Object mObject = new Object();
    protected View mLayout;
    /**
     * Checked by the scroll listener; while true, no further page is requested.
     */
    protected boolean isLoadingMore = false;
    protected LinearLayout moreLL;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        showDetails(position);
    }

    protected abstract void showDetails(int index);

    protected SportsApplication getApplication() {
        // Returns null once the fragment is detached from its activity, so callers must check the
        // result.
        return getActivity() != null ? (SportsApplication) getActivity().getApplication() : null;
    }

    private OnScrollListenerCustom onListScrollListener = new OnListScrollListener();

    /**
     * Resets the paging threshold, lets the subclass adjust its request parameters, zeroes the
     * stored position so a later restore goes to the top, reloads with doContent(false), then logs
     * the refresh.
     */
    protected OnRefreshListener onPullToRefreshListener =  new OnRefreshListener() {

        @Override
        public void onRefreshStarted(View view) {
            getOnListScrollListener().resetCount();
            saveListViewPosition();
            setParamsOnPullDownRefreshListener();
            setIndexPositionListView(0);
            setTopPositionListView(0);
            doContent(false);
            mAnalytics.trackEvent("Clicks", "Pull to refresh", getPageName(), 0L);
        }
    };

    protected abstract void setParamsOnPullDownRefreshListener();

    /**
     * Example: row 12 is first and its top is at -35, so the saved values are 12 and -35. With no
     * child views the offset falls back to 0.
     */
    protected void saveListViewPosition() {
        if(getListView() != null)  {
            setIndexPositionListView(getListView().getFirstVisiblePosition());
            View v = getListView().getChildAt(0);
            int top = (v == null) ? 0 : v.getTop();
            setTopPositionListView(top);
        }
    }

    protected void restoreListViewPosition() {
        if(getListView() != null)  {
            getListView().setSelectionFromTop(getIndexPositionListView(), getTopPositionListView());
        }
    }

    public ListView getListView() {
        return mListView;
    }

    /**
     * Must not be null, since it is dereferenced at once. Besides storing the list, it attaches
     * this fragment as click listener and the built-in paging scroll listener.
     */
    public void setListView(ListView mListView) {
        this.mListView = mListView;
        this.mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(getOnListScrollListener());
        this.mListView.setFooterDividersEnabled(false);
    }

    protected void setListViewEmptyView(View view) {
        if (getListView() != null) {
            getListView().setEmptyView(view);
        }
    }

    /**
     * Replaces the paging listener, so onListScroll and doMore stop firing from scrolling unless
     * the given listener calls them.
     */
    public void setOnScrollListener(OnScrollListenerCustom mOnScrollListener) {
        this.mListView.setOnScrollListener(mOnScrollListener);
    }

    public int getIndexPositionListView() {
        return indexPositionListView;
    }

    public void setIndexPositionListView(int indexPositionListView) {
        this.indexPositionListView = indexPositionListView;
    }

    public int getTopPositionListView() {
        return topPositionListView;
    }

    public void setTopPositionListView(int topPositionListView) {
        this.topPositionListView = topPositionListView;
    }

    public LinearLayout getMoreLL() {
        return moreLL;
    }

    public void setMoreLL(LinearLayout moreLL) {
        this.moreLL = moreLL;
    }

    protected OnScrollListenerCustom getOnListScrollListener() {
        return onListScrollListener;
    }

    protected void resetListPosition() {
        setIndexPositionListView(0);
        setTopPositionListView(0);
        getOnListScrollListener().resetCount();
    }

    protected void resetCount() {
        getOnListScrollListener().resetCount();
    }

    protected abstract void doContent(boolean current);

    protected abstract void doMore();

    protected abstract void onListScroll(AbsListView absListView, int firstVisible, int visibleCount,
                                         int totalCount);

    protected abstract void initFooterListView(LayoutInflater inflater, ListView listView);

    /**
     * Requests the next page when the user nears the end of the list. mLastCount stops the same
     * page from being requested twice.
     */
    private class OnListScrollListener implements OnScrollListenerCustom {

        // item count at which the next page is requested; grows by one page (20 items) per load
        private int mLastCount = 20;

        public void resetCount() {
            mLastCount = 20;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {

            // The subclass hook runs on every scroll callback, before the paging check.
            onListScroll(view, firstVisible, visibleCount, totalCount);

            // Example: first 15, visible 5, total 20 gives 21 >= 20, so the list is near its end.
            // The inner check 21 >= mLastCount (20) also passes, so doMore runs and the threshold
            // becomes 40. Until the total grows, 21 >= 40 fails and no repeat request is made.
            if (totalCount > 0 && ((firstVisible + visibleCount) + 1) >= totalCount && !isLoadingMore) {
                if (totalCount > 0
                        && ((firstVisible + visibleCount) + 1) >= mLastCount) {
                    isLoadingMore = true;
                    doMore();
                    mAnalytics.trackEvent("Clicks", "More button", getPageName(), 0L);
                    isLoadingMore = false;
                }
                // The threshold is raised to one page past the current total on every near-end
                // pass, whether or not a request was made.
                mLastCount = totalCount + 20;
            }
        }
    }

    /**
     * Adds resetCount so the fragment can return the paging threshold to its first-page value.
     */
    public static interface OnScrollListenerCustom extends AbsListView.OnScrollListener {
        public void resetCount();
    }

}
