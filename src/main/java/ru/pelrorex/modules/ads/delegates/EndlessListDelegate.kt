/*
 * Runs a paged RecyclerView screen inside a fragment delegate. It switches between list,
 * full-screen progress, empty-state and swipe-refresh views as first load, refresh, load-more and
 * errors happen, and can wrap the item adapter in an ad-inserting wrapper. The caller supplies
 * refresh, load-more and item-press lambdas, which the delegate invokes; the caller then reports
 * results back through finishLoading, finishLoadingMore or handleError. List positions are mapped
 * back through the ad wrapper before items are read, for both clicks and shown-item tracking. The
 * builder setters must run before initAdapter, because it reads their values only once per view.
 */
package ru.pelrorex.modules.ads.delegates

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.collection.SparseArrayCompat
import androidx.collection.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import java.io.IOException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import retrofit2.HttpException

import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.listeners.EndlessRecyclerOnScrollListener
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.exceptions.NetworkException
import ru.pelrorex.modules.utils.exceptions.NoCommentsException
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException
import ru.pelrorex.modules.utils.exceptions.StatusNotFoundException
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.ui.ViewUtils

import timber.log.Timber

@Deprecated("")
class EndlessListDelegate<T : Item>(
        private val adapter: EndlessItemAdapter<T>,
        private val appLink: AppLink?,
        private var onRefresh: (() -> Unit)?,
        private var onLoadMore: ((T, Int) -> Unit)?,
        private var onItemPress: ((T) -> Unit)?
) : CoFragmentDelegate() {

    /**
     * True only between onViewCreated and onViewDestroyed. Callers such as finishLoading and
     * onTextSizeChanged check it so they never touch views that are gone.
     */
    private var viewAttached = false

    private var list: RecyclerView? = null
    private var lm: LinearLayoutManager? = null
    private var progress: ProgressView? = null
    private var zeroData: ZeroDataView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    private var scroll: EndlessRecyclerOnScrollListener? = null
    var restrictLoadMore = false
        private set

    /**
     * Non-null only when showAd returned true at initAdapter time. It then shifts list positions
     * away from content indices.
     */
    private var adMobAdapter: UniteRecyclerAdapterWrapper? = null
    private var showAd: ShowAdHolder? = null

    private var contentUrl: String? = null

    private lateinit var clientPositioning: UniteAdPositioning

    private var specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY
    /**
     * Handed to the scroll listener in initAdapter; changing it afterwards has no effect until the
     * view is recreated.
     */
    private var needToFixCoordinatorLayoutOverscrollIssue = false

    private val customAdDelegates = SparseArrayCompat<AdapterDelegate<List<Item>>>(0)

    /**
     * replay = 1 gives a late collector the last shown item. The unbounded extra buffer lets
     * tryEmit in setItemAsShown succeed without suspending. The same item is emitted again every
     * time the visible range changes.
     */
    private val _shownItems = MutableSharedFlow<Item>(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
    val shownItems: SharedFlow<Item> = _shownItems.asSharedFlow()

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        list = v.findViewById(R.id.list)
        progress = v.findViewById(R.id.progress)
        zeroData = v.findViewById(R.id.zeroData)
        swipeRefresh = v.findViewById(R.id.swipeRefresh)

        lm = LinearLayoutManager(act)
        // The saved state is restored before the manager is attached and before items arrive, so
        // the pending scroll position applies once the adapter is set.
        if (savedInstanceState != null) {
            val layoutManagerState = savedInstanceState.getParcelable<Parcelable>(STATE_LAYOUT_MANAGER)
            lm?.onRestoreInstanceState(layoutManagerState)
        }

        list?.setHasFixedSize(true)

        swipeRefresh?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener setOnRefreshListener@{
                // When offline, the spinner is stopped and the listener returns early, so
                // onRefresh is never called.
                if (ConnectivityUtils.notConnected(act)) {
                    showNoConnectionSnack()
                    if (refreshLayout.isRefreshing) {
                        refreshLayout.isRefreshing = false
                    }
                    return@setOnRefreshListener
                }

                // SwipeRefreshLayout is already refreshing when the gesture calls this listener.
                // prepareToLoading therefore takes its swipe branch and keeps the list visible.
                prepareToLoading()
                onRefresh?.invoke()
            }
        }

        // Wraps onRefresh, or passes null when there is none. showZeroData and
        // noPersonalStatusesListZeroData later replace this callback.
        zeroData?.setCallback(onRefresh?.let { refresh -> { refresh() } })

        viewAttached = true

        list?.layoutManager = lm

        // The adapter outlives the view. If it still holds items from an earlier view, the list is
        // shown straight away instead of the progress state.
        if (adapter.itemCount > 0) {
            initAdapter()
            finishFirstLoading()
        } else {
            prepareToFirstLoading()
        }
    }

    /**
     * Rebinds every row through whichever adapter is attached, ad wrapper included.
     */
    fun onTextSizeChanged() {
        if (!viewAttached) return
        list?.adapter?.notifyDataSetChanged()
    }

    /**
     * Sets the adapter, wires clicks and paging, and starts visible-range tracking. It runs once
     * per view because its callers check list.adapter == null first. It relies on lm, swipeRefresh
     * and viewLifecycleScope being non-null, so it must only run after onViewCreated.
     */
    private fun initAdapter() {
        // If showAd is null or false, no wrapper is built and the plain adapter is attached.
        if (showAd?.get() == true) {
            adMobAdapter = UniteRecyclerAdapterWrapper(
                    act,
                    adapter,
                    clientPositioning,
                    specialTargeting,
                    appLink
            ).apply {
                contentUrl?.let { setContentUrl(it) }
                setHasStableIds(adapter.hasStableIds())
                // Prefetches the number of ads the positioning asks for.
                prefetchAds(clientPositioning.prefetchAmount)

                customAdDelegates.forEach { key, value -> addAdAdapterDelegate(key, value) }
            }
        }

        onItemPress?.let {
            adapter.setOnItemClickListener { _, position, _ ->
                if (isRefreshing) return@setOnItemClickListener

                // With ads inserted before an item, its list position is larger than its content
                // index, so the position is translated before the lookup.
                val originalPosition = getOriginalPosition(position)
                adapter.getItem(originalPosition)?.let(it)
            }
        }

        scroll = object : EndlessRecyclerOnScrollListener(lm!!, swipeRefresh!!) {
            override fun onLoadMore() {
                if (!restrictLoadMore) {
                    prepareToLoadingMore()
                    // Passes the last loaded item and the loaded count so the caller can request
                    // the page after it. The !! assumes at least one item is present.
                    onLoadMore?.invoke(adapter.getItem(adapter.rawItemsCount - 1)!!, adapter.rawItemsCount)
                }
            }
        }.apply {
            // This spelling matches the method declared on EndlessRecyclerOnScrollListener.
            setApplyAdditionalEventOnDargging(needToFixCoordinatorLayoutOverscrollIssue)
        }

        // Retry from the error footer goes through the same onLoadMore path as a scroll-triggered
        // load.
        adapter.setOnRetryLoadMoreListener {
            scroll?.onLoadMore()
        }

        list?.apply {
            addOnScrollListener(scroll!!)
            setAdapter(adMobAdapter ?: this@EndlessListDelegate.adapter)
            // Collection is tied to viewLifecycleScope, so tracking stops with the view.
            observeVisibleRange()
                    .onEach(::trackEvent)
                    .launchIn(viewLifecycleScope!!)
        }
    }

    private fun trackEvent(range: IntRange) {
        // Marks every visible item as shown, or only the first one when a single item is visible
        if (range.count() > 1) {
            // For example, a range of 3..6 emits the items at positions 3, 4, 5 and 6, each mapped
            // through getItem.
            for (i in range) {
                setItemAsShown(i)
            }
        } else {
            setItemAsShown(range.first)
        }
    }

    private fun setItemAsShown(index: Int) {
        // Bounds are checked against the attached adapter, ads included. getItem then checks
        // content bounds, so a position outside either range emits nothing.
        if (index in 0 until (list?.adapter?.itemCount ?: 0)) {
            val item = getItem(index)
            if (item != null) {
                _shownItems.tryEmit(item)
            }
        }
    }

    /**
     * Example without ads and with 10 items: position 9 returns the last item, and position 10
     * returns null.
     */
    fun getItem(position: Int): T? {
        val originalPosition = getOriginalPosition(position)
        return if (originalPosition >= 0 && originalPosition < adapter.itemCount) adapter.getItem(originalPosition) else null
    }

    /**
     * Without a wrapper, the list position is the content position.
     */
    private fun getOriginalPosition(position: Int) = adMobAdapter?.getOriginalPosition(position) ?: position

    private fun prepareToFirstLoading() {
        // Pull-to-refresh is disabled so it cannot compete with the first load.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(progress, list, zeroData)
    }

    /**
     * The caller invokes this once the first data is in.
     */
    fun finishFirstLoading() {
        if (list?.adapter == null) {
            initAdapter()
        }
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun prepareToLoading() {
        // Resets the listener's paging state and jumps to the top, because the reloaded first page
        // replaces the current items.
        scroll?.refresh()
        list?.scrollToPosition(0)
        // A pull refresh keeps the list visible under the spinner; any other reload shows
        // full-screen progress.
        if (isRefreshing) {
            ViewUtils.show(swipeRefresh!!)
        } else {
            ViewUtils.showHide(progress, list, zeroData)
            swipeRefresh?.isEnabled = false
        }
    }

    fun prepareToLoadingMore() {
        // Posted because onLoadMore runs inside a RecyclerView scroll callback, where changing the
        // adapter is not allowed.
        list?.post { adapter.showFooter(EndlessItemAdapter.FooterType.LOADING) }
    }

    fun finishLoading(items: List<T>) {
        // Items are stored even without a view, so the next onViewCreated finds itemCount > 0 and
        // shows them.
        adapter.setItems(items)
        if (!viewAttached) return
        if (list?.adapter == null) {
            initAdapter()
        }
        swipeRefresh?.isEnabled = true
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun finishLoadingMore(items: List<T>?) {
        // A null or empty page stops further load-more requests.
        scroll?.restrictLoadMore(items.isNullOrEmpty())
        adapter.showFooter(EndlessItemAdapter.FooterType.NONE)
        adapter.addItems(items)
        // The prefetchAmount argument is only evaluated when the wrapper exists, so the lateinit
        // positioning is not read without ads.
        adMobAdapter?.prefetchAds(clientPositioning.prefetchAmount)
        // Unlocks the listener so the next scroll past the end can trigger another page.
        scroll?.notifyLoadingFinished()
    }

    fun setRestrictLoadMode(restrict: Boolean) {
        scroll?.restrictLoadMore(restrict)
    }

    fun checkAndStopRefresh() {
        if (isRefreshing) swipeRefresh?.isRefreshing = false
    }

    /**
     * While refreshing, or when silent, the list stays visible and only the footer changes.
     * Otherwise the error replaces the list with the empty-state view.
     */
    fun handleError(t: Throwable, silent: Boolean = false) {
        CrashlyticsLogger.logException(t)

        t.printStackTrace()
        // Without an empty-state view, the error is only logged and no view state changes.
        if (zeroData == null) {
            Timber.d("Can't show error to user due to absent zero data view.")
            return
        }

        if (isRefreshing || silent) {
            ViewUtils.showHide(list, progress, zeroData)
            when {
                // Network-type errors show the retry footer, and NoCommentsException clears it.
                // Any other type leaves the footer as it was.
                t is IOException || t is HttpException || t is NetworkException -> {
                    adapter.showFooter(EndlessItemAdapter.FooterType.ERROR)
                }
                t is NoCommentsException -> {
                    adapter.showFooter(EndlessItemAdapter.FooterType.NONE)
                }
            }
            swipeRefresh?.isRefreshing = false
        } else {
            val title: Int
            val message: Int
            val action: Int

            // A value of 0 means that part is absent.
            when (t) {
                is IOException, is HttpException, is NetworkException -> {
                    title = R.string.error_something_went_wrong
                    message = R.string.error_no_connection
                    action = R.string.action_refresh
                }
                is NoPersonalFeedException -> {
                    title = 0
                    message = R.string.error_no_personal_feed_available
                    action = 0
                }
                is StatusNotFoundException -> {
                    title = 0
                    message = R.string.error_status_not_found
                    action = 0
                }
                else -> {
                    title = R.string.error_something_went_wrong
                    message = R.string.error_try_later
                    action = R.string.action_retry
                }
            }
            // For example, NoPersonalFeedException yields only a message, with no title and no
            // action button.
            showZeroData(if (title != 0) act.getString(title) else null,
                    if (message != 0) act.getString(message) else null,
                    if (action != 0) act.getString(action) else null)
        }
    }

    fun showZeroData(title: String?, message: String?, action: String?) {
        // Both present gives "title\nmessage"; no title gives the message, or "" if that is null
        // too; no message gives the title alone.
        val text = when {
            title != null && message != null -> "$title\n$message"
            title == null -> message ?: ""
            else -> title
        }

        zeroData?.setMessage(text)

        if (action == null) {
            zeroData?.clearAction()
        } else {
            zeroData?.setAction(action)
        }
        // Replaces any earlier callback. When offline, the tap is silently ignored rather than
        // shown as a snackbar.
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) return@setCallback

            prepareToLoading()
            onRefresh?.invoke()
            ViewUtils.hide(zeroData)
        }
        displayZeroData()
    }

    /**
     * Replaces the empty state with a prompt to write a status. Unlike the retry callback, an
     * offline tap here shows a snackbar.
     */
    fun noPersonalStatusesListZeroData(addStatusCallback: ACallback) {
        zeroData?.setMessage(R.string.error_no_personal_statuses_list)
        zeroData?.setAction(R.string.action_write_status)
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) {
                longSnack(R.string.error_no_connection)
                return@setCallback
            }
            addStatusCallback.handle()
        }
        displayZeroData()
    }

    private fun displayZeroData() {
        // Pull-to-refresh is disabled while the empty state is shown; finishLoading turns it back
        // on.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(zeroData, list, progress)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated when the view is recreated.
        outState.putParcelable(STATE_LAYOUT_MANAGER, lm?.onSaveInstanceState())
    }

    /**
     * Releases views, listeners and the ad wrapper but keeps the item adapter, so its items
     * survive for the next view.
     */
    override fun onViewDestroyed() {
        super.onViewDestroyed()

        adapter.setOnItemClickListener(null)

        if (adMobAdapter != null) adMobAdapter!!.destroy()
        adMobAdapter = null

        swipeRefresh?.setOnRefreshListener(null)
        swipeRefresh = null

        zeroData?.setCallback(null)
        zeroData = null
        progress = null

        // The listener is removed before the references are cleared, so the old RecyclerView holds
        // no callback into this delegate.
        if (scroll != null && list != null) {
            list!!.removeOnScrollListener(scroll!!)
        }
        scroll = null

        list = null
        lm = null
        viewAttached = false
    }

    /**
     * Dropped only when the delegate itself is destroyed, because the lambdas outlive individual
     * views.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        onRefresh = null
        onLoadMore = null
        onItemPress = null
    }

    val isRefreshing: Boolean
        get() = swipeRefresh != null && swipeRefresh!!.isRefreshing

    /**
     * Returns this for chaining. The setters must run before initAdapter, which reads their values
     * once.
     */
    fun setShowAd(showAd: ShowAdHolder): EndlessListDelegate<T> {
        this.showAd = showAd
        return this
    }

    /**
     * clientPositioning is lateinit, so initAdapter throws UninitializedPropertyAccessException if
     * ads are shown before this is called.
     */
    fun setClientPositioning(clientPositioning: UniteAdPositioning): EndlessListDelegate<T> {
        this.clientPositioning = clientPositioning
        return this
    }

    fun setNeedToFixCoordinatorLayoutOverscrollIssue(needToFixCoordinatorLayoutOverscrollIssue: Boolean): EndlessListDelegate<T> {
        this.needToFixCoordinatorLayoutOverscrollIssue = needToFixCoordinatorLayoutOverscrollIssue
        return this
    }

    fun setSpecialTargeting(specialTargeting: SpecialTargeting): EndlessListDelegate<T> {
        this.specialTargeting = specialTargeting
        return this
    }

    companion object {

        /**
         * Bundle key for the layout manager's saved scroll state.
         */
        private const val STATE_LAYOUT_MANAGER = "state_layout_manager"
    }
}
