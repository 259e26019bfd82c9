/*
 * Drives paging for a RecyclerView laid out by a LinearLayoutManager. On each downward scroll it
 * checks whether the visible window has come within a fixed number of items of the end, and if so
 * it increments the page and calls the abstract onLoadMore. A loading flag blocks further requests
 * until the subclass calls notifyLoadingFinished. refresh resets only the page counter, and
 * restrictLoadMore turns the check off.
 */
package ru.pelrorex.ui.views.listeners;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Page 1 counts as already loaded, so the first onLoadMore call receives 2.
     */
    private int currentPage = 1;

    private boolean stillLoading;

    private int visibleThreshold = 15;

    private LinearLayoutManager layoutManager;

    private boolean restrictedLoadMore;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) { // Scroll down
            onScrolledDown(recyclerView);
        }
    }

    private void onScrolledDown(RecyclerView recyclerView) {
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        if (!restrictedLoadMore) {
            int visibleItemCount = recyclerView.getChildCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // Example: 100 items, 10 children on screen, first visible position 75, so 100 - 10 =
            // 90 <= 75 + 15 = 90 and page 2 is requested.
            if (!stillLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                currentPage++;
                stillLoading = true;
                onLoadMore(currentPage);
            }
        }
    }

    public void notifyLoadingFinished() {
        stillLoading = false;
    }

    public abstract void onLoadMore(int page);

    public void refresh() {
        currentPage = 1;
    }

    public void restrictLoadMore(boolean restrict) {
        restrictedLoadMore = restrict;
    }

}
