/*
 * Shows a single status and its paged comments as one scrolling list. StatusAdapter,
 * CommentsAdapter and PagingFooterAdapter are chained in a ConcatAdapter. StatusViewModel drives
 * the status item and the overall loading state. CommentsViewModel feeds comment items,
 * fine-grained list events and paging state. CommentsSharedViewModel carries comment params and
 * events shared with the input fragment. The injected delegates are used from onCreate, so
 * injection must be done before then. The view flows are launched in onViewCreated and stop with
 * the view, while auth and friend changes are collected for the whole fragment lifetime.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.core.util.CommentsOrder
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter
import ru.pelrorex.modules.comments.ui.fragments.CommentInputFragment
import ru.pelrorex.modules.comments.ui.util.BlacklistProposalHelper
import ru.pelrorex.modules.comments.ui.util.CommentsTopSpaceDecoration
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.notifyListEvent
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.getGlobalPosition
import ru.pelrorex.modules.core.util.paginator.PagingFooterAdapter
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.analytics.StatusEvents
import ru.pelrorex.modules.statuses.cache.StatusFriendsManager
import ru.pelrorex.modules.statuses.databinding.FragmentStatusContentBinding
import ru.pelrorex.modules.statuses.di.components.StatusesComponent
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.ui.StatusViewModel
import ru.pelrorex.modules.statuses.ui.activities.StatusActivity
import ru.pelrorex.modules.statuses.ui.adapters.lists.StatusAdapter
import ru.pelrorex.modules.statuses.ui.delegates.StatusFriendsDelegate
import ru.pelrorex.modules.statuses.ui.delegates.StatusRepostDelegate
import ru.pelrorex.modules.statuses.ui.items.StatusContentItem
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.BiasSmoothScroller

class StatusFragment : BaseFragment(R.layout.fragment_status_content) {

    @Inject
    lateinit var profileNavigator: ProfileNavigator
    @Inject
    lateinit var friendsManager: StatusFriendsManager
    @Inject
    lateinit var friendsDelegate: StatusFriendsDelegate
    @Inject
    lateinit var repostDelegate: StatusRepostDelegate
    @Inject
    lateinit var commentsViewModelFactory: CommentsViewModel.Factory
    @Inject
    lateinit var commentsSharedViewModelFactory: CommentsSharedViewModel.Factory
    @Inject
    lateinit var urlResolver: UrlOpenResolver
    @Inject
    lateinit var statusViewModelFactory: StatusViewModel.Factory

    /**
     * The view models are lazy. Building commentsViewModel first builds commentsSharedViewModel,
     * and both read viewModel.commentsParams.value once at creation. Later param changes reach
     * only the shared view model, through updateParams.
     */
    private val viewModel: StatusViewModel by savedStateViewModels { statusViewModelFactory.create(it) }
    private val commentsViewModel: CommentsViewModel by savedStateViewModels {
        commentsViewModelFactory.create(commentsSharedViewModel, viewModel.commentsParams.value, CommentsMode.Default(CommentsOrder.NEW), enableAds = true)
    }
    private val commentsSharedViewModel: CommentsSharedViewModel by savedStateViewModels {
        commentsSharedViewModelFactory.create(viewModel.commentsParams.value)
    }

    private val binding: FragmentStatusContentBinding by viewBinding(FragmentStatusContentBinding::bind)

    /**
     * The footer's retry action asks the comments view model to retry the failed page. The
     * footer's append state is set from pagingState further down.
     */
    private val footerAdapter = PagingFooterAdapter { commentsViewModel.retry() }

    private lateinit var statusAdapter: StatusAdapter
    private lateinit var concatAdapter: ConcatAdapter

    // Adapters of the concat adapter, used to map comment positions to positions in the whole list
    private lateinit var adapters: List<RecyclerView.Adapter<*>>

    val appLink: AppLink
        get() = viewModel.appLink

    private lateinit var commentsAdapter: CommentsAdapter

    /**
     * NONE is enough because it is only touched from view-lifecycle collectors on the main thread.
     * It needs a context, so it is first created on the first scroll-to-parent event.
     */
    private val centerScroller by lazy(LazyThreadSafetyMode.NONE) { BiasSmoothScroller(requireContext()) }

    /**
     * Only the value held when onCreate runs is handed to repostDelegate. Reassigning this field
     * later does not reach the delegate unless setRepostResultCallback is called again.
     */
    var onRepostResult: StatusRepostDelegate.RepostResultCallback = StatusRepostDelegate.RepostResultCallback { postId, status ->
        analytics.track(StatusEvents.Share(postId), viewModel.appLink)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The comments view model gets the app link before the adapters that report analytics with
        // it are created.
        commentsViewModel.setAppLink(viewModel.appLink)
        statusAdapter = StatusAdapter()
            .setOnUrlTap(::openUrl)
            .setFriendsManager(friendsManager)
            .setOnRepostedStatusTap(::openStatus)
            .setStatusRateCallback(viewModel.onRate)
            .setRepostCallback(repostDelegate.getOnRepost())
            .setOnAttachmentTap { attachment -> attachment.linkUrl?.let(::openUrl) }
            .setSubscribeCallback(friendsDelegate::handleSubscriptionStateChange)
            .setOnUserTap { userId -> profileNavigator.openProfile(requireActivity(), userId) }
            .setOnImageTap { UrlImageActivity.start(activity, it) }
        commentsAdapter = CommentsAdapter(
            this,
            commentsViewModel,
            commentsSharedViewModel,
            { viewModel.commentsParams.value },
            { viewModel.appLink }
        )
        // With view types not isolated, the three adapters share view type ids and recycled
        // holders. Any id used by two of them must therefore mean the same holder type.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        concatAdapter = ConcatAdapter(config, statusAdapter, commentsAdapter, footerAdapter)
        // This is a snapshot of the concat adapter's children, in order: status, comments, footer.
        // getGlobalPosition relies on this order.
        adapters = concatAdapter.adapters

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = concatAdapter
        binding.list.addItemDecoration(CommentsTopSpaceDecoration(requireContext()))

        // A swipe refreshes the status and reloads comments from the start. The spinner is cleared
        // by reloadFinishEvents or by any non-Loading state.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            commentsViewModel.reload()
        }
        // The error screen's retry uses reload rather than refresh, because the status never
        // loaded.
        binding.zeroData.setCallback {
            viewModel.reload()
            commentsViewModel.reload()
        }

        val commentInputFragment =
            childFragmentManager.findFragmentById(R.id.comment_input_fragment) as CommentInputFragment
        // Launched in the view's lifecycle scope, since it touches the binding;
        // the list's bottom padding follows the input height so the last comment is not hidden
        // behind the input.
        commentInputFragment.inputSize
            .onEach { size ->
                binding.list.updatePadding(bottom = size.height)
            }
            .launchIn(viewLifecycleScope)

        // Range changes are passed on only while the view lifecycle is resumed, so ranges seen in
        // the background are not reported.
        binding.list.observeVisibleRange()
            .onEach { range -> viewLifecycle.doWhenResumed { commentsViewModel.onVisibleRangeChange(range) } }
            .launchIn(viewLifecycleScope)

        binding.list
            .observeLastVisibleItemPosition()
            // position inside the comments list
            .map { position -> position - statusAdapter.itemCount }
            .onEach(commentsViewModel::onScroll)
            .launchIn(viewLifecycleScope)

        viewModel.loadingState.onEach(::renderState).launchIn(viewLifecycleScope)
        // The status adapter holds either nothing or exactly one content item.
        viewModel.statusItem
            .onEach { status ->
                statusAdapter.setItems(if (status == null) emptyList() else listOf(StatusContentItem(status)))
            }
            .launchIn(viewLifecycleScope)

        viewModel.reloadFinishEvents
            .onEach { binding.swipeRefresh.isRefreshing = false }
            .launchIn(viewLifecycleScope)

        viewModel.commentsParams.onEach(commentsSharedViewModel::updateParams).launchIn(viewLifecycleScope)
        // A new items list replaces everything and rebinds the whole comments adapter. Insertions
        // and removals inside the current list arrive through listEvents instead.
        commentsViewModel.items
            .onEach {
                commentsAdapter.setItems(it)
                commentsAdapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleScope)
        commentsViewModel.listEvents.onEach(commentsAdapter::notifyListEvent).launchIn(viewLifecycleScope)
        // Only the append part of paging state matters to the footer. distinctUntilChanged skips
        // re-setting an equal state on every paging update.
        commentsViewModel.pagingState.map { it.append }.distinctUntilChanged()
            .onEach { state -> footerAdapter.state = state }
            .launchIn(viewLifecycleScope)
        with(commentsViewModel) {
            // The emitted position is an index inside the comments adapter. It is turned into a
            // position in the whole list before scrolling, so the status row above it is taken
            // into account.
            scrollToParentEvents.onEach { (position, item) ->
                CommentsViewUtils.scrollAndHighlightComment(
                    viewLifecycle,
                    binding.list,
                    adapters.getGlobalPosition(commentsAdapter, position),
                    item,
                    centerScroller
                )
            }.launchIn(viewLifecycleScope)
        }

        commentsSharedViewModel.events
            .onEach {
                // A newly posted comment triggers a status refresh with the spinner shown.
                // Comments are not reloaded here, and other shared events are ignored.
                when (it) {
                    is CommentsSharedViewModel.CommentsEvent.NewCommentAdded -> refresh()
                    else -> {}
                }
            }
            .launchIn(viewLifecycleScope)
        BlacklistProposalHelper.attach(this, commentsSharedViewModel)
    }

    override fun inject(injector: Injector) {
        injector.component<StatusesComponent>().inject(this)
    }

    /**
     * Both delegates are bound to the host activity here and released in onDestroy. The auth and
     * friends collectors use the fragment's lifecycleScope, so they keep running while the view is
     * destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repostDelegate.onCreate(compatActivity)
        repostDelegate.setRepostResultCallback(onRepostResult)
        friendsDelegate.onCreate(compatActivity)
        friendsDelegate.setResultCallback { postId, needTrack ->
            if (needTrack) {
                analytics.track(
                    StatusEvents.AddFriend(postId),
                    viewModel.appLink
                )
            }
        }
        authManager.stateChanges.onEach { refreshAdapter() }.launchIn(lifecycleScope)
        friendsManager.friendsChangedFlow.onEach { refreshAdapter() }.launchIn(lifecycleScope)
    }

    /**
     * The delegates get the inflated root view and release it again in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        repostDelegate.onCreateView(view)
        friendsDelegate.onCreateView(view)
        return view
    }

    /**
     * Loaded shows the list and the comment input, Loading shows the progress bar, and Error shows
     * the zero-data screen. Every state other than Loading also stops the swipe spinner.
     */
    private fun renderState(state: StatusViewModel.LoadingState) {
        binding.list.isVisible = state is StatusViewModel.LoadingState.Loaded
        binding.commentInputContainer.isVisible = state is StatusViewModel.LoadingState.Loaded
        binding.progress.isVisible = state is StatusViewModel.LoadingState.Loading
        binding.zeroData.isVisible = state is StatusViewModel.LoadingState.Error
        if (state !is StatusViewModel.LoadingState.Loading) {
            binding.swipeRefresh.isRefreshing = false
        }
        if (state is StatusViewModel.LoadingState.Error) {
            // A title "A" and a message "B" are shown as "A" above "B", on two lines.
            val message = listOf(state.title, state.message).joinToString(separator = "\n")
            binding.zeroData.setMessage(message)
            // A null action clears a button left over from an earlier error, instead of leaving it
            // visible.
            if (state.action == null) {
                binding.zeroData.clearAction()
            } else {
                binding.zeroData.setAction(state.action)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only on the first one.
        analytics.trackScreen(viewModel.appLink)
    }

    private fun openStatus(postId: Long) {
        // The current params are reused with another id.
        val params = viewModel.params.copy(
            id = postId
        )
        StatusActivity.start(requireContext(), params)
    }

    private fun openUrl(url: String) {
        // The progress dialog stays up until the resolver calls back. The callback passed below
        // dismisses it.
        showProgressDialog(0, R.string.loading, true)
        urlResolver.openUrl(
            requireActivity(),
            url
        ) { dismissRunningProgressDialog() }
    }

    private fun refresh() {
        // The spinner is set by hand because this refresh is not started by a swipe gesture.
        binding.swipeRefresh.isRefreshing = true
        viewModel.refresh()
    }

    /**
     * Rebinds the status item after auth or friend changes, since its subscribe state may depend
     * on them.
     */
    private fun refreshAdapter() {
        statusAdapter.notifyDataSetChanged()
    }

    /**
     * The delegates let go of the view before the base class tears it down.
     */
    override fun onDestroyView() {
        repostDelegate.onDestroyView()
        friendsDelegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        repostDelegate.onDestroy()
        friendsDelegate.onDestroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(params: StatusParams): StatusFragment = StatusFragment()
            .apply {
                // The params go into the arguments bundle, so the framework keeps them across
                // fragment recreation.
                arguments = bundleOf("ARG_STATUS_PARAMS" to params)
            }
    }
}
