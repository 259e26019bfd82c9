/*
 * Drives page loading for a RecyclerView that uses a LinearLayoutManager. A downward scroll
 * requests the next page once few unseen items remain. Further requests are then blocked until
 * notifyLoadingFinished or loadedMore clears the loading flag. Upward scrolls report reaching the
 * top.
 */
package ru.pelrorex.modules.notifications.utils.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Базовый класс для пагинации.
 * [onLoadMore] вызывается при скролле к концу списка, здесь необходимо реализоваить
 * процесс догрузки новых данных.
 */
abstract class EndlessOnScrollListener : RecyclerView.OnScrollListener() {
    private var visibleThreshold = 30
    private var stillLoading: Boolean = false
    private var hasLoadMore: Boolean = true
    private var currentPage: Int = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A dy of zero takes the upward branch, so a scroll with no vertical movement still checks
        // for the top.
        if (dy > 0) {
            onScrolledDown(recyclerView)
        } else {
            onScrolledUp(recyclerView)
        }
    }

    private fun onScrolledDown(view: RecyclerView) {
        val totalItemCount = view.adapter!!.itemCount

        if (!hasLoadMore)
            return

        val visibleItemCount = view.childCount
        val firstVisibleItem = (view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // With 100 items, 10 attached children and a threshold of 30, loading fires once the first
        // visible position reaches 60, since 100 - 10 <= 60 + 30.
        if (!stillLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            stillLoading = true
            // Pre-increment, so the first request asks for page 2, with page 1 taken as already
            // shown.
            onLoadMore(++currentPage)
        }
    }

    private fun onScrolledUp(view: RecyclerView) {
        // Only a fully visible item 0 counts, so onScrolledToTop does not fire while the top item
        // is partly cut off.
        val firstVisibleItem = (view.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

        if (firstVisibleItem == 0)
            onScrolledToTop()
    }

    fun notifyLoadingFinished() {
        stillLoading = false
    }

    fun refresh() {
        currentPage = 1
        loadedMore(false)
    }

    /**
     * Passing false makes onScrolledDown return early, which stops all further onLoadMore calls.
     */
    fun loadedMore(hasLoadMore: Boolean) {
        this.hasLoadMore = hasLoadMore
        notifyLoadingFinished()
    }

    abstract fun onLoadMore(page: Int)
    abstract fun onScrolledToTop()
}
