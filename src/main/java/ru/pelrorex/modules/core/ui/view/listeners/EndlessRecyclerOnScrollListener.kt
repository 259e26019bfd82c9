/*
 * Asks for more content when a downward scroll brings the end of the list within a threshold of
 * items, on top of the parent listener's swipe-refresh handling. Only one request runs at a time
 * until notifyLoadingFinished or refresh is called, and restrictLoadMore blocks requests entirely.
 */
package ru.pelrorex.modules.core.ui.view.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class EndlessRecyclerOnScrollListener : OverscrollOnScrollListener {

    private var visibleThreshold = 15 //Глубина порога вызова обновления контента (далее обновление)
    private var stillLoading = false
    private var restrictedLoadMore = false

    constructor(lm: LinearLayoutManager) : super(lm)
    constructor(lm: LinearLayoutManager, swipeRefresh: SwipeRefreshLayout?): super(lm, swipeRefresh)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only positive dy, which is a downward scroll, can trigger loading.
        if (dy > 0) {
            onScrolledDown(recyclerView)
        }
    }

    abstract fun onLoadMore()

    private fun onScrolledDown(view: RecyclerView) {
        val adapter = view.adapter!!
        val totalItemCount = adapter.itemCount
        if (restrictedLoadMore) {
            return
        }
        val visibleItemCount = view.childCount
        val firstVisibleItem = lm.findFirstVisibleItemPosition()
        // With 50 items, 10 children on screen and a threshold of 15, loading starts once the
        // first visible position reaches 25, because 50 - 10 <= 25 + 15.
        if (!stillLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            // This is set before the callback so that later scroll events don't call onLoadMore
            // again.
            stillLoading = true
            onLoadMore()
        }
    }

    fun setVisibleThreshold(visibleThreshold: Int) {
        this.visibleThreshold = visibleThreshold
    }

    fun notifyLoadingFinished() {
        stillLoading = false
    }

    fun refresh() {
        notifyLoadingFinished()
        restrictLoadMore(false)
    }

    fun restrictLoadMore(restrict: Boolean) {
        restrictedLoadMore = restrict
    }
}
