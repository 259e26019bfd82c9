/*
 * Shows a paged feed list driven by the view model's UI state, with swipe-to-refresh, an error
 * placeholder with retry, a paging footer, an ad overlay and a birthday toggle in the toolbar.
 * Each state from stateFlow goes through render, which sets visibility, hands the items to
 * IndexFeedAdapter, gives the footer its paging state and binds either a catfish or a sticker ad
 * view. Taps inside the list reach the fragment through the callbacks passed to the adapter; those
 * handlers send analytics events and then navigate or open URLs. The adapter and ConcatAdapter
 * must exist before initViews attaches them to the list, and render depends on both.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.custom.addCatfishAdView
import ru.pelrorex.modules.ads.custom.addStickerAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishAdView
import ru.pelrorex.modules.ads.custom.catfish.CatfishStickerAdModel
import ru.pelrorex.modules.ads.custom.catfish.StickerAdView
import ru.pelrorex.modules.ads.util.lazyLoadAds
import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.analytics.SectionEvents
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.databinding.FragmentList2Binding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.navigator.PostEditorNavigator
import ru.pelrorex.modules.core.runners.content.ContentNavigator
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.fragments.CanBeSection
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ZeroDataHolder
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.argument
import ru.pelrorex.modules.core.util.extensions.savedStateViewModels
import ru.pelrorex.modules.core.util.paginator.PagingFooterAdapter
import ru.pelrorex.modules.feed.analytics.TeaserEvents
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem
import ru.pelrorex.modules.feed.extended.analytics.IndexBlock
import ru.pelrorex.modules.feed.extended.analytics.IndexFeedEvents
import ru.pelrorex.modules.feed.extended.birthdayspecial.ui.discovery.BirthdaySwitchDiscoveryHelper
import ru.pelrorex.modules.feed.extended.cache.index.IndexFeedSource
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery
import ru.pelrorex.modules.feed.extended.ui.activities.IndexVideoGalleryActivity
import ru.pelrorex.modules.feed.extended.ui.adapters.IndexFeedAdapter
import ru.pelrorex.modules.feed.extended.ui.adapters.delegates.MatchesTeaserCallback
import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel
import ru.pelrorex.modules.feed.extended.util.ads.IndexFeedAdsLazyLoadPageSizeStrategy
import ru.pelrorex.modules.feed.ui.fragments.ArticlesFragment
import ru.pelrorex.modules.feed.ui.fragments.BlogsFragment
import ru.pelrorex.modules.feed.ui.fragments.NewsFragment
import ru.pelrorex.modules.feed.ui.holders.content.PollHolder
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.LayoutToolbarBirthdaySwitchBinding
import ru.pelrorex.modules.match.analytics.BookmakerEvent
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.ui.activities.TagDetailsActivity
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.runners.sidebar.MatchCenterSidebarAdapter
import ru.pelrorex.modules.utils.extensions.observeLastVisibleItemPosition
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

/**
 * Feed screen that can also act as a section, depending on the flag stored in its arguments.
 */
class IndexFeedFragment : BaseFragment(R.layout.fragment_list_2), CanBeSection {

    @Inject internal lateinit var viewModelFactory: IndexFeedViewModel.Factory
    @Inject lateinit var contentNavigator: ContentNavigator
    @Inject internal lateinit var imageLoader: ImageLoader
    @Inject internal lateinit var router: MainRouter
    @Inject internal lateinit var uiPrefs: UIPreferences
    @Inject internal lateinit var urlResolver: UrlOpenResolver
    @Inject internal lateinit var postEditorNavigator: PostEditorNavigator
    @Inject internal lateinit var sidebarSwitcherHolder: SidebarSwitcherHolder
    @Inject internal lateinit var birthdaySpecial: BirthdaySpecial

    /**
     * The view model is built through the injected factory with a saved-state handle, on first
     * access.
     */
    private val viewModel: IndexFeedViewModel by savedStateViewModels { viewModelFactory.create(it) }

    /**
     * Non-null only while the inflated birthday switch is attached to the activity toolbar;
     * setBirthdaySwitchVisible sets it and clearBirthdaySwitch resets it.
     */
    private var birthdayBinding: LayoutToolbarBirthdaySwitchBinding? = null
    /**
     * Backed by the fragment arguments through the argument delegate, so newInstance can set it
     * before the fragment is attached.
     */
    private var isSectionArg: Boolean by argument()

    private val binding: FragmentList2Binding by viewBinding(FragmentList2Binding::bind)
    /**
     * Assigned in onViewCreated; render and the text-size collector use it, so neither may run
     * before that point.
     */
    private lateinit var adapter: IndexFeedAdapter
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * The placeholder and both ad views hold view references, so onDestroyView sets them to null.
     */
    private var zeroDataHolder: ZeroDataHolder? = null
    private var stickerAdView: StickerAdView? = null
    private var catfishAdView: CatfishAdView? = null

    /**
     * The paging footer's retry goes to the same viewModel.retry as the error placeholder's
     * action.
     */
    private val footerAdapter = PagingFooterAdapter {
        viewModel.retry()
    }

    override fun isSection(): Boolean = isSectionArg
    override fun isContentScreen(): Boolean = true

    override fun inject(injector: Injector) {
        (injector.component() as ExtendedFeedComponent).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is set only for app configurations that are neither of the two checked by
        // isFlagmanOrTribuna.
        if (!ApplicationConfig.isFlagmanOrTribuna(appConfig)) {
            setTitle(R.string.sidebar_feed)
        }

        adapter = initAdapter()
        // With isolateViewTypes off, the feed adapter and the footer share one view-type space, so
        // their view-type ids must not clash.
        concatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), adapter, footerAdapter)
        // Must run after the adapters are built, because initViews assigns concatAdapter to the
        // RecyclerView.
        initViews(view)

        // A text size change rebinds every row, so all holders pick up the new size.
        uiPrefs.textSizeChangesFlow
            .onEach { adapter.notifyDataSetChanged() }
            .launchIn(viewLifecycleScope)

        // Collected in the view lifecycle scope, so render never touches binding after the view is
        // destroyed.
        viewModel.stateFlow
            .onEach(::render)
            .launchIn(viewLifecycleScope)

        setupBirthdaySpecial()
    }

    private fun initViews(view: View): RecyclerView {
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        zeroDataHolder = ZeroDataHolder(binding.zeroData.root).apply {
            setAction(R.string.action_retry)
            setActionCallback { viewModel.retry() }
            setMessage(R.string.error_happened_try_later)
        }

        val list = binding.list
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = concatAdapter

        // Scroll data goes to the view model: the visible range and the last visible position,
        // each on its own flow.
        list.observeVisibleRange()
            .onEach { viewModel.onVisibleRangeChanged(it) }
            .launchIn(viewLifecycleScope)

        list.observeLastVisibleItemPosition()
            .onEach { viewModel.onScroll(it) }
            .launchIn(viewLifecycleScope)

        // The lambda reads adapter.items when it is called, so the ad loader always sees the
        // current list, not a snapshot.
        list.lazyLoadAds(viewModel.adLoader, IndexFeedAdsLazyLoadPageSizeStrategy) { adapter.items }

        return list
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(viewModel.appLink)
        // Opening the drawer by swipe is allowed only while this screen is resumed; onPause turns
        // it off again.
        setAllowOpenDrawerBySwipe(true)
    }

    override fun onPause() {
        super.onPause()
        setAllowOpenDrawerBySwipe(false)
        // The switch lives in the activity toolbar, outside this view, so it is taken off only
        // when the fragment is being removed for good.
        if (isRemoving) {
            clearBirthdaySwitch()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        zeroDataHolder = null
        stickerAdView = null
        catfishAdView = null
    }

    /**
     * For example, loading=true hides the list, shows the progress bar and disables refresh;
     * loading=false with error=true hides the list and shows the placeholder; with both false only
     * the list is shown.
     */
    private fun render(state: IndexFeedViewModel.UiState) {
        with(binding) {
            swipeRefresh.isRefreshing = state.refreshing
            swipeRefresh.isEnabled = !state.loading && !state.error
            list.isVisible = !state.loading && !state.error
            progress.isVisible = state.loading
        }

        zeroDataHolder?.setVisible(!state.loading && state.error)

        adapter.setItems(state.items)
        // The footer only shows the paging state; its retry goes to the view model.
        footerAdapter.state = state.pagingState

        // A null or other ad model leaves any existing ad view unchanged.
        when (val ad = state.catfishStickerAdItem) {
            is CatfishStickerAdModel.CatfishItem -> bindCatfishAd(ad)
            is CatfishStickerAdModel.StickerItem -> bindStickerAd(ad)
            else -> {}
        }
    }

    /**
     * Only one overlay is shown at a time: the catfish view is removed from the root before the
     * sticker view is created once and reused for later binds.
     */
    private fun bindStickerAd(ad: CatfishStickerAdModel.StickerItem?) {
        if (ad == null) return
        catfishAdView?.let(binding.root::removeView)
        (stickerAdView ?: initStickerAdView()).bind(ad, imageLoader, viewModel.appLink)
    }

    /**
     * Same as bindStickerAd but the other way round: the sticker view is removed and the cached or
     * new catfish view is bound.
     */
    private fun bindCatfishAd(ad: CatfishStickerAdModel.CatfishItem?) {
        if (ad == null) return
        stickerAdView?.let(binding.root::removeView)
        (catfishAdView ?: initCatfishAdView()).bind(ad, imageLoader, viewModel.appLink)
    }

    /**
     * Adds the sticker view to the root with the close handler and caches it so later renders do
     * not add a second one.
     */
    private fun initStickerAdView(): StickerAdView {
        return binding.root
            .addStickerAdView(viewModel::onCloseCatfishStickerClick)
            .also { stickerAdView = it }
    }

    /**
     * Adds the catfish view to the root with the close handler and caches it in catfishAdView.
     */
    private fun initCatfishAdView(): CatfishAdView {
        return binding.root
            .addCatfishAdView(viewModel::onCloseCatfishStickerClick)
            .also { catfishAdView = it }
    }

    /**
     * Every list interaction is routed back to a handler in this fragment, so analytics and
     * navigation stay here instead of in the adapter.
     */
    private fun initAdapter(): IndexFeedAdapter {
        return IndexFeedAdapter(
            appLink = viewModel.appLink,
            imageLoader = imageLoader,
            analytics = analytics,
            uiPrefs = uiPrefs,
            authManager = authManager,
            matchCallback = matchCallback,
            onSectionButtonTap = ::onSectionButtonTap,
            onBetOfDayClickCallback = ::onBetOfDayClick,
            openUrl = ::onWinlineFreeCastsClick,
            onWorldCupClick = ::onWorldCupClick,
            voteCallback = voteCallback,
            onVideoClick = ::onVideoClick,
            onItemTap = ::onFeedItemTap,
            onTrendTap = ::onTrendTap,
            pollTitleClickCallback = ::onPollClick,
            onPostEditorCtaClick = ::onPostEditorCtaClick,
        )
    }

    /**
     * Handles taps, swipes and views of the match teaser, mostly by sending analytics events with
     * the screen's app link.
     */
    private val matchCallback = object : MatchesTeaserCallback {

        override fun handleMatchTap(match: MatchItem) {
            analytics.track(TeaserEvents.ClickMatchTeaser(match.matchId), viewModel.appLink)
            analytics.track(IndexFeedEvents.ClickBlockItem(IndexBlock.TEASER), viewModel.appLink)
            analytics.track { TeaserEvents.ClickMatchTeaserItem(match) }
            MatchActivity.start(requireActivity(), match.matchId)
        }

        override fun handleMatchCenterTap() {
            // If the sidebar switcher is not initialised, the tap does nothing, not even tracking.
            if (sidebarSwitcherHolder.isInit) {
                analytics.track(MatchCenterEvents.OpenMatchCenterFromTeaser(), viewModel.appLink)
                // The category is stored before switching, so the match center opens with this
                // feed's category.
                MatchCenterSidebarAdapter.setCategoryForNextLaunch(viewModel.categoryId)
                sidebarSwitcherHolder.get().switchByName("match_center")
            }
        }

        override fun trackTeaserSwipe(pairMatchId: Pair<Long, Long>, direction: TeaserEvents.SwipeDirection) {
            analytics.track(TeaserEvents.SwipeMatchTeaser(pairMatchId, direction), viewModel.appLink)
            analytics.track(TeaserEvents.SwipeMatchTeaserView(pairMatchId), viewModel.appLink)
        }

        override fun trackTeaserView(pairMatch: Pair<MatchItem, MatchItem?>) {
            // One view event goes out per match shown, so a single-match teaser sends only the
            // first.
            analytics.track { TeaserEvents.ViewMatchTeaserItem(pairMatch.first) }
            pairMatch.second?.let { second -> analytics.track { TeaserEvents.ViewMatchTeaserItem(second) } }
            // The second match id falls back to 0 when the teaser shows a single match
            analytics.track(TeaserEvents.ViewMatchTeaser(
                pairMatch.first.match.id to (pairMatch.second?.match?.id ?: 0L),
            ), viewModel.appLink)
        }
    }

    private val voteCallback = object : PollHolder.Callback {

        override fun handleUrlTap(url: String) {
            openUrlWithProgressDialog(url)
        }

        override fun handleVote(pollId: Long, optionId: Long) {
            viewModel.vote(pollId, optionId)
        }
    }

    internal fun setBirthdaySwitchVisible(visible: Boolean) {
        // Hiding a switch that was never inflated needs no work, so inflation happens only when it
        // is first shown.
        if (birthdayBinding == null && !visible) return

        // The switch is inflated into the toolbar only once, on first show
        val binding = if (birthdayBinding == null) {
            inflateToolbarBirthdaySwitchBinding().apply {
                val lp = Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT,
                    Toolbar.LayoutParams.MATCH_PARENT,
                ).apply {
                    gravity = GravityCompat.END
                    marginEnd = resources.getDimensionPixelSize(R.dimen.default_margin_hor_half)
                }
                // The switch is added at the end of the activity toolbar, full height, with a half
                // default horizontal margin, and the toolbar is shown.
                toolbarActivity?.toolbar?.addView(root, lp)
                toolbarActivity?.showToolbar()

                birthdayBinding = this

                // Discovery for the switch runs only on this first inflation, not on later
                // visibility changes.
                BirthdaySwitchDiscoveryHelper(this@IndexFeedFragment, switcher).showIfNeed()
            }
        } else {
            birthdayBinding!!
        }

        // Later calls only toggle visibility; the same inflated view stays in the toolbar.
        binding.root.isVisible = visible
    }

    private fun onSectionButtonTap(item: SectionButtonItem) {
        val docType: DocType = item.buttonDocType
        analytics.track(SectionEvents.SelectSectionFromIndexFeed(docType), viewModel.appLink)
        // Each known doc type opens its list screen in a ContainerActivity for the same category;
        // other types are only logged.
        val categoryId = viewModel.categoryId

        when (docType) {
            DocType.NEWS -> ContainerActivity.start(
                activity,
                R.string.sidebar_news,
                NewsFragment.newInstance(categoryId, false)
            )
            DocType.MATERIAL -> ContainerActivity.start(
                activity,
                R.string.sidebar_articles,
                ArticlesFragment.newInstance(categoryId, false)
            )
            DocType.BLOG_POST -> ContainerActivity.start(
                activity,
                R.string.sidebar_tribune,
                BlogsFragment.newInstance(categoryId, false)
            )
            else -> Timber.w("Unknown section: ${docType.typeName}")
        }
    }

    internal fun onBetOfDayClick(item: BetOfDayItem) {
        // The event name comes from the bookmaker of the match-of-day promo, which may be null; a
        // URL is opened only if the item has one.
        analytics.track(
            SimpleEvent(
                BookmakerEvent.BET_OF_DAY.getEventName(item.matchOfDay?.promo?.bookmaker),
                "click",
            ),
            viewModel.appLink,
        )
        item.url?.let { openUrlWithProgressDialog(it) }
    }

    internal fun onWinlineFreeCastsClick(url: String) {
        openUrlWithProgressDialog(url)
    }

    internal fun onWorldCupClick() {
        // Tracking runs first, then the tournament details for the fixed TOURNAMENT_ID open
        // through the router.
        viewModel.trackWorldCupBannerClick()

        val intent = TagDetailsActivity.createTournamentIntent(
            router.context,
            TOURNAMENT_ID,
            true,
        )
        router.startActivity(intent)
    }

    private fun onVideoClick(video: IndexVideoGallery?, index: Int) {
        // A null video returns early, so neither the gallery nor the click event happens.
        IndexVideoGalleryActivity.start(requireActivity(), video ?: return, index)
        analytics.track(IndexFeedEvents.ClickBlockItem(IndexBlock.VIDEO), viewModel.appLink)
    }

    private fun onFeedItemTap(item: FeedItem) {
        viewModel.trackFeedItemClick(item)
        // The item is opened along with IndexFeedSource and the view model's source params, after
        // the click is tracked.
        contentNavigator.open(
            router,
            item,
            IndexFeedSource::class.java,
            viewModel.sourceParams,
        )
    }

    private fun onTrendTap(url: String) {
        // The trend URL is handled as an in-app link and then tracked.
        appLinkHandler.handleAppLink(AppLink(url))
        analytics.track(IndexFeedEvents.ClickTrends(), viewModel.appLink)
    }

    private fun onPollClick() {
        analytics.track(IndexFeedEvents.ClickBlockItem(IndexBlock.POLLS), viewModel.appLink)
    }

    private fun onPostEditorCtaClick() {
        // The login-then-editor flow runs in the fragment's lifecycle scope, not the view's; the
        // click is tracked right away, whatever the login result.
        lifecycleScope.launch {
            authManager.continueAfterLogin(AuthOrigin.PostEditorBanner()) {
                postEditorNavigator.openBlogEditorDraftSelection(router)
            }
        }
        viewModel.trackPostEditorCtaClick()
    }

    private fun setupBirthdaySpecial() {
        // Nothing is collected unless the birthday period is today or later.
        if (!birthdaySpecial.isBirthdayTodayOrAhead()) return

        viewLifecycleScope.launch {
            // Collection runs only while the view is STARTED and restarts on every start, so the
            // latest visibility is applied again after returning.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.birthdaySwitchVisibility.collect { setBirthdaySwitchVisible(it) }
            }
        }
    }

    /**
     * The switch starts from birthdaySpecial.switchEnabled and writes each toggle back to it.
     */
    private fun inflateToolbarBirthdaySwitchBinding() = LayoutToolbarBirthdaySwitchBinding
        .inflate(LayoutInflater.from(context))
        .apply {
            switcher.isChecked = birthdaySpecial.switchEnabled
            switcher.setOnCheckedChangeListener { _, isChecked ->
                birthdaySpecial.switchEnabled = isChecked
            }
        }

    private fun clearBirthdaySwitch() {
        // Does nothing when no switch is attached.
        val bindingToRemove = birthdayBinding ?: return
        toolbarActivity?.toolbar?.removeView(bindingToRemove.root)
        birthdayBinding = null
    }

    private fun openUrlWithProgressDialog(url: String) {
        // The progress dialog stays up until urlResolver calls back, and the callback only
        // dismisses it.
        showProgressDialog(0, R.string.loading, true)
        urlResolver.openUrl(requireActivity(), url) { dismissRunningProgressDialog() }
    }

    companion object {

        private const val TOURNAMENT_ID = 6479349L

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            categoryId: Long = Categories.ALL.id,
            section: Boolean = false,
        ): IndexFeedFragment {
            return IndexFeedFragment().apply {
                // The category id goes into the argument bundle under "category_id"; the section
                // flag is set after that bundle is in place.
                arguments = bundleOf("category_id" to categoryId)
                isSectionArg = section
            }
        }
    }
}
