/*
 * Shows the paginated comments of one feed item and keeps its screen link and analytics in step
 * with what is shown. Arguments set through newInstance build an activity-scoped shared view model
 * and a fragment-scoped view model that receives it. onViewCreated joins the comments adapter and
 * a paging footer in one ConcatAdapter, then collects the view model's flows in the view lifecycle
 * scope to refresh rows, margins, the zero-data view and the shimmer. The app link is built from
 * the arguments, the mode order, the tier and the empty flag, then passed to the view model, and
 * it is tracked again when it changes while resumed.
 */
package ru.pelrorex.modules.comments.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.util.lazyLoadAds
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.databinding.FragmentCommentsBinding
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter
import ru.pelrorex.modules.comments.ui.util.CommentsTopSpaceDecoration
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.comments.ui.util.discovery.CommentsProfileDiscoveryHelper
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel
import ru.pelrorex.modules.core.applinks.CommentsApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.util.notifyListEvent
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.core.util.extensions.getGlobalPosition
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.PagingFooterAdapter
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.BiasSmoothScroller

class CommentsFragment : BaseFragment(R.layout.fragment_comments) {

    private val binding by viewBinding(FragmentCommentsBinding::bind)

    /**
     * Scoped to the activity through requireActivity, so other fragments of the same activity that
     * use this owner get the same instance.
     */
    private val commentsSharedViewModel by savedStateViewModels<CommentsSharedViewModel>({ requireActivity() }) {
        commentsSharedViewModelFactory.create(paramsArg)
    }
    /**
     * Creating this view model first creates the shared one, which its factory takes as an
     * argument.
     */
    private val viewModel by savedStateViewModels<CommentsViewModel> {
        commentsViewModelFactory.create(commentsSharedViewModel, paramsArg, commentsModeArg, enableAdsArg, initialChildrenCountArg)
    }

    private var paramsArg: FeedCommentsParams by argument()
    private var commentsModeArg: CommentsMode by argument()
    private var initialChildrenCountArg: Int by argument()
    private var enableAdsArg: Boolean by argument()
    /**
     * The retry callback only resolves viewModel when the footer button is pressed.
     */
    private val footerAdapter = PagingFooterAdapter { viewModel.retry() }

    /**
     * Created without locking on the first scroll-to-parent event, which needs an attached
     * context.
     */
    private val centerScroller by lazy(LazyThreadSafetyMode.NONE) {
        BiasSmoothScroller(requireContext())
    }

    /**
     * A snapshot of the concat adapter's children, used to turn a comments-adapter index into a
     * list position.
     */
    private lateinit var adapters: List<RecyclerView.Adapter<*>>
    private lateinit var appLink: AppLink
    private lateinit var commentsAdapter: CommentsAdapter

    @Inject
    lateinit var commentsSharedViewModelFactory: CommentsSharedViewModel.Factory

    @Inject
    lateinit var commentsViewModelFactory: CommentsViewModel.Factory
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Set only by renderInitialLoadState and read into the app link, so the link tells an empty
     * screen from a filled one.
     */
    private var isEmpty = false

    @Inject
    lateinit var uiPrefs: UIPreferences

    fun getAppLink() = appLink

    /**
     * The setter recomputes the link, so a new order yields a new link and a new screen event if
     * resumed.
     */
    var mode: CommentsMode
        get() = viewModel.commentsMode
        set(value) {
            viewModel.commentsMode = value
            updateAppLinkAndTrack()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before anything reads the lateinit appLink: the adapter's lambda, the mode
        // setter and updateAppLinkAndTrack all do.
        updateAppLink()

        // Lambdas give the adapter the current params and link each time, not copies taken now.
        commentsAdapter = CommentsAdapter(this@CommentsFragment, viewModel, commentsSharedViewModel, { paramsArg }) { appLink }

        list.layoutManager = LinearLayoutManager(requireContext())
        // With isolated view types off, both child adapters share one view type space, so their
        // type ids must not clash.
        concatAdapter = ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            commentsAdapter,
            footerAdapter
        )
        adapters = concatAdapter.adapters
        list.adapter = concatAdapter
        list.addItemDecoration(CommentsTopSpaceDecoration(requireContext()))
        list.fixViewPagerNestedScrolling()
        swipeRefresh.setOnRefreshListener { viewModel.refresh() }

        CommentsProfileDiscoveryHelper(this@CommentsFragment, list).attach()

        // A text size change rebinds every row so they pick up the new size.
        uiPrefs.getTextSizeChangesFlow()
            .onEach { commentsAdapter.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)

        list.observeVisibleRange()
            .onEach { range ->
                viewLifecycle.doWhenResumed { viewModel.onVisibleRangeChange(range) }
            }
            .launchIn(viewLifecycleScope)

        // Clamps to the last comment so the footer position is reported as a comment; with 10
        // comments and the footer at 10, 10 becomes 9, and with no comments it yields -1.
        list.observeLastVisibleItemPosition()
            .map { position -> position.coerceAtMost(commentsAdapter.itemCount - 1) }
            .onEach(viewModel::onScroll)
            .launchIn(viewLifecycleScope)

        // Ads read the adapter's current items, or an empty list before the first set.
        if (enableAdsArg) {
            list.lazyLoadAds(viewModel.adLoader) {
                commentsAdapter.items.orEmpty()
            }
        }

        // Each emission replaces the whole list; finer updates arrive through listEvents.
        viewModel.items.onEach {
            commentsAdapter.setItems(it)
            commentsAdapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleScope)

        viewModel.listEvents.onEach(commentsAdapter::notifyListEvent)
            .launchIn(viewLifecycleScope)

        // Renders only when the state's type changes, such as Loading to Loaded, so two Error
        // states in a row render once; a change in emptiness comes from emptyStateChangedEvents
        // instead.
        viewModel.pagingState
            .distinctUntilChangedBy { it.initial::class }
            .map { it.initial }
            .onEach(::renderInitialLoadState)
            .launchIn(viewLifecycleScope)

        viewModel.pagingState
            .map { it.initial is Paginator.LoadState.Loading || it.append is Paginator.LoadState.Loading }
            .distinctUntilChanged()
            .onEach { isLoading ->
                val layoutParams = list.layoutParams as FrameLayout.LayoutParams
                val bottomMargin = if (isLoading) resources.getDimension(ru.pelrorex.modules.ui.R.dimen.global_listItemMediumSpace) else 0f
                layoutParams.bottomMargin = bottomMargin.toInt()
                list.layoutParams = layoutParams
            }
            .launchIn(viewLifecycleScope)

        // Adds bottom padding in every append state except Loaded.
        viewModel.pagingState
            .map { it.append == Paginator.LoadState.Loaded }
            .distinctUntilChanged()
            .onEach { isLoaded ->
                list.updatePadding(bottom = if (isLoaded) 0 else list.resources.getDimension(ru.pelrorex.modules.ui.R.dimen.global_listItemMediumSpace).toInt())
            }
            .launchIn(viewLifecycleScope)

        viewModel.emptyStateChangedEvents.onEach {
            renderInitialLoadState(viewModel.pagingState.value.initial)
        }.launchIn(viewLifecycleScope)

        // The index is local to the comments adapter and is converted to a concat position before
        // scrolling.
        viewModel.scrollToParentEvents.onEach { (index, item) ->
            val globalIndex = adapters.getGlobalPosition(commentsAdapter, index)
            CommentsViewUtils.scrollAndHighlightComment(viewLifecycle, list, globalIndex, item, centerScroller)
        }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Every resume records the current link; updateAppLinkAndTrack covers changes while
        // resumed.
        trackScreen()
    }

    /**
     * Chooses among three zero-data states: a retry message on error, a new-comment prompt when
     * loaded with no items, or hidden. Then it sets list and shimmer visibility.
     */
    private fun renderInitialLoadState(initialLoadState: Paginator.LoadState) = with(binding) {
        if (initialLoadState is Paginator.LoadState.Error) {
            val errorText = "${getString(R.string.error_something_went_wrong)}\n${getString(R.string.error_no_connection)}"
            zeroData.setMessage(errorText)
            zeroData.clearImage()
            zeroData.setAction(R.string.action_retry)
            zeroData.setCallback { viewModel.retry() }
            zeroData.visibility = View.VISIBLE
            isEmpty = false
        } else if (initialLoadState is Paginator.LoadState.Loaded && viewModel.items.value.isEmpty()) {
            zeroData.setMessage(R.string.error_no_comments2)
            zeroData.setImage(R.drawable.no_comments)
            zeroData.setCallback { commentsSharedViewModel.startNewComment(appLink) }
            zeroData.visibility = View.VISIBLE
            isEmpty = true
        } else {
            zeroData.visibility = View.GONE
            isEmpty = false
        }
        // isEmpty may just have changed, so the link is rebuilt and tracked if it differs.
        updateAppLinkAndTrack()

        // The list stays hidden while loading, on error and when loaded with no items.
        list.isVisible = (initialLoadState is Paginator.LoadState.Loaded && viewModel.items.value.isNotEmpty())
            || initialLoadState is Paginator.LoadState.NotLoading

        // The shimmer runs only during the initial load; append loading shows the footer instead.
        if (initialLoadState is Paginator.LoadState.Loading) {
            progress.visibility = View.VISIBLE
            progress.startShimmer()
        } else {
            progress.visibility = View.GONE
            progress.stopShimmer()
        }
    }

    fun refresh() {
        viewModel.refresh()
    }

    private fun updateAppLinkAndTrack() {
        val oldAppLink = appLink
        updateAppLink()
        // Tracks only on a real change and only when resumed, since onResume already tracks on
        // entry.
        if (oldAppLink != appLink && isResumed) {
            trackScreen()
        }
    }

    private fun updateAppLink() {
        appLink = createAppLink()
        viewModel.setAppLink(appLink)
    }

    private fun trackScreen() {
        analytics.trackScreen(appLink)
    }

    /**
     * Reads mode, and so the view model, so it needs the view model's factory to be injected.
     */
    private fun createAppLink(): AppLink {
        return CommentsApplinks.Comments(
            paramsArg.docType,
            paramsArg.feedId,
            mode.order,
            viewModel.tier,
            isEmpty
        )
    }

    override fun inject(injector: Injector) {
        injector.component<CommentsComponent>().inject(this)
    }

    companion object {

        /**
         * Defaults to two initial children and ads on; the values go into the argument delegates
         * before the fragment is attached.
         */
        fun newInstance(
            params: FeedCommentsParams,
            commentsMode: CommentsMode,
            initialChildrenCount: Int = 2,
            enableAds: Boolean = true
        ) = CommentsFragment().apply {
            paramsArg = params
            commentsModeArg = commentsMode
            initialChildrenCountArg = initialChildrenCount
            enableAdsArg = enableAds
        }
    }
}
