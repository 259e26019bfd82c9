/*
 * Shows a paged list of statuses of one type, with an add-status entry on top and ads placed among
 * the items. Rows support rating, reposting, friending, comments, images and links. newInstance
 * stores the app link, the section flag and the StatusParams as fragment arguments. onCreate
 * builds the adapter and EndlessListDelegate, subscribes to the posted-status, auth and friends
 * flows, and starts the first load. load and loadMore share one contentJob and change one shared
 * params object, which openStatus and the rate callback also overwrite before use.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.delegates.EndlessListDelegate
import ru.pelrorex.modules.ads.framework.unite.UniteAdPositioning
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.databinding.FragmentListBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity
import ru.pelrorex.modules.core.ui.delegates.RateManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.itemdecoration.OffsetsItemDecoration
import ru.pelrorex.modules.core.ui.view.RateInfoPanel
import ru.pelrorex.modules.core.ui.view.RateViewSimpleCallback
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.analytics.StatusEvents
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.sources.StatusesSource
import ru.pelrorex.modules.statuses.ui.activities.NewStatusActivity
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.adapters.lists.StatusesListAdapter
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate
import ru.pelrorex.modules.statuses.ui.items.AddStatusItem
import ru.pelrorex.modules.statuses.ui.items.StatusItem
import ru.pelrorex.modules.utils.exceptions.NoPersonalStatusesException

class StatusesListFragment : BaseFragment(R.layout.fragment_list), CanBeSection {

    private val binding: FragmentListBinding by viewBinding(FragmentListBinding::bind)

    /**
     * Backed by BundleDelegate with Fragment::ensureArgs; the setter is private, so outside the
     * property only newInstance assigns it.
     */
    internal var appLink: AppLink by BundleDelegate(null, null, Fragment::ensureArgs)
        private set
    private var isSectionArg: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    /**
     * A single StatusParams instance whose offset, lastStatusId, id and isSwipeable are
     * overwritten in place by paging, opening and rating, so each caller sets the fields it needs
     * right before use.
     */
    private var params: StatusParams by BundleDelegate(null, null, Fragment::ensureArgs)

    @Inject
    lateinit var source: StatusesSource

    @Inject
    lateinit var uiPrefs: UIPreferences

    @Inject
    lateinit var rateManager: RateManager

    @Inject
    lateinit var friendsDelegate: StatusFriendsDelegate

    @Inject
    lateinit var postedStatusFlow: MutableSharedFlow<StatusItem>

    @Inject
    lateinit var friendsManager: StatusFriendsManager

    @Inject
    lateinit var profileNavigator: ProfileNavigator

    @Inject
    lateinit var repostDelegate: StatusRepostDelegate

    @Inject
    lateinit var urlResolver: UrlOpenResolver

    /**
     * Both are assigned in onCreate, so onCreateView and every load or error handler depend on
     * onCreate having run first.
     */
    private lateinit var listDelegate: EndlessListDelegate<Item>
    private lateinit var addStatusItem: Item

    /**
     * Holds the current load or loadMore, so at most one page request runs at a time.
     */
    private var contentJob: Job? = null

    override fun isContentScreen(): Boolean = true

    override fun isSection(): Boolean = isSectionArg

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With retainInstance the instance, and therefore onCreate and its first load, survives
        // configuration changes; only the view is rebuilt through onCreateView.
        retainInstance = true
        // Each row callback routes into a method of this fragment or an injected delegate;
        // read-more and comment taps open a swipeable status screen, while reposted-status taps
        // open one that cannot be swiped.
        val adapter = StatusesListAdapter()
            .setOnUrlTap(::openUrl)
            .setFriendsManager(friendsManager)
            .setStatusRateCallback(getStatusRateCallback())
            .setRepostCallback(repostDelegate.getOnRepost())
            .setOnCommentsTap(::handleCommentsTap)
            .setOnReadMoreTap { statusId -> openStatus(statusId, true) }
            .setOnRepostedStatusTap { statusId -> openStatus(statusId, false) }
            .setOnImageTap { url -> UrlImageActivity.start(activity, url) }
            .setOnAttachmentTap { attachment -> attachment.linkUrl?.let(::openUrl) }
            .setSubscribeCallback { userId, isSubscribed, callBack ->
                friendsDelegate.handleSubscriptionStateChange(userId, isSubscribed, callBack)
            }
            .setAddStatusCallback(::addNewStatus)
            .setOnUserTap { userId ->
                profileNavigator.openProfile(requireActivity(), userId)
            }

        // Ad placement is handed to the list delegate as client positioning, built around a big
        // native request item.
        val bigNative = UniteAdRequestItem.BigNative(false)
        val clientPositioning = UniteAdPositioning(2, 7, 6, bigNative)

        // Pull-to-refresh maps to load(true) and reaching the end maps to loadMore; the delegate
        // gets onCreate with the activity before any view exists.
        listDelegate = EndlessListDelegate(
            adapter = adapter,
            appLink = appLink,
            onRefresh = { load(true) },
            onLoadMore = ::loadMore,
            onItemPress = { item -> openStatus((item as StatusItem).statusId, true) }
        )
            .setShowAd(showAd)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
            .setClientPositioning(clientPositioning)
            .also { it.onCreate(compatActivity) }

        // Only lists that can contain the freshly posted status are reloaded
        postedStatusFlow.onEach {
            if (params.type == StatusType.MY || params.type == StatusType.NEW || params.type == StatusType.NEW_TAG) {
                load()
            }
        }.launchIn(lifecycleScope)

        // Any auth state change rebinds every row without refetching data.
        authManager.stateChanges.onEach {
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        with(repostDelegate) {
            onCreate(compatActivity)
            // Only the status id is used; the second callback argument is ignored.
            setRepostResultCallback { statusId, _ ->
                analytics.track(StatusEvents.Share(statusId), appLink)
            }
        }

        with(friendsDelegate) {
            onCreate(compatActivity)
            // Only additions are tracked; a removal produces no analytics event.
            setResultCallback { userId, isAdded ->
                if (isAdded) analytics.track(StatusEvents.AddFriend(userId), appLink)
            }
        }

        friendsManager.friendsChangedFlow.onEach {
            adapter.notifyDataSetChanged()
        }.launchIn(lifecycleScope)

        // Built once per instance from the avatar at creation time and prepended on every full
        // load.
        addStatusItem = AddStatusItem(authManager.avatar)

        load()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The inflated view from super goes to each delegate here, before onViewCreated, so they
        // can attach to it.
        listDelegate.onCreateView(view)
        repostDelegate.onCreateView(view)
        friendsDelegate.onCreateView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.list) {
            // A fresh RecyclerView comes with each view creation, so adding the decoration here
            // does not stack it.
            addItemDecoration(OffsetsItemDecoration(requireContext(), 8))
        }
    }

    private fun addNewStatus() {
        // Opening the editor is passed as the continuation of the WriteStatus login step instead
        // of being started directly.
        lifecycleScope.launch {
            authManager.continueAfterLogin(AuthOrigin.WriteStatus()) {
                NewStatusActivity.startForAdd(requireActivity(), appLink)
            }
        }
    }

    internal fun handleStatusesError(e: Throwable) {
        // This exception turns into a zero-data screen whose action starts writing a status; all
        // other errors use the delegate's generic handling.
        if (e is NoPersonalStatusesException) {
            listDelegate.noPersonalStatusesListZeroData { NewStatusActivity.startForAdd(requireContext(), appLink) }
        } else {
            listDelegate.handleError(e)
        }
    }

    internal fun handleLoadMoreStatusesError(e: Throwable) {
        // During paging the same exception just ends the list with an empty page; other errors are
        // reported with the load-more flag.
        if (e is NoPersonalStatusesException) listDelegate.finishLoadingMore(emptyList())
        else listDelegate.handleError(e, true)
    }

    /**
     * Example: a refresh cancels a pending loadMore, resets the offset, waits for the sidebar to
     * close, fetches with reload set and shows the add item plus the statuses. The cancellation
     * surfaces as a CancellationException, which CoroutineExceptionHandler ignores, so it does not
     * reach handleStatusesError.
     */
    private fun load(reload: Boolean = false) {
        contentJob?.cancel()
        params.resetOffset()
        contentJob = lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleStatusesError(e) }) {
            delayUntilSidebarClose()
            val statuses = source.getListStatuses(params, reload)
            val items = listOf(addStatusItem) + statuses
            listDelegate.finishLoading(items)
        }
    }

    private fun loadMore(last: Item, offset: Int) {
        contentJob?.cancel()
        params.offset = offset
        // When the last item is not a StatusItem, for example the add item, the id falls back to
        // 0.
        params.lastStatusId = (last as? StatusItem)?.statusId ?: 0
        contentJob = lifecycleScope.launch(CoroutineExceptionHandler { _, e -> handleLoadMoreStatusesError(e) }) {
            // Pages are appended without the add item and without waiting for the sidebar.
            val statuses = source.getListStatuses(params, false)
            listDelegate.finishLoadingMore(statuses)
        }
    }

    private fun openStatus(statusId: Long, swipeable: Boolean) {
        // The id and swipe flag stay in the shared params after the screen opens, so later loads
        // send them too.
        params.apply { this.id = statusId; this.isSwipeable = swipeable }
        StatusActivity.start(requireContext(), params)
    }

    private fun handleCommentsTap(item: RateInfoPanel.RateInfoItem) {
        // Rate items that are not statuses are ignored.
        if (item is StatusItem) openStatus(item.id, true)
    }

    private fun openUrl(url: String) {
        // The progress dialog stays up until the resolver calls back.
        showProgressDialog(0, R.string.loading, true)
        urlResolver.openUrl(requireActivity(), url) { dismissRunningProgressDialog() }
    }

    private fun getStatusRateCallback(): RateViewSimpleCallback {
        return RateViewSimpleCallback(rateManager, { item, _ ->
            (item as StatusItem).let {
                // The rated status's id goes into params before the source update that receives
                // both.
                params.id = it.statusId
                source.update(it, params)
            }
        })
    }

    override fun inject(injector: Injector) {
        injector.component<StatusesComponent>().inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list delegate writes its own state into the same bundle after the base class.
        listDelegate.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Mirrors onCreateView: delegates let go of the view before the base class destroys it.
        listDelegate.onDestroyView()
        repostDelegate.onDestroyView()
        friendsDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases what the delegates set up in onCreate with the activity.
        listDelegate.onDestroy()
        repostDelegate.onDestroy()
        friendsDelegate.onDestroy()
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(statusType: StatusType, appLink: AppLink, isSection: Boolean, userId: Long, templateId: Long): StatusesListFragment {
            return StatusesListFragment().apply {
                this.appLink = appLink
                this.isSectionArg = isSection
                // userId wins over templateId: userId 5 with templateId 9 gives StatusParams(type,
                // 5, -1), and if neither is positive both are -1.
                this.params = when {
                    userId > 0 -> StatusParams(statusType, userId, -1)
                    templateId > 0 -> StatusParams(statusType, -1, templateId)
                    else -> StatusParams(statusType, -1, -1)
                }
            }
        }
    }
}
