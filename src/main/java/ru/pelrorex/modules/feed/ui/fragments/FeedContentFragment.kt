/*
 * Shows a single feed article as one vertical list: the article body, a top-comments block,
 * related news and recommendations, each coming from its own view model. In onViewCreated the
 * fragment builds one adapter per section and joins them in a ConcatAdapter, then collects
 * view-model flows into those adapters on the view lifecycle scope. The comment, recommender and
 * history subscriptions start only after the first Ready state, because they need that state's
 * flags. Menu actions, link taps and confirmation dialogs call back into FeedContentViewModel.
 * Dialog answers return through fragment result listeners keyed by request strings.
 */
package ru.pelrorex.modules.feed.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Display
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.util.lazyLoadAds
import ru.pelrorex.modules.comments.analytics.CommentsEvents
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity
import ru.pelrorex.modules.comments.ui.activities.FeedCommentsActivity.CommentExtra
import ru.pelrorex.modules.comments.ui.adapters.CommentsAdapter
import ru.pelrorex.modules.comments.ui.util.BlacklistProposalHelper
import ru.pelrorex.modules.comments.ui.util.CommentsViewUtils
import ru.pelrorex.modules.comments.ui.util.discovery.CommentsProfileDiscoveryHelper
import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.FeedNavigator
import ru.pelrorex.modules.core.navigator.MatchNavigator
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.ui.activities.UrlImageActivity
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.layoutmanager.PreCachingLayoutManager
import ru.pelrorex.modules.core.ui.util.notifyListEvent
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.getGlobalPosition
import ru.pelrorex.modules.core.util.extensions.getScrollRelativePosition
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.analytics.FeedItemEvents
import ru.pelrorex.modules.feed.analytics.FeedOptionsEvents
import ru.pelrorex.modules.feed.analytics.PersonalDigestEvents
import ru.pelrorex.modules.feed.analytics.helper.FeedContentTracker
import ru.pelrorex.modules.feed.api.model.Tag
import ru.pelrorex.modules.feed.cache.RelatedFeedSource
import ru.pelrorex.modules.feed.cache.params.RelatedFeedSourceParams
import ru.pelrorex.modules.feed.databinding.FragmentContentBinding
import ru.pelrorex.modules.feed.databinding.ItemFontSettingsBinding
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.live.ui.TextOnlineController
import ru.pelrorex.modules.feed.live.ui.TextOnlineViewInitializer
import ru.pelrorex.modules.feed.ui.adapter.list.FeedContentAdapter
import ru.pelrorex.modules.feed.ui.adapter.list.RecommenderAdapter
import ru.pelrorex.modules.feed.ui.adapter.list.RelatedNewsAdapter
import ru.pelrorex.modules.feed.ui.adapter.list.TopCommentsFooterAdapter
import ru.pelrorex.modules.feed.ui.adapter.list.TopCommentsHeaderAdapter
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel.UiState
import ru.pelrorex.modules.feed.ui.viewmodels.RecommenderViewModel
import ru.pelrorex.modules.feed.util.FeedHelper
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.BiasSmoothScroller

/**
 * Loads one article, its comments, related news and recommendations into one list and routes menu
 * and link actions to navigators and view models.
 */
class FeedContentFragment : AbstractContentFragment(R.layout.fragment_content) {

    @Inject internal lateinit var router: MainRouter
    @Inject internal lateinit var settingsNavigator: SettingsNavigator
    @Inject lateinit var contentNavigator: ContentNavigator
    @Inject internal lateinit var feedNavigator: FeedNavigator
    @Inject internal lateinit var matchNavigator: MatchNavigator
    @Inject internal lateinit var postEditorNavigator: PostEditorNavigator

    @Inject internal lateinit var urlResolver: UrlOpenResolver
    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var uiPrefs: UIPreferences

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var feedContentViewModelFactory: FeedContentViewModel.Factory
    @Inject internal lateinit var commentsViewModelFactory: CommentsViewModel.Factory
    @Inject internal lateinit var commentsSharedViewModelFactory: CommentsSharedViewModel.Factory
    @Inject internal lateinit var recommenderViewModelFactory: RecommenderViewModel.Factory

    internal val binding by viewBinding(FragmentContentBinding::bind)

    /**
     * The view models are created lazily, and each depends on the ones above it. The recommender
     * and the comments shared model both read the feed content model, and the comments model reads
     * the shared model and the derived commentsParams and commentsMode.
     */
    internal val feedContentViewModel: FeedContentViewModel by savedStateViewModels {
        feedContentViewModelFactory.create(dataSourceClass, sourceParams, itemParams, commentId)
    }
    internal val recommenderViewModel: RecommenderViewModel by savedStateViewModels {
        recommenderViewModelFactory.create(itemParams, feedContentViewModel)
    }

    /**
     * The comments params are read when the view models are created; later changes reach the
     * shared model through updateParams.
     */
    internal val commentsSharedViewModel: CommentsSharedViewModel by savedStateViewModels {
        commentsSharedViewModelFactory.create(feedContentViewModel.commentsParams.value, feedContentViewModel)
    }
    /**
     * Created with the commentsMode in effect on first access; later tier changes are pushed in by
     * the commentsTierModeChangesFlow subscription in setupCommentsSubscriptions.
     */
    private val commentsViewModel: CommentsViewModel by savedStateViewModels {
        commentsViewModelFactory.create(commentsSharedViewModel, commentsParams, commentsMode, false)
    }

    private val feedContentTracker: FeedContentTracker by viewModels { viewModelFactory }

    /**
     * The lateinit adapters are assigned in initAdapters, which onViewCreated calls before any
     * flow that touches them is collected.
     */
    private lateinit var adapter: FeedContentAdapter
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Sub-adapters in ConcatAdapter order, used to convert between list-wide positions and
     * positions inside one sub-adapter.
     */
    private lateinit var adapters: List<RecyclerView.Adapter<*>>

    private lateinit var commentsHeaderAdapter: TopCommentsHeaderAdapter
    private lateinit var commentsAdapter: CommentsAdapter
    private lateinit var commentsFooterAdapter: TopCommentsFooterAdapter

    private lateinit var relatedNewsAdapter: RelatedNewsAdapter
    private lateinit var recommenderAdapter: AsyncListDifferDelegationAdapter<Item>

    /**
     * Image loads requested by the content and recommender adapters, kept so onDestroyView can
     * cancel and drop them together.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()
    /**
     * Written by the content adapter's readiness callback.
     */
    private val webViewContentIsReady = MutableStateFlow(false)
    /**
     * Running total of vertical scroll deltas from the list's scroll listener, in pixels.
     */
    internal var currentScroll = 0

    /**
     * Shared by comment scrolls so the bias set in onViewCreated and setupCommentsSubscriptions
     * carries over between them.
     */
    private val centerScroller by lazy(LazyThreadSafetyMode.NONE) { BiasSmoothScroller(requireContext()) }

    override val appLink: AppLink get() = feedContentViewModel.appLink

    override val pageData: Map<String, Any?>? get() = feedContentViewModel.pageData

    /**
     * Always reads the current value of the view model's params flow, so callers see params
     * updated after creation.
     */
    val commentsParams: FeedCommentsParams
        get() = feedContentViewModel.commentsParams.value

    override val tagsItems: List<String> get() = commentsParams.tags

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with the visible hint off.
        userVisibleHint = false
        // Paired with unregister in onDestroy, so the handler lives as long as the fragment and
        // not just its view.
        appLinkHandler.register(requireContext())
        setHasOptionsMenu(true)
        // Both request keys go to onMessageFragmentResult, which tells them apart by key.
        setFragmentResultListener(REQUEST_CONFIRM_DELETE, ::onMessageFragmentResult)
        setFragmentResultListener(REQUEST_CONFIRM_REPORT, ::onMessageFragmentResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFontChangeView()
        // The adapters must exist before the list is configured below and before any flow
        // collection refers to them.
        initAdapters()

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                currentScroll += dy
            }
        }

        val layoutManager = PreCachingLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
            // Lays out two screen heights beyond the visible area, so on a 2400 px tall display
            // 4800 px of extra content is kept ready.
            setExtraLayoutSpace(getScreenHeight() * 2)
        }

        binding.list.apply {
            setHasFixedSize(true)
            // With setHasFixedSize the list's own size does not change with adapter content; up to
            // 10 off-screen holders are cached for reuse.
            setItemViewCacheSize(10)
            this.layoutManager = layoutManager
            adapter = concatAdapter
            addOnScrollListener(scrollListener)
        }

        // Each visible range is reported with the full adapters list, so the tracker can map
        // positions to the section they fall in.
        binding.list.observeVisibleRange()
            .onEach { range -> feedContentTracker.trackItemsViews(range.first, range.last, adapters, appLink, pageData) }
            .launchIn(viewLifecycleScope)

        binding.list.lazyLoadAds(feedContentViewModel.adLoader) { adapter.items }
        binding.list.addOnScrollListener(feedContentViewModel.scrollPercentageTracker)
        // Only a fresh open aimed at a specific comment starts with bias 0; after a restore the
        // scroller keeps its default.
        if (savedInstanceState == null && commentId != null) {
            centerScroller.bias = 0f
        }
      
        CommentsProfileDiscoveryHelper(this, binding.list).attach()
        // Pull-to-refresh reloads all three sources; the spinner is cleared by render on the feed
        // model's next state.
        binding.swipeRefresh.setOnRefreshListener {
            feedContentViewModel.refresh()
            commentsViewModel.reload()
            recommenderViewModel.reload()
        }
        binding.zeroData.setAction(R.string.action_refresh)
        binding.zeroData.setCallback {
            feedContentViewModel.reload()
        }

        // A text size change rebinds every content item, because the sizes are applied at bind
        // time.
        uiPrefs.textSizeChangesFlow
            .onEach { adapter.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)

        feedContentViewModel.feedItem
            .onEach {
                // Each emitted item is published to the base class flow, and the comments model
                // gets the current app link. A web page view is then tracked once the view
                // lifecycle is resumed.
                this.contentItemLoadingFlow.value = it
                commentsViewModel.setAppLink(appLink)
                viewLifecycle.doWhenResumed { feedContentViewModel.trackWebPageView() }
            }
            .launchIn(viewLifecycleScope)

        // Every state is rendered, so visibility and the refresh spinner follow the view model.
        feedContentViewModel.stateFlow
            .onEach { render(it) }
            .launchIn(viewLifecycleScope)

        feedContentViewModel.stateFlow
            .filterIsInstance<UiState.Ready>()
            .take(1) // Подписываемся только при первой загрузке, потом не надо
            .onEach { setupAdditionalSubscriptions(it.commentsEnabled, it.withStructuredBody) }
            .launchIn(viewLifecycleScope)
        // Invalidating the menu makes the system call onPrepareOptionsMenu again, which reads
        // menuState.value.
        feedContentViewModel.menuState
            .onEach { activity?.invalidateOptionsMenu() }
            .launchIn(viewLifecycleScope)
        feedContentViewModel.relatedFeeds
                .onEach { relatedNewsAdapter.setItems(it) }
                .launchIn(viewLifecycleScope)

        // Keeps the shared comments model in step with params that change after it was created
        // with the initial value.
        feedContentViewModel.commentsParams
            .filterNotNull()
            .onEach { commentsSharedViewModel.updateParams(it) }
            .launchIn(viewLifecycleScope)

        // The page is added to history once per view, on the first Ready state seen while resumed;
        // the inner collection runs in the resumed block's own scope.
        viewLifecycleScope.launchWhenResumed {
            feedContentViewModel.stateFlow
                .filterIsInstance<UiState.Ready>()
                .take(1)
                .onEach { feedContentViewModel.addViewToHistory() }
                .launchIn(this)
        }

        // Each controller is wired to the adapter on its first non-null value only.
        setupController(feedContentViewModel.pollController, adapter::setupPoll)
        setupController(feedContentViewModel.textOnlineController, ::setupTextOnline)
        setupController(feedContentViewModel.matchSnippetController, adapter::setupMatchSnippet)

        commentsViewModel.items
    }


    /**
     * Items are cleared and image requests cancelled with the view, while the fragment and its
     * view models survive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.setItems(null)

        imageLoader.clear(glideTargets)
        glideTargets.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        appLinkHandler.unregister()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_feed_content, menu)
    }

    /**
     * Only visibility changes here; share also controls copy-link, and editPost also controls
     * delete.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuState = feedContentViewModel.menuState.value

        menu.findItem(R.id.action_share).isVisible = menuState.share
        menu.findItem(R.id.action_copy_url).isVisible = menuState.share
        menu.findItem(R.id.action_add_comment).isVisible = menuState.addComment
        menu.findItem(R.id.action_ui_preferences).isVisible = menuState.uiPreferences
        menu.findItem(R.id.action_report).isVisible = menuState.report

        menu.findItem(R.id.action_add_bookmark).isVisible = menuState.addBookmark
        menu.findItem(R.id.action_remove_bookmark).isVisible = menuState.removeBookmark

        menu.findItem(R.id.action_edit_post).isVisible = menuState.editPost
        menu.findItem(R.id.action_delete_post).isVisible = menuState.editPost
    }

    /**
     * Every handled item returns true; unknown ids go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_add_comment -> true.also { addComment() }
        R.id.action_share -> true.also { share() }
        R.id.action_copy_url -> true.also { copyUrlToClipboard() }
        R.id.action_add_bookmark -> true.also { feedContentViewModel.toggleBookmark(true) }
        R.id.action_remove_bookmark -> true.also { feedContentViewModel.toggleBookmark(false) }
        R.id.action_ui_preferences -> true.also { settingsNavigator.openUiPreferences(requireActivity()) }
        R.id.action_report -> true.also { showReportPopup() }
        R.id.action_edit_post -> true.also {
            startPostEditing()
            analytics.track(FeedOptionsEvents.EditPost(), appLink, pageData)
        }
        R.id.action_delete_post -> true.also {
            requestDeletePostConfirmation()
            analytics.track(FeedOptionsEvents.DeletePost(), appLink, pageData)
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Derived anew on each read. With a commentId it is Single for that comment; otherwise tier
     * TWO gets RATING order and any other tier gets TOP, both limited to TOP_COMMENTS_COUNT (3).
     */
    internal val commentsMode: CommentsMode
        get() = if (commentId != null) {
            CommentsMode.Single(commentId!!, uiPrefs.commentsTierMode)
        } else {
            val order = if (uiPrefs.commentsTierMode == CommentTier.TWO) CommentsOrder.RATING else CommentsOrder.TOP
            CommentsMode.Default(order, uiPrefs.commentsTierMode, TOP_COMMENTS_COUNT)
        }

    private fun initAdapters() {
        // A local copy, so the lambdas below capture this view's binding and not the property
        // delegate.
        val binding = binding

        adapter = FeedContentAdapter(
                this,
                binding,
                ::openUrl,
                ::openAppLink,
                ::openImage,
                ::openTag,
                ::openBlog,
                ::onLoadImage,
                { isReady -> webViewContentIsReady.value = isReady },
                { appLink },
        )

        // When exactly one item arrives at position 0, the list is scrolled to the top. The scroll
        // is launched as a coroutine rather than run inside the observer callback.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0 && itemCount == 1) {
                    viewLifecycleScope.launch { binding.list.scrollToPosition(0) }
                }
            }
        })

        // The second argument is true only when no single comment was requested.
        commentsHeaderAdapter = TopCommentsHeaderAdapter(requireContext(), commentId == null)

        // The last two lambdas read params and app link lazily, so the adapter sees later updates.
        commentsAdapter = CommentsAdapter(
            this,
            commentsViewModel,
            commentsSharedViewModel,
            { feedContentViewModel.commentsParams.value }) { feedContentViewModel.appLink }
        // Unlike CommentsAdapter, the footer gets the params value current at this moment.
        commentsFooterAdapter = TopCommentsFooterAdapter(
            requireContext(),
            feedContentViewModel.commentsParams.value,
            { commentsViewModel.retry() },
            { onAllCommentsTap(it) },
            { addComment() },
        )

        relatedNewsAdapter = RelatedNewsAdapter({ onFeedItemTap(it) })

        recommenderAdapter = RecommenderAdapter(
                this,
                recommenderViewModel,
                { feedItem -> onFeedItemTap(feedItem) },
                ::onLoadImage
        )

        // With view types not isolated, sub-adapters share one view type space; the constructor
        // order below is also the on-screen order of the sections.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        concatAdapter = ConcatAdapter(config, adapter, commentsHeaderAdapter, commentsAdapter, commentsFooterAdapter, relatedNewsAdapter, recommenderAdapter)
        adapters = concatAdapter.adapters
    }
  
    /**
     * Collects only the first non-null value and runs action once; later emissions, including a
     * change to another controller, are ignored for this view.
     */
    private inline fun <T : Any> setupController(flow: StateFlow<T?>, crossinline action: (T) -> Unit) {
        flow.filterNotNull().take(1).onEach { action(it) }.launchIn(viewLifecycleScope)
    }

    private fun setupAdditionalSubscriptions(commentsEnabled: Boolean, withStructuredBody: Boolean) {
        // Reports the last visible position relative to the recommender section, starting with 0
        // so the model gets a value before any scroll happens.
        binding.list.observeLastVisibleItemPosition()
                .onStart { emit(0) }
                .onEach { position ->
                    recommenderViewModel.onScroll(adapters.getScrollRelativePosition(recommenderAdapter, position))
                }
                .launchIn(viewLifecycleScope)

        // Uses the feed item available at the first Ready state; if it is still null, onViewFeed
        // is not called for this view.
        feedContentViewModel.feedItem.value?.let { feedItem -> viewLifecycle.doWhenResumed { recommenderViewModel.onViewFeed(feedItem) } }
        recommenderViewModel.items.onEach { recommenderAdapter.items = it }.launchIn(viewLifecycleScope)

        // The header follows commentsEnabled, and the comment subscriptions are set up only when
        // comments are enabled.
        commentsHeaderAdapter.show = commentsEnabled
        if (commentsEnabled) {
            setupCommentsSubscriptions(withStructuredBody)
        }
    }
  
    private fun setupCommentsSubscriptions(withStructuredBody: Boolean) {
        // комменты к посту
        commentsViewModel.items
            .onEach {
                // Each new list replaces the adapter's items and fully rebinds; finer changes come
                // through listEvents below.
                commentsAdapter.setItems(it)
                commentsAdapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleScope)

        commentsViewModel.listEvents
            .onEach(commentsAdapter::notifyListEvent)
            .launchIn(viewLifecycleScope)

        // Parent positions are converted to list-wide positions before scrolling. Any comment
        // other than the requested one switches the scroller to bias 0.5, and that value stays for
        // later scrolls.
        commentsViewModel.scrollToParentEvents
            .onEach { (position, comment) ->
                if (comment.strId != commentId) {
                    centerScroller.bias = 0.5f
                }
                CommentsViewUtils.scrollAndHighlightComment(
                    viewLifecycle,
                    binding.list,
                    adapters.getGlobalPosition(commentsAdapter, position),
                    comment,
                    centerScroller,
                    true,
                )
            }
            .launchIn(viewLifecycleScope)

        // The footer gets the initial paging state together with whether the comment list is empty
        // at that moment.
        commentsViewModel.pagingState
            .map { it.initial }
            .onEach { commentsFooterAdapter.setState(it, commentsViewModel.items.value.isEmpty()) }
            .launchIn(viewLifecycleScope)

        // Highlighting runs only when a comment id was passed in and the base class flag asks for
        // it.
        commentId?.takeIf { needToHighlightComment }?.let { id ->
            viewLifecycleScope.launch {
                commentsViewModel.highlightComment(id)
            }
        }

        // A tier change replaces the model's mode with a newly derived one, which can change its
        // order and Single tier.
        uiPrefs.commentsTierModeChangesFlow
            .onEach { commentsViewModel.commentsMode = commentsMode }
            .launchIn(viewLifecycleScope)

        // With internal handling off, edits and replies come out as events that handleEvent turns
        // into opening the comments screen.
        commentsSharedViewModel.handleRepliesAndEditsInternally = false
        BlacklistProposalHelper.attach(this, commentsSharedViewModel)

        commentsSharedViewModel.events
            .onEach(::handleEvent)
            .launchIn(viewLifecycleScope)
    }

    /**
     * Edits and replies open the full comments screen with TOP order; other events are left to
     * other listeners.
     */
    private fun handleEvent(event: CommentsSharedViewModel.CommentsEvent) {
        when (event) {
            is CommentsSharedViewModel.CommentsEvent.EditComment -> openComments(CommentExtra.Edit(event.comment), CommentsOrder.TOP)
            is CommentsSharedViewModel.CommentsEvent.ReplyComment -> openComments(CommentExtra.Reply(event.comment), CommentsOrder.TOP)
            else -> {}
        }
    }

    @SuppressLint("CheckResult")
    private fun render(state: UiState): Unit = with(binding) {
        // A Deleted state removes this page from the flow fragment and changes nothing else. Every
        // other state stops the refresh spinner and shows exactly one of progress (Loading), zero
        // data (Error) or list (Ready).
        if (state is UiState.Deleted) {
            (flowFragment as? ContentFlowFragment)?.deleteCurrentPage()
        } else {
            swipeRefresh.isRefreshing = false

            val isReady = state is UiState.Ready
            // Pull-to-refresh is possible only while content is shown.
            swipeRefresh.isEnabled = isReady
          
            progress.isVisible = state is UiState.Loading
            zeroData.isVisible = state is UiState.Error
            list.isVisible = isReady

            // On Ready the flow fragment is told first, then the state's items are handed to the
            // content adapter.
            if (isReady) {
                (flowFragment as? ContentFlowFragment)?.onFeedContentReady(this@FeedContentFragment)
                state as UiState.Ready

                adapter.setItems(state.items)

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the editor request with result code 1001 triggers a reload of all three models; the
        // spinner set here is cleared by render on the next state.
        if (requestCode == REQUEST_POST_EDITOR && resultCode == 1001) {
            feedContentViewModel.refresh()
            recommenderViewModel.reload()
            commentsViewModel.reload()
            binding.swipeRefresh.isRefreshing = true
        }
    }

    /**
     * The hint view stub is inflated only while the preference asks for it. Closing hides it and
     * stores the flag, so it is not inflated on later opens.
     */
    private fun initFontChangeView() {
        if (preferences.needToShowTextSizeHint()) {
            val changeFontItemViewBinding = ItemFontSettingsBinding.bind(binding.changeFontViewStub.inflate())
            changeFontItemViewBinding.changeFontView.setUiPrefs(uiPrefs)
            changeFontItemViewBinding.close.setOnClickListener {
                changeFontItemViewBinding.changeFontSize.isVisible = false
                preferences.setNeedToShowTextSizeHint(false)
            }
        }
    }

    /**
     * The tap is reported before navigating. If the navigator cannot open the item alone, it opens
     * it in a related-feed source built from this screen's item params.
     */
    internal fun onFeedItemTap(feedItem: FeedItem) {
        recommenderViewModel.onItemTap(feedItem, appLink)
        if (!contentNavigator.openSingle(router, feedItem)) {
            val params = RelatedFeedSourceParams.fromItemParams(itemParams)
            contentNavigator.open(router, feedItem, RelatedFeedSource::class.java, params)
        }
    }

    /**
     * Does nothing until the feed has loaded, since the comments screen needs its params.
     */
    internal fun onAllCommentsTap(button: SectionButtonItem) {
        if (feedContentViewModel.feed != null) {
            FeedCommentsActivity.start(requireActivity(), commentsParams)
            analytics.track(CommentsEvents.ShowAllComments(), appLink, pageData)
        }
    }

    internal fun openTag(tag: Tag) = FeedHelper.openTag(appLinkHandler, tag)

    internal fun openBlog(blogId: Long, blogName: String) = feedNavigator.openBlog(requireActivity(), blogName, blogId)

    internal fun onLoadImage(target: Target<Drawable>) {
        glideTargets.add(target)
    }

    /**
     * Runs in the fragment's lifecycle scope, not the view's, so the login flow can finish while
     * the view is being recreated.
     */
    internal fun addComment() {
        lifecycleScope.launch {
            authManager.continueAfterLogin(
                origin = AuthOrigin.WriteComment(reply = false),
                link = feedContentViewModel.appLink
            ) {
                openComments()
            }
        }
    }

    /**
     * The current params are read at call time; extra and order default to null.
     */
    internal fun openComments(extra: CommentExtra? = null, order: CommentsOrder? = null) {
        FeedCommentsActivity.start(requireActivity(), commentsParams, extra, order)
    }

    /**
     * Returns silently when the feed or its blog name is not yet available; the editor result
     * comes back through onActivityResult.
     */
    private fun startPostEditing() {
        val blogName = feedContentViewModel.feed?.blogName ?: return
        postEditorNavigator.openEditPostForResult(this, REQUEST_POST_EDITOR, blogName, itemParams.id, false, true)
    }

    private fun requestDeletePostConfirmation() {
        MessageDialogFragment
            .create(
                context = requireContext(),
                requestKey = REQUEST_CONFIRM_DELETE,
                messageRes = R.string.dialog_delete_post_confirm_text,
                positiveRes = R.string.dialog_delete,
                negativeRes = R.string.dialog_not_to_delete,
            )
            .show(parentFragmentManager, null)
    }

    /**
     * Links with the app's own scheme are handled as app links. All others go to the URL resolver,
     * with a progress dialog shown until its callback runs.
     */
    private fun openUrl(url: String) {
        val activity = activity ?: return

        if (url.startsWith("${appConfig.appLinkScheme}://")) {
            val appLink = AppLink(url)
            // A digest-link click is tracked only when this screen is a personal digest and the
            // link's host is the digest's host.
            if (itemParams.docType == DocType.PERSONAL_DIGEST && appLink.uri.host == DocType.PERSONAL_DIGEST.appLinkHost) {
                analytics.track(PersonalDigestEvents.ClickLink(), appLink, pageData)
            }
            openAppLink(appLink)
            return
        }

        showProgressDialog(0, R.string.loading, true)
        urlResolver.openUrl(activity, url) {
            dismissRunningProgressDialog()
        }
    }

    internal fun openAppLink(appLink: AppLink) {
        appLinkHandler.handleAppLink(appLink)
    }

    internal fun openImage(url: String) {
        UrlImageActivity.start(context, url)
    }

    /**
     * Needs a loaded feed item; the share is tracked both in analytics and in the recommender.
     */
    private fun share() {
        val feedItem = feedContentViewModel.feedItem.value ?: return
        FeedHelper.share(requireActivity(), feedItem.feed)
        analytics.track(FeedItemEvents.ShareFeed(itemParams.docType), appLink, pageData)
        recommenderViewModel.onShare(feedItem)
    }

    private fun copyUrlToClipboard() {
        val feed = feedContentViewModel.feed ?: return
        FeedHelper.copyUrlToClipboard(requireContext(), feed)
    }

    /**
     * Blacklist entries are hidden, so any remaining item counts as a report reason, and its title
     * text becomes that reason.
     */
    private fun showReportPopup() {
        val popupMenu = PopupMenu(requireContext(), binding.reportPopupAnchor)

        popupMenu.menuInflater.inflate(R.menu.complaint, popupMenu.menu)
        popupMenu.menu.findItem(R.id.add_to_blacklist).isVisible = false
        popupMenu.menu.findItem(R.id.remove_from_blacklist).isVisible = false

        popupMenu.setOnMenuItemClickListener { item ->
            showReportConfirmDialog(item.title.toString())
            true
        }

        popupMenu.show()
    }

    /**
     * The reason travels in the dialog's extra bundle, so onMessageFragmentResult can read it back
     * after the dialog returns.
     */
    private fun showReportConfirmDialog(reportReason: String) {
        MessageDialogFragment
            .create(
                context = requireContext(),
                requestKey = REQUEST_CONFIRM_REPORT,
                titleRes = R.string.complain_dialog_title,
                message = getString(R.string.confirm_send_complaint_pattern, reportReason.lowercase(Locale.getDefault())),
                extra = bundleOf(
                    CONFIRM_REPORT_EXTRA_REASON to reportReason
                )
            )
            .show(parentFragmentManager, null)
    }

    /**
     * Reads the full size of the default display in pixels and returns its height, used for the
     * layout manager's extra space.
     */
    private fun getScreenHeight(): Int {
        val windowManager: WindowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display? = windowManager.defaultDisplay
        val size = Point()
        display!!.getSize(size)
        return size.y
    }

    internal fun setupTextOnline(controller: TextOnlineController) = TextOnlineViewInitializer.setup(this, binding, adapter, controller)

    /**
     * Negative answers do nothing. A positive delete asks the model to delete the post, and a
     * positive report sends the reason stored by showReportConfirmDialog.
     */
    internal fun onMessageFragmentResult(requestKey: String, result: Bundle) {
        val action = MessageDialogFragment.getAction(result)
        val extra = MessageDialogFragment.getExtra(result)

        when (requestKey) {
            REQUEST_CONFIRM_DELETE -> {
                if (action.isPositive) {
                    feedContentViewModel.deletePost()
                }
            }
            REQUEST_CONFIRM_REPORT -> {
                if (action.isPositive) {
                    val reason = extra!!.getString(CONFIRM_REPORT_EXTRA_REASON)!!
                    feedContentViewModel.sendReport(reason)
                }
            }
        }
    }

    override fun inject(injector: Injector) {
        injector.component<FeedComponent>().inject(this)
    }

    override fun isContentScreen(): Boolean = true

    /**
     * The arguments are passed to the base class by setParams, which is where the view model
     * factories later read them from.
     */
    companion object {
        @JvmStatic
        fun <SP : SourceParams> newInstance(
                dataSourceClass: Class<out DataSource<SP, *>>,
                sourceParams: SP,
                itemParams: ItemParams,
                commentId: String?,
        ): FeedContentFragment = FeedContentFragment()
                .apply { setParams(dataSourceClass, sourceParams, itemParams, commentId) }
    }
}

/**
 * Bundle key under which the report reason travels from the confirm dialog back to
 * onMessageFragmentResult.
 */
private const val CONFIRM_REPORT_EXTRA_REASON = "CONFIRM_REPORT_EXTRA_REASON"

/**
 * Number of top comments requested in the default (non-single) comments mode.
 */
private const val TOP_COMMENTS_COUNT = 3

/**
 * Dialog request keys must be distinct, since onMessageFragmentResult routes by key; the post
 * editor uses the integer activity request code.
 */
private const val REQUEST_CONFIRM_DELETE = "REQUEST_CONFIRM_DELETE"
private const val REQUEST_POST_EDITOR = 1543
private const val REQUEST_CONFIRM_REPORT = "REQUEST_CONFIRM_REPORT"
