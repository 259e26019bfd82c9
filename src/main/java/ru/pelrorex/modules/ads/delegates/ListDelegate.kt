/*
 * Drives a fragment's list screen by switching between the list, a progress view and an
 * empty-state view, and by managing pull-to-refresh. onViewCreated must run first to bind the
 * views. After that the owner calls prepareToLoading, finishLoading, handleError or showZeroData
 * as data arrives, and refresh requests go back to the owner through onRefresh. The item adapter
 * can be wrapped in an ad-inserting wrapper, and taps are mapped back to item positions through
 * that wrapper. onViewDestroyed drops the view references and the wrapper, so the next
 * onViewCreated binds everything again.
 */
package ru.pelrorex.modules.ads.delegates

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.io.IOException

import retrofit2.HttpException

import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.wrapper.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.SmoothScrollLinearLayoutManager
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.listeners.OverscrollOnScrollListener
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.callbacks.TCallback
import ru.pelrorex.modules.utils.exceptions.NetworkException
import ru.pelrorex.modules.utils.ui.ViewUtils
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter

import timber.log.Timber

class ListDelegate<T : Item>(
        private val adapter: BaseAdapter<T>,
        private val appLink: AppLink?,
        private val onRefresh: ACallback?,
        private val onItemPress: TCallback<T>?) : FragmentDelegate() {

    private var list: RecyclerView? = null
    private var progress: ProgressView? = null
    private var zeroData: ZeroDataView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var lm: LinearLayoutManager? = null
    /**
     * Handed to the layout manager when the first load finishes.
     */
    private var layoutManagerState: Parcelable? = null
    /**
     * Non-null only when ads are enabled and positioning exists; otherwise the plain adapter is
     * attached and positions need no mapping.
     */
    private var adMobAdapter: UniteRecyclerAdapterWrapper? = null
    private var showAd: ShowAdHolder? = null
    private var clientPositioning: UniteAdPositioning? = null
    /**
     * Set once the views are bound. A finishLoading call made earlier still stores the items but
     * leaves the visibility and refresh state alone.
     */
    private var viewAttached: Boolean = false

    val isRefreshing: Boolean
        get() = swipeRefresh?.isRefreshing ?: false

    private var needToFixCoordinatorLayoutOverscrollIssue = false

    /**
     * Returns this delegate for chaining. Call it before onViewCreated, because the flag is read
     * only when the scroll listener is built there.
     */
    fun setNeedToFixCoordinatorLayoutOverscrollIssue(need: Boolean) = apply {
        needToFixCoordinatorLayoutOverscrollIssue = need
    }

    public override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        list = v.findViewById(R.id.list)
        progress = v.findViewById(R.id.progress)
        zeroData = v.findViewById(R.id.zeroData)
        swipeRefresh = v.findViewById(R.id.swipeRefresh)
        lm = SmoothScrollLinearLayoutManager(act)
        val overscrollListener = OverscrollOnScrollListener(lm!!, swipeRefresh)
                .setApplyAdditionalEventOnDargging(needToFixCoordinatorLayoutOverscrollIssue)

        list?.layoutManager = lm
        list?.addOnScrollListener(overscrollListener)
        // Restores the scroll position saved under this key in the fragment's bundle.
        savedInstanceState?.let {
            lm?.onRestoreInstanceState(it.getParcelable<Parcelable>("state_layout_manager"))
        }
        swipeRefresh?.apply {
            setOnRefreshListener {
                // When offline, a snack is shown and the spinner started by the gesture is
                // cancelled without calling onRefresh.
                if (ConnectivityUtils.notConnected(act)) {
                    showNoConnectionSnack()
                    if (isRefreshing) {
                        isRefreshing = false
                    }
                } else {
                    // isRefreshing is true inside this listener, so prepareToLoading keeps the
                    // list visible instead of switching to the progress view.
                    prepareToLoading()
                    onRefresh?.handle()
                }
            }
        }
        onRefresh?.let { listener ->
            zeroData?.setCallback(listener)
        }
        viewAttached = true
        // Items already present, for example when the view is recreated after data loaded, are
        // shown at once instead of the progress view.
        if (adapter.itemCount > 0) {
            initAdapter()
            finishFirstLoading()
        } else {
            prepareToFirstLoading()
        }
    }

    private fun prepareToFirstLoading() {
        // Pull-to-refresh stays off until the first load finishes, so the gesture cannot start
        // during the full-screen progress.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(progress, list, zeroData)
    }

    private fun finishFirstLoading() {
        // Attaching the adapter only once avoids building a second ad wrapper.
        if (list?.adapter == null) {
            initAdapter()
        }
        checkAndStopRefresh()
        lm?.onRestoreInstanceState(layoutManagerState)
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun prepareToLoading() {
        // A pull-to-refresh keeps the current list on screen. Any other load swaps in the progress
        // view and blocks the gesture.
        if (isRefreshing) {
            ViewUtils.show(swipeRefresh)
        } else {
            ViewUtils.showHide(progress, list, zeroData)
            swipeRefresh?.isEnabled = false
        }
    }

    fun finishLoading(items: List<T>) {
        adapter.setItems(items)
        if (list?.adapter == null) {
            initAdapter()
        }
        swipeRefresh?.isEnabled = true
        if (!viewAttached) return
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun checkAndStopRefresh() {
        if (isRefreshing) {
            swipeRefresh?.isRefreshing = false
        }
        swipeRefresh?.isEnabled = true
    }

    private fun initAdapter() {
        // Ads are inserted only when a ShowAdHolder is present, its get() returns true, and
        // positioning is set. Both fields start null, so by default the plain adapter is attached.
        showAd?.let { showAd ->
            if (showAd.get() && clientPositioning != null) {
                adMobAdapter = UniteRecyclerAdapterWrapper(act, adapter, clientPositioning!!,
                        SpecialTargeting.EMPTY, appLink).apply {
                    // The wrapper copies the item adapter's stable-id setting, so the RecyclerView
                    // treats ids the same way either way.
                    setHasStableIds(this@ListDelegate.adapter.hasStableIds())
                    prefetchAds(clientPositioning!!.prefetchAmount)
                }
            }
        }
        if (onItemPress != null) {
            // Taps are ignored while a refresh runs. The list position is translated to an item
            // position, and a tap with no item behind it is dropped.
            adapter.setOnItemClickListener { _, position, _ ->
                if (isRefreshing) return@setOnItemClickListener
                val originalPosition = getOriginalPosition(position)
                val item = adapter.getItem(originalPosition) ?: return@setOnItemClickListener
                @Suppress("UNCHECKED_CAST")
                onItemPress.handle(item as T)
            }
        }
        // Uses the ad wrapper when one was built, otherwise the item adapter.
        list?.adapter = adMobAdapter ?: adapter
    }

    fun refreshProgressIndicator(progressStyle: Long) {
        progress?.setStyle(progressStyle)
    }

    private fun getOriginalPosition(inputPosition: Int): Int {
        // Without a wrapper, list and item positions are the same, so the input is returned
        // unchanged.
        return adMobAdapter?.getOriginalPosition(inputPosition) ?: inputPosition
    }

    fun handleError(t: Throwable, ignoreRefresh: Boolean = false) {
        t.printStackTrace()
        zeroData?.let {
            // During a refresh, or when ignoreRefresh is set, the items stay visible and the error
            // goes to a snack. The snack reads error_refresh while refreshing and error_load_more
            // otherwise, since isRefreshing is checked before the spinner is stopped. In every
            // other case the empty state replaces the list.
            if (ignoreRefresh || isRefreshing) {
                ViewUtils.showHide(list, progress, zeroData)
                longSnack(if (isRefreshing) R.string.error_refresh else R.string.error_load_more)
                swipeRefresh?.isRefreshing = false
            } else {
                val messageTitle: Int
                val message: Int
                val messageAction: Int
                when (t) {
                    is IOException, is HttpException, is NetworkException -> {
                        messageTitle = R.string.error_something_went_wrong
                        message = R.string.error_no_connection
                        messageAction = R.string.action_refresh
                    }
                    else -> {
                        messageTitle = R.string.error_something_went_wrong
                        message = R.string.error_try_later
                        messageAction = R.string.action_retry
                    }
                }
                showZeroData(if (messageTitle != 0 ) act.getString(messageTitle) else null,
                        if (message != 0 ) act.getString(message) else null,
                        if (messageAction != 0) act.getString(messageAction) else null)
            }
        } ?: Timber.d("Can't show error to user due to absent zero data view.")
    }

    fun showZeroData(messageTitle: String?, message: String?, messageAction: String?) {
        // Joins title and message with a newline. If only one is non-null it is shown alone, for
        // example title "A" with a null message gives "A", and if both are null the message is
        // empty.
        val resultMessage = when {
            messageTitle != null && message != null -> "$messageTitle\n$message"
            messageTitle == null -> message ?: ""
            else -> messageTitle
        }
        this.zeroData?.setMessage(resultMessage)
        if (messageAction == null) {
            this.zeroData?.clearAction()
        } else {
            this.zeroData?.setAction(messageAction)
        }

        // Replaces the callback set in onViewCreated. A tap while offline does nothing; otherwise
        // it starts a full load, calls onRefresh and hides the empty state.
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) return@setCallback
            prepareToLoading()
            this.onRefresh?.handle()
            ViewUtils.hide(zeroData)
        }
        displayZeroData()
    }

    private fun displayZeroData() {
        // Refresh is disabled while the empty state is showing, so retrying goes through its
        // action button.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(zeroData, list, progress)
    }

    override fun onViewDestroyed() {
        // The callbacks capture this delegate, so they are cleared before the view fields are set
        // to null.
        zeroData?.setCallback(null)
        adapter.setOnItemClickListener(null)
        // The wrapper is destroyed and dropped so that the next initAdapter builds a fresh one for
        // the new list.
        adMobAdapter?.destroy()
        adMobAdapter = null
        swipeRefresh = null
        progress = null
        zeroData = null
        list = null
        lm = null
    }

    companion object
}
