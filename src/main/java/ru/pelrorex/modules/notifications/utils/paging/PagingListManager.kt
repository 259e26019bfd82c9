/*
 * Runs a paged notification list as a state machine: each public call and each loaded result goes
 * to currentState, which edits the shared data list, pushes a copy to the adapter and may replace
 * itself with the next state. The scroll listener asks for more pages, and onLoaded reports each
 * result back to it with hasMore. New items that arrive while the user is scrolled down show a
 * pulsing button that jumps back to the top.
 */
package ru.pelrorex.modules.notifications.utils.paging

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.feed.items.ProgressNextPageItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.utils.ui.animation.pulse
import ru.pelrorex.modules.utils.ui.hide
import ru.pelrorex.modules.utils.ui.show

@Deprecated("")
class PagingListManager(
        private val context: Context,
        private var viewController: ViewController?,
        private var recycler: RecyclerView?,
        private val adapter: AsyncListDifferDelegationAdapter<Item>,
        private var newNotificationButton: TextView?,
        private var showAd: ShowAdHolder?
) : IPagingListManager {

    /**
     * Callbacks to the screen: fetch the page that follows an item, and end the refresh indicator.
     */
    interface ViewController {
        fun loadNextPage(item: Item)
        fun stopRefresh()
    }
    /**
     * Starts empty; from here only load (progress) or a pull-to-refresh has an effect.
     */
    private var currentState: State = EmptyState()
    /**
     * Mirrors what the adapter shows, so the page-append steps can remove the last row by index;
     * release leaves it in place.
     */
    private var data: MutableList<Item>? = mutableListOf()
    private val progressItemList = listOf<Item>(ProgressItem())
    private val progressNextPageItem = ProgressNextPageItem()

    private val scrollListener = object : EndlessOnScrollListener() {
        override fun onScrolledToTop() {
            newNotificationButton?.hide();
        }

        // loadNextPage runs first, so in DataState the progress row is added before the last item
        // is looked up and passed to the controller.
        override fun onLoadMore(page: Int) {
            currentState.loadNextPage()
            data?.getOrNull(adapter.itemCount - 1)?.let { viewController?.loadNextPage(item = it) }
        }
    }

    /**
     * Tapping the button hides it and scrolls back to the first row.
     */
    init {
        recycler?.addOnScrollListener(scrollListener)
        newNotificationButton?.setOnClickListener{
            newNotificationButton?.hide()
            recycler?.scrollToPosition(0)
        }
    }

    override fun load() {
        currentState.showProgress()
    }

    override fun progressNextPage() {
        currentState.loadNextPage()
    }

    override fun onRefresh() {
        currentState.pullToRefresh()
    }

    /**
     * Only the view-side references are dropped; the null-safe calls elsewhere then do nothing for
     * them.
     */
    override fun release() {
        viewController = null
        recycler = null
        newNotificationButton = null
        showAd = null
    }

    /**
     * Returns -1 rather than null when the item is absent.
     */
    override fun getItemPosition(item: Item): Int? = data?.indexOf(item)

    override fun getItemPosition(predicate: (Item) -> Boolean): Int? =
            data?.indexOfFirst { predicate(it) }

    /**
     * A Result value that the current state does not override falls to the empty default in State
     * and is ignored.
     */
    override fun onLoaded(resultData: ResultData) {
        when (resultData.result) {
            Result.DATA -> currentState.showData(resultData.list)
            Result.ERROR -> currentState.showError(resultData.list)
            Result.ERROR_NEXT_PAGE -> currentState.showErrorNextPage(resultData.list)
            Result.EMPTY -> currentState.showEmptyData(resultData.list)
            Result.NEW -> currentState.onReceive(resultData.list)
        }
        // Runs for every result, including errors.
        scrollListener.loadedMore(resultData.hasMore)
    }

    private inner class EmptyState : State {
        override fun pullToRefresh() {
            refresh()
        }

        override fun showProgress() {
            currentState = ProgressState()
            updateData(progressItemList)
        }

        override fun onReceive(list: List<Item>) {
            currentState = DataState()
            setBannerFirstElement(list)
            updateData(list)
        }
    }

    /**
     * Entered with progressNextPageItem as the last row of data.
     */
    private inner class LoadingNextPageState : State {
        /**
         * Example: [banner, A, B, progress] plus [C, D] becomes [banner, A, B, C, D].
         */
        override fun showData(list: List<Item>) {
            data?.let {
                it.removeAt(it.size - 1)
                it.addAll(list)
                adapter.setItems(it.toMutableList())
            }
            currentState = DataState()
        }

        /**
         * The progress row is swapped for the given list, so the row the next loadNextPage removes
         * is the last item of that list.
         */
        override fun showErrorNextPage(list: List<Item>) {
            currentState = ErrorLoadingNextPageState()
            data?.let {
                it.removeAt(it.size - 1)
                it.addAll(list)
                adapter.setItems(it.toMutableList())
            }
        }

        override fun pullToRefresh() {
            refresh()
        }

        override fun onReceive(list: List<Item>) {
            newItemReceived(list)
        }
    }

    /**
     * data is already empty here; the incoming list replaces it and the refresh indicator is
     * stopped in every branch.
     */
    private inner class PullToRefreshState : State {
        override fun showData(list: List<Item>) {
            setBannerFirstElement(list)
            updateData(list)
            currentState = DataState()
            // Resets the scroll listener after a successful refresh.
            scrollListener.refresh()
            viewController?.stopRefresh()
        }

        override fun showError(list: List<Item>) {
            currentState = ErrorState()
            updateData(list)
            viewController?.stopRefresh()
        }

        override fun showEmptyData(list: List<Item>) {
            updateData(list)
            currentState = EmptyState()
            viewController?.stopRefresh()
        }
    }

    private inner class ProgressState : State {
        override fun showData(list: List<Item>) {
            currentState = DataState()
            setBannerFirstElement(list)
            updateData(list)
        }

        override fun showError(list: List<Item>) {
            updateData(list)
            currentState = ErrorState()
        }

        override fun showEmptyData(list: List<Item>) {
            currentState = EmptyState()
            updateData(list)
        }
    }

    /**
     * Unlike refresh(), this leaves the scroll listener and the new-items button as they are.
     */
    private inner class ErrorState : State {
        override fun pullToRefresh() {
            currentState = PullToRefreshState()
            data?.clear()
        }

        override fun showProgress() {
            currentState = ProgressState()
            updateData(progressItemList)
        }
    }

    private inner class ErrorLoadingNextPageState : State {
        /**
         * Keeps the partly loaded list on screen instead of switching to full-screen progress.
         */
        override fun showProgress() {
            //NOP
        }

        override fun loadNextPage() {
            currentState = LoadingNextPageState()
            data?.let {
                // Swaps the trailing row for the next-page progress row before the retry.
                it.removeAt(it.size - 1)
                it.add(progressNextPageItem)
                adapter.setItems(it.toMutableList())
            }
        }

        override fun pullToRefresh() {
            refresh()
        }

        override fun onReceive(list: List<Item>) {
            newItemReceived(list)
        }
    }

    private inner class DataState : State {
        override fun loadNextPage() {
            currentState = LoadingNextPageState()
            data?.let {
                it.add(progressNextPageItem)
                adapter.setItems(it.toMutableList())
            }
        }

        override fun pullToRefresh() {
            refresh()
        }

        override fun showProgress() {
            currentState = ProgressState()
            updateData(progressItemList)
        }

        /**
         * A fresh first page replaces the whole list and gets the banner again.
         */
        override fun showData(list: List<Item>) {
            setBannerFirstElement(list)
            updateData(list)
        }

        override fun onReceive(list: List<Item>) {
            newItemReceived(list)
        }
    }

    /**
     * Every event has an empty default, so a state handles only the events it overrides.
     */
    interface State {
        fun pullToRefresh() {}
        fun showData(list: List<Item>) {}
        fun showError(list: List<Item>) {}
        fun showProgress() {}
        fun showEmptyData(list: List<Item>) {}
        fun loadNextPage() {}
        fun onReceive(list: List<Item>) {}
        fun showErrorNextPage(list: List<Item>) {}
    }

    private fun newItemReceived(list: List<Item>) {
        recycler?.let {
            val layoutManager = (it.layoutManager as LinearLayoutManager)
            // Index 0 or 1 still counts as being at the top, so the button shows only when the
            // first fully visible row is at index 2 or beyond.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 1) {
                newNotificationButton?.show()
                newNotificationButton?.pulse(1.25f, 600)
            }
        }
        data?.let {
            // New items go in at the top, after the banner when one is shown.
            it.addAll(if (showAd?.get() == true) 1 else 0, list)
            adapter.setItems(it.toMutableList())
        }
    }

    /**
     * Clears the list and jumps to PullToRefreshState, whose handlers fill it with the next
     * result.
     */
    private fun refresh() {
        currentState = PullToRefreshState()
        data?.clear()
        scrollListener.refresh()
        newNotificationButton?.hide()
    }

    private fun updateData(list: List<Item>) {
        data?.let {
            it.clear()
            it.addAll(list)
        }
        // The adapter gets the given list itself, while data keeps its own copy.
        adapter.setItems(list)
    }

    private fun setBannerFirstElement(list: List<Item>) {
        // the incoming list is expected to be mutable so the banner can be put in front
        list as MutableList<Item>
        if (showAd?.get() == true) {
            val bannerLoader = BannerAdLoader(context)
            // The callback redraws row 0 so the banner can update once its content loads.
            val items = bannerLoader.loadItem(AdUnit.BANNER, { adapter.notifyItemChanged(0) })
            list.add(0, items)
        }
    }
}
