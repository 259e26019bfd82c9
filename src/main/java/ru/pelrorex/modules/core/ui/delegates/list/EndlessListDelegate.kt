/*
 * Runs a fragment's endless RecyclerView screen. It binds the list, progress, zero-data and
 * swipe-refresh views and switches which one is visible through first load, refresh, load-more and
 * error states. It forwards refresh, load-more and item-press events to the constructor callbacks,
 * and the owner reports results back through finishLoading, finishLoadingMore and handleError.
 * When ads are enabled, the item adapter is wrapped in an ad wrapper, and RecyclerView positions
 * are mapped back to item indices before they reach the item adapter. View references and
 * view-scoped subscriptions are dropped in onViewDestroyed, while callbacks and onDestroy
 * subscriptions are dropped in onDestroyed.
 */
package ru.pelrorex.modules.core.ui.delegates.list

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import java.util.HashMap
import kotlin.ranges.IntRange
import retrofit2.HttpException
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.UniteRecyclerAdapterWrapper
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter
import ru.pelrorex.modules.core.ui.adapters.list.base.EndlessItemAdapter.FooterType
import ru.pelrorex.modules.core.ui.delegates.base.FragmentDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.ProgressView
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.ui.view.listeners.EndlessRecyclerOnScrollListener
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.exceptions.NetworkException
import ru.pelrorex.modules.utils.exceptions.NoCommentsException
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException
import ru.pelrorex.modules.utils.exceptions.StatusNotFoundException
import kotlinx.coroutines.reactive.asPublisher
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber

class EndlessListDelegate<T : Item>(
    private val adapter: EndlessItemAdapter<T>,
    private var onRefresh: (() -> Unit)?,
    private var onLoadMore: ((item: T, rawItemCount: Int) -> Unit)?,
    private var onItemPress: ((item: T) -> Unit)?
) : FragmentDelegate() {

    /**
     * Null before onViewCreated and again after onViewDestroyed, so outside callers must handle
     * null.
     */
    var list: RecyclerView? = null
        private set
    private var progress: ProgressView? = null
    private var zeroData: ZeroDataView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    private var lm: LinearLayoutManager? = null
    private var scroll: EndlessRecyclerOnScrollListener? = null
    private var adMobAdapter: UniteRecyclerAdapterWrapper? = null

    /**
     * Set once onViewCreated has bound the views; finishLoading and onTextSizeChanged skip view
     * work while it is false.
     */
    private var viewAttached = false
    private var showAd: ShowAdHolder? = null
    /**
     * Read by initAdapter whenever showAd returns true, so setClientPositioning must be called
     * before the adapter is first attached, or the lateinit access throws.
     */
    private lateinit var clientPositioning: UniteAdPositioning
    private var needToFixCoordinatorLayoutOverscrollIssue = false
    private var specialTargetingMap = hashMapOf<String, Any>()
    private var contentUrl: String? = null

    var restrictLoadMore: Boolean = false
        private set

    /**
     * Uses clear() rather than dispose(), so the same container can hold subscriptions for the
     * next view after the view is recreated.
     */
    private val onViewDestroyDisposable = CompositeDisposable()
    private val onDestroyDisposable = CompositeDisposable()
    /**
     * Being a BehaviorSubject, it replays the last shown item to new subscribers, and an item is
     * emitted again each time it re-enters a visible range.
     */
    val shownItems = BehaviorSubject.create<Item>()

    val isRefreshing: Boolean
        get() = swipeRefresh?.isRefreshing == true

    override fun onViewCreated(v: View, bundle: Bundle?) {
        list = v.findViewById(R.id.list)
        progress = v.findViewById(R.id.progress)
        zeroData = v.findViewById(R.id.zeroData)
        swipeRefresh = v.findViewById(R.id.swipeRefresh)

        // A new layout manager is created per view, and saved scroll state is restored into it
        // before it is attached to the list.
        lm = LinearLayoutManager(act)
        bundle?.run {
            val state: Parcelable? = getParcelable(STATE_LAYOUT_MANAGER)
            lm?.onRestoreInstanceState(state)
        }

        list?.setHasFixedSize(true)
        val refresh = swipeRefresh
        refresh?.setOnRefreshListener {
            // The layout has already started its own spinner, so when offline the spinner is
            // stopped here and no reload is requested.
            if (ConnectivityUtils.notConnected(act)) {
                showNoConnectionSnack()
                if (refresh.isRefreshing) refresh.isRefreshing = false
                return@setOnRefreshListener
            }
            prepareToLoading()
            onRefresh?.invoke()
        }
        // This default retry calls onRefresh directly without prepareToLoading; showZeroData and
        // noPersonalStatusesListZeroData replace it.
        zeroData?.setCallback(onRefresh)
        viewAttached = true

        list?.setLayoutManager(lm)

        // When the adapter already holds items (data kept across a view recreation), the list is
        // shown at once; otherwise progress is shown until finishFirstLoading or finishLoading
        // attaches the adapter.
        if (adapter.itemCount > 0) {
            initAdapter()
            finishFirstLoading()
        } else {
            prepareToFirstLoading()
        }
    }

    private fun initAdapter() {
        if (showAd?.get() == true) {
            adMobAdapter = UniteRecyclerAdapterWrapper(act, adapter, clientPositioning, specialTargetingMap).apply {
                contentUrl?.let {
                    adLoader.setContentUrl(it)
                }
                setHasStableIds(adapter.hasStableIds())
                prefetchAds(clientPositioning.prefetchAmount)
            }
        }
        onItemPress?.let { listener ->
            adapter.setOnItemClickListener { _, rawPosition, _ ->
                if (isRefreshing) {
                    return@setOnItemClickListener
                }
                // The click position counts ad slots when the wrapper is used, so it is mapped to
                // the item adapter's index before lookup.
                val originalPosition = getOriginalPosition(rawPosition)
                val item = adapter.getItem(originalPosition)
                item?.let { listener(it) }
            }
        }
        // Requires both the layout manager and a swipeRefresh view in the layout; the non-null
        // assertions throw if either is absent.
        scroll = object : EndlessRecyclerOnScrollListener(lm!!, swipeRefresh!!) {
            override fun onLoadMore() {
                if (!restrictLoadMore) {
                    prepareToLoadingMore()
                    // Passes the last real item (taken from the item adapter directly, not through
                    // position mapping) and the raw count, so the callback can request the page
                    // that follows.
                    val item = adapter.getItem(adapter.rawItemsCount - 1)
                    onLoadMore?.invoke(item, adapter.rawItemsCount)
                }
            }
        }.apply {
            setApplyAdditionalEventOnDargging(needToFixCoordinatorLayoutOverscrollIssue)
        }
        // The retry action in the error footer re-enters the same path as a scroll-triggered load.
        adapter.setOnRetryLoadMoreListener { scroll?.onLoadMore() }
        list?.let {
            it.addOnScrollListener(scroll!!)
            // The wrapper, when created, is the adapter the RecyclerView sees; the plain adapter
            // stays inside it as the data source.
            it.adapter = adMobAdapter ?: adapter
            // Visible-range tracking lives only as long as the view, because it is added to
            // onViewDestroyDisposable.
            Flowable.fromPublisher(it.observeVisibleRange().asPublisher())
                .subscribe(this::trackEvent)
                .addTo(onViewDestroyDisposable)
        }
    }

    /**
     * For a range of 3..5 this marks positions 3, 4 and 5; a one-element range marks just its
     * first position.
     */
    private fun trackEvent(range: IntRange) {
        if (range.count() > 1) {
            (range).forEach {
                setItemAsShown(it)
            }
        } else {
            setItemAsShown(range.first)
        }
    }

    private fun setItemAsShown(index: Int) {
        // The bound is checked against the attached adapter's count, ads included; getItem then
        // maps the index and returns null when the mapped index falls outside the item adapter, so
        // nothing is emitted for that position.
        if (index >= 0 && index < (list?.adapter?.itemCount ?: 0)) {
            val rawItem = getItem(index)
            rawItem?.let { item ->
                shownItems.onNext(item)
            }
        }
    }

    fun onTextSizeChanged() {
        if (!viewAttached) return
        // A full rebind makes every visible row redraw with the new text size.
        list?.adapter?.notifyDataSetChanged()
    }

    fun refreshProgressIndicator(styleId: Long): EndlessListDelegate<T> {
        progress?.setStyle(styleId)
        return this
    }

    /**
     * Takes a RecyclerView position, so it also works when ads shift positions.
     */
    fun getItem(index: Int): T? {
        val originalPosition = getOriginalPosition(index)
        return if (originalPosition >= 0 && originalPosition < adapter.itemCount) {
            adapter.getItem(originalPosition)
        } else {
            null
        }
    }

    private fun getOriginalPosition(position: Int): Int {
        val adMobAdapter = adMobAdapter
        return if (adMobAdapter != null) {
            adMobAdapter.getOriginalPosition(position)
        } else {
            position
        }
    }

    /**
     * Pull-to-refresh stays disabled while the full-screen progress is visible.
     */
    private fun prepareToFirstLoading() {
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(progress, list, zeroData)
    }

    fun finishFirstLoading() {
        if (list?.adapter == null) {
            initAdapter()
        }
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun prepareToLoading() {
        // Resets the scroll listener's paging state and jumps to the top, so load-more starts
        // again from the new first page.
        scroll?.refresh()
        list?.scrollToPosition(0)
        // A pull-to-refresh keeps the list and its spinner on screen; any other reload switches to
        // the full-screen progress with swiping disabled.
        if (isRefreshing) {
            ViewUtils.show(swipeRefresh!!)
        } else {
            ViewUtils.showHide(progress, list, zeroData)
            swipeRefresh?.isEnabled = false
        }
    }

    fun prepareToLoadingMore() {
        // Posted so the footer change does not run inside the scroll callback that triggered
        // load-more, where RecyclerView disallows adapter updates.
        list?.post {
            adapter.showFooter(FooterType.LOADING)
        }
    }

    fun finishLoading(items: List<T>) {
        // Items are replaced even without a view; the adapter is attached only when a list exists,
        // and visibility changes wait until viewAttached.
        adapter.setItems(items)
        if (list != null && list?.adapter == null) {
            initAdapter()
        }
        swipeRefresh?.isEnabled = true
        if (!viewAttached) return
        checkAndStopRefresh()
        ViewUtils.showHide(list, progress, zeroData)
    }

    fun finishLoadingMore(items: List<T>) {
        // An empty or null page stops further load-more requests.
        scroll?.restrictLoadMore(CollectionUtils.emptyOrNull(items))
        adapter.showFooter(FooterType.NONE)
        adapter.addItems(items)
        // More ads are prefetched so the newly added items can get their ad slots.
        adMobAdapter?.apply {
            prefetchAds(clientPositioning.prefetchAmount)
        }
        // Lets the scroll listener trigger the next page again.
        scroll?.notifyLoadingFinished()
    }

    fun setRestrictLoadMode(restrictLoadMore: Boolean) {
        // Only reaches an existing scroll listener, which is created in initAdapter, so calling
        // this before the adapter is attached has no effect.
        scroll?.restrictLoadMore(restrictLoadMore)
    }

    fun checkAndStopRefresh() {
        if (isRefreshing) swipeRefresh?.isRefreshing = false
    }

    /**
     * Lets Java callers use a one-argument form that defaults to the full-screen error.
     */
    @JvmOverloads
    fun handleError(t: Throwable, needZeroDataView: Boolean = false) {
        CrashlyticsLogger.logException(t)
        t.printStackTrace()
        // Without a zero-data view the error is only logged.
        if (zeroData == null) {
            Timber.d("Can't show error to user due to absent zero data view.")
            return
        }
        // Zero means no text; showZeroData receives null for it.
        @StringRes var titleRes: Int = 0
        @StringRes var messageRes: Int = 0
        @StringRes var actionRes: Int = 0
        // This branch puts the list first in showHide, as finishLoading does, and reports network
        // errors through the footer instead of the zero-data view.
        if (isRefreshing || needZeroDataView) {
            ViewUtils.showHide(list, progress, zeroData)
            when (t) {
                is IOException, is HttpException, is NetworkException -> {
                    adapter.showFooter(FooterType.ERROR)
                }
                is NoCommentsException -> {
                    adapter.showFooter(FooterType.NONE)
                }
                else -> {
                    // no operations
                }
            }
            swipeRefresh?.isRefreshing = false
        } else {
            // For example, an IOException produces a title, the no-connection message and a
            // refresh action, while NoPersonalFeedException produces only a message, so the action
            // is cleared.
            when (t) {
                is IOException, is HttpException, is NetworkException -> {
                    titleRes = R.string.error_something_went_wrong
                    messageRes = R.string.error_no_connection
                    actionRes = R.string.action_refresh
                }
                is NoPersonalFeedException -> {
                    messageRes = R.string.error_no_personal_feed_available
                }
                is StatusNotFoundException -> {
                    messageRes = R.string.error_status_not_found
                }
                else -> {
                    titleRes = R.string.error_something_went_wrong
                    messageRes = R.string.error_try_later
                    actionRes = R.string.action_retry
                }
            }
            showZeroData(
                if (titleRes != 0) act.getString(titleRes) else null,
                if (messageRes != 0) act.getString(messageRes) else null,
                if (actionRes != 0) act.getString(actionRes) else null
            )
        }
    }

    fun showZeroData(headerText: String?, commentText: String?, action: String?) {
        // With header "A" and comment "B" the text is "A\nB"; with only one of them, that one is
        // used; with neither, the text is empty.
        val text = if (headerText != null && commentText != null) {
            "$headerText\n$commentText"
        } else {
            headerText ?: commentText ?: ""
        }
        zeroData?.setMessage(text)
        if (action == null) zeroData?.clearAction()
        else zeroData?.setAction(action)
        // Tapping while offline does nothing; otherwise it reloads like a manual refresh and hides
        // the zero-data view.
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) {
                return@setCallback
            }
            prepareToLoading()
            onRefresh?.invoke()
            ViewUtils.hide(zeroData)
        }
        displayZeroData()
    }

    fun noPersonalStatusesListZeroData(addStatusCallback: ACallback) {
        zeroData?.setMessage(R.string.error_no_personal_statuses_list)
        zeroData?.setAction(R.string.action_write_status)
        zeroData?.setCallback {
            if (ConnectivityUtils.notConnected(act)) {
                // Unlike showZeroData's callback, this one tells the user they are offline.
                longSnack(R.string.error_no_connection)
                return@setCallback
            }
            addStatusCallback.handle()
        }
        displayZeroData()
    }

    private fun displayZeroData() {
        // Swiping is disabled so a pull cannot start a refresh while the zero-data view covers the
        // list.
        swipeRefresh?.isEnabled = false
        ViewUtils.showHide(zeroData, list, progress)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Restored in onViewCreated from the same key.
        outState.putParcelable(STATE_LAYOUT_MANAGER, lm?.onSaveInstanceState())
    }

    override fun onViewDestroyed() {
        // Clearing here ends the visible-range tracking so it does not outlive the view.
        onViewDestroyDisposable.clear()
        adapter.setOnItemClickListener(null)
        // The ad wrapper is destroyed with the view, and initAdapter creates a fresh one for the
        // next view.
        adMobAdapter?.destroy()
        adMobAdapter = null
        swipeRefresh?.setOnRefreshListener(null)
        swipeRefresh = null
        zeroData?.setCallback(null)
        zeroData = null
        progress = null
        // Removed before list is nulled, because the list reference is needed for the removal.
        scroll?.let { list?.removeOnScrollListener(it) }
        scroll = null
        list = null
        lm = null
    }

    override fun onDestroyed() {
        // Callbacks are released only at full destruction, so they survive view recreation.
        onRefresh = null
        onLoadMore = null
        onItemPress = null
        onDestroyDisposable.clear()
    }

    /**
     * These chainable setters are read in initAdapter, so they must be called before the adapter
     * is first attached.
     */
    fun setShowAd(showAd: ShowAdHolder): EndlessListDelegate<T> {
        this.showAd = showAd
        return this
    }

    fun setClientPositioning(clientPositioning: UniteAdPositioning): EndlessListDelegate<T> {
        this.clientPositioning = clientPositioning
        return this
    }

    fun setNeedToFixCoordinatorLayoutOverscrollIssue(need: Boolean): EndlessListDelegate<T> {
        needToFixCoordinatorLayoutOverscrollIssue = need
        return this
    }

    fun setSpecialTargetingMap(specialTargetingMap: HashMap<String, Any>): EndlessListDelegate<T> {
        this.specialTargetingMap = specialTargetingMap
        return this
    }

    fun setContentUrl(contentUrl: String?): EndlessListDelegate<T> {
        this.contentUrl = contentUrl
        return this
    }

    /**
     * Holds subscriptions that should live until onDestroyed rather than until the view is
     * destroyed.
     */
    fun disposeOnDestroy(disposable: Disposable) {
        onDestroyDisposable.add(disposable)
    }

    companion object {
        private const val STATE_LAYOUT_MANAGER = "state_layout_manager"
    }
}
