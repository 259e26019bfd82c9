/*
 * Drives a RecyclerView screen that switches between a progress view, the list and a zero-data or
 * error view, with pull-to-refresh on top. onViewCreated binds the views, installs the layout
 * manager and overscroll listener, restores scroll state, and then picks the first-loading or
 * finished state from the adapter's item count. Callers then move it through prepareToLoading,
 * finishLoading and handleError, and onRefresh runs on a pull-to-refresh or a zero-data action.
 * initAdapter can wrap the adapter in an ad wrapper, and click positions are mapped back through
 * that wrapper. onViewDestroyed drops the views and the wrapper so a later onViewCreated can bind
 * again.
 */
package ru.pelrorex.modules.core.ui.delegates.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.IOException

import retrofit2.HttpException

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.SmoothScrollLinearLayoutManager
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback
import ru.pelrorex.modules.utils.exceptions.NetworkException
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter

import timber.log.Timber

class ListDelegate<T : Item>(private val adapter: BaseAdapter<T>,
                             private val onRefresh: ACallback?,
                             private val onItemPress: TCallback<T>?) : FragmentDelegate() {
    /**
     * When set, the RecyclerView shows this wrapper instead of adapter, so list positions must be
     * translated back through it.
     */
    private var adMobAdapter: UniteRecyclerAdapterWrapper? = null
    private var showAd: ShowAdHolder? = null
    /**
     * Read only in onViewCreated, so its setter has an effect only if called before the view is
     * created.
     */
    private var needToFixCoordinatorLayoutOverscrollIssue: Boolean = false

    //Views
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var progress: ProgressView? = null
    private var zeroData: ZeroDataView? = null
    private var list: RecyclerView? = null

    //Additionals
    private var viewAttached: Boolean = false
    /**
     * Restored into the layout manager by finishFirstLoading.
     */
    private var layoutManagerState: Parcelable? = null
    private var lm: LinearLayoutManager? = null
    private var clientPositioning: UniteAdPositioning? = null

    /**
     * False whenever no swipe view is bound, including after onViewDestroyed.
     */
    val isRefreshing: Boolean
        get() = swipeRefresh?.isRefreshing ?: false

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        list = v.findViewById(R.id.list)
        progress = v.findViewById(R.id.progress)

        zeroData = v.findViewById(R.id.zeroData)
        swipeRefresh = v.findViewById(R.id.swipeRefresh)

        lm = SmoothScrollLinearLayoutManager(act)
        val overScrollScrollListener = OverscrollOnScrollListener(lm!!, swipeRefresh)
                .setApplyAdditionalEventOnDargging(needToFixCoordinatorLayoutOverscrollIssue)

        list?.layoutManager = lm
        list?.addOnScrollListener(overScrollScrollListener)

        // The saved scroll position is applied only when the view is recreated with a saved
        // bundle.
        savedInstanceState?.let { bundle ->
            lm?.onRestoreInstanceState(bundle.getParcelable<Parcelable>(STATE_LAYOUT_MANAGER))
        }

        swipeRefresh?.let { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                // When offline, a snack is shown and the spinner is cancelled instead of calling
                // onRefresh.
                if (ConnectivityUtils.notConnected(act)) {
                    showNoConnectionSnack()
                    if (refreshLayout.isRefreshing) refreshLayout.isRefreshing = false
                } else {
                    prepareToLoading()
                    onRefresh?.handle()
                }
            }
        }

        // The zero-data action starts by calling onRefresh directly; showZeroData later replaces
        // this callback with one that also checks connectivity and switches views.
        onRefresh?.let { zeroData?.setCallback(it) }

        viewAttached = true

        // An adapter that already holds items skips the progress state and shows the list at once.
        if (adapter.itemCount > 0) {
            initAdapter()
            finishFirstLoading()
        } else prepareToFirstLoading()
    }

    // list is hidden -> show progress indicator
    private fun prepareToFirstLoading() {
        // Pull-to-refresh stays off while the full-screen progress is shown; checkAndStopRefresh
        // or finishLoading turns it back on.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(progress, list, zeroData)
    }

    //  list is shown -> hide all helper views
    private fun finishFirstLoading() {
        if (list?.adapter == null) initAdapter()
        checkAndStopRefresh()
        lm?.onRestoreInstanceState(layoutManagerState)
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun prepareToLoading() {
        // During a pull-to-refresh the list stays visible and only the spinner shows loading;
        // otherwise the full-screen progress replaces the list.
        if (isRefreshing) ViewUtils.show(swipeRefresh)
        else {
            ViewUtils.showHide(progress, list, zeroData)
            swipeRefresh?.isEnabled = false
        }
    }

    // list is shown -> hide all helper views
    fun finishLoading(items: List<T>) {
        // Items are stored even with no view attached, so the next onViewCreated sees itemCount >
        // 0 and shows the list directly.
        adapter.setItems(items)
        if (list?.adapter == null) initAdapter()
        swipeRefresh?.isEnabled = true
        // Without a view, only data and flags are updated and the view switching is skipped.
        if (!viewAttached) return
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun checkAndStopRefresh() {
        if (isRefreshing) swipeRefresh?.isRefreshing = false
        swipeRefresh?.isEnabled = true
    }

    private fun initAdapter() {
        // The wrapper is built only when ads are enabled and a positioning is present; otherwise
        // the plain adapter is attached.
        if (showAd?.get() == true && clientPositioning != null) {
            adMobAdapter = UniteRecyclerAdapterWrapper(act, adapter, clientPositioning!!, HashMap())
            adMobAdapter!!.setHasStableIds(adapter.hasStableIds())
            adMobAdapter!!.prefetchAds(clientPositioning!!.prefetchAmount)
        }

        onItemPress?.let {
            adapter.setOnItemClickListener { _, position, _ ->
                if (isRefreshing) return@setOnItemClickListener
                // The click position refers to the displayed adapter, which may include ad slots,
                // so it is mapped to an index in adapter; a null item drops the click.
                val originalPosition = getOriginalPosition(position)
                val item: T = adapter.getItem(originalPosition) ?: return@setOnItemClickListener
                onItemPress.handle(item)
            }
        }

        list?.adapter = adMobAdapter ?: adapter
    }

    // Update list when font size changed for update nativeAdView (it needs for correct measure)
    fun onTextSizeChanged() {
        if (!viewAttached) return

        // The first visible item and its view top are captured before the reset so the offset can
        // be reapplied afterwards; position 0 or a missing child skips restoring it.
        val position = lm!!.findFirstVisibleItemPosition()
        val positionView = lm!!.getChildAt(0)

        // Reset adapter to reset height of nativeAdView (it needs for correct measure)
        list?.adapter = null
        list?.adapter = adMobAdapter ?: adapter

        if (position <= 0 || positionView == null) return

        val top = positionView.top
        lm!!.scrollToPositionWithOffset(position, top)
    }

    fun refreshProgressIndicator(themeId: Long) {
        progress?.setStyle(themeId)
    }

    private fun getOriginalPosition(position: Int): Int {
        return adMobAdapter?.getOriginalPosition(position) ?: position
    }

    @JvmOverloads
    fun handleError(t: Throwable, httpError: Boolean = false) {
        t.printStackTrace()
        if (zeroData == null) {
            Timber.d("Can't show error to user due to absent zero data view.")
            return
        }
        if (!isRefreshing && !httpError) {

            val errRes: Int
            val msgRes: Int
            val actionRes: Int

            // IOException, HttpException and NetworkException map to no-connection text with a
            // refresh action; every other error gets try-later text with a retry action.
            if (t is IOException || t is HttpException || t is NetworkException) {
                errRes = R.string.error_something_went_wrong
                msgRes = R.string.error_no_connection
                actionRes = R.string.action_refresh
            } else {
                errRes = R.string.error_something_went_wrong
                msgRes = R.string.error_try_later
                actionRes = R.string.action_retry
            }
            // A zero resource id becomes null, so that part is left out of the message.
            showZeroData(if (errRes != 0) act.getString(errRes) else null,
                    if (msgRes != 0) act.getString(msgRes) else null,
                    if (actionRes != 0) act.getString(actionRes) else null)
        } else {
            ViewUtils.showHide(list, progress, zeroData)
            longSnack(if (isRefreshing) R.string.error_refresh else R.string.error_load_more)
            swipeRefresh?.isRefreshing = false
        }
    }

    fun showZeroData(caption: String?, text: String?, actionText: String?) {
        // Caption and text are joined by a newline when both are present. If one is missing the
        // other is used alone, and if both are null the message is empty.
        val message = if (caption != null && text != null) "$caption\n$text"
        else if (caption == null) text ?: "" else caption

        zeroData?.setMessage(message)
        if (actionText == null) zeroData?.clearAction() else zeroData?.setAction(actionText)

        // The retry does nothing offline. Otherwise it shows loading, calls onRefresh and hides
        // the zero-data view.
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) return@setCallback
            prepareToLoading()
            onRefresh?.handle()
            ViewUtils.hide(zeroData)
        }
        displayZeroData()
    }

    fun noBookmarksZeroData() {
        zeroData?.setMessage(R.string.error_no_bookmarks)
        zeroData?.clearAction()
        displayZeroData()
    }

    private fun displayZeroData() {
        // Pull-to-refresh is disabled while zero data is shown, so recovery goes through the
        // zero-data action.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(zeroData, list, progress)

    }

    override fun onViewDestroyed() {
        // Listeners are cleared before the views are dropped, but the adapter's items are kept.
        // Afterwards isRefreshing is false and finishLoading only updates data.
        zeroData?.setCallback(null)
        adapter.setOnItemClickListener(null)

        // it needs for free native view in native ad header holder
        adMobAdapter?.destroy()
        adMobAdapter = null

        swipeRefresh = null
        progress = null
        zeroData = null
        list = null
        lm = null
        viewAttached = false
    }

    /**
     * Returns this for chaining; it must be called before onViewCreated to reach the overscroll
     * listener.
     */
    fun setNeedToFixCoordinatorLayoutOverscrollIssue(needToFixCoordinatorLayoutOverscrollIssue: Boolean): ListDelegate<T> {
        this.needToFixCoordinatorLayoutOverscrollIssue = needToFixCoordinatorLayoutOverscrollIssue
        return this
    }

    companion object {
        private const val STATE_LAYOUT_MANAGER = "state_layout_manager"
    }
}
