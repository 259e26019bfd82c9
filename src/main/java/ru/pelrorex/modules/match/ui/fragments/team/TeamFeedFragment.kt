/*
 * Shows a team's feed as an endless list, with the team's matches, an optional bookmaker block, a
 * bookmaker widget and ads placed among the feed items. onCreate clones the initial params, builds
 * the adapter and ad positioning, and wires an EndlessListDelegate whose reload, load-more and
 * click callbacks call back into this fragment. It then starts the first load. A full load
 * resolves the params, fetching team info when matches are needed but missing. It then zips the
 * feed items with bookmaker blocks, tracks calendar events, prepends matches through the data
 * source and hands the result to the delegate. contentSubscription holds the one running load, and
 * every new load cancels it first. Favorite and calendar taps change match items in place and then
 * notify the adapter.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.Target

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.analytics.TagScreens
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadTeamLogo
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.core.util.rx.toRx1
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.trackTeaserViews
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.cache.TeamFeedParams
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchesTagFeedAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.ui.adapters.holders.bookmaker.BookmakerSmallBlockViewHolder
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.FeedMatchHolder
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.HeaderTeamFeedHolder
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerSmallBlockItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem
import ru.pelrorex.modules.storage.model.match.Favorite
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Acts as both the match holder callback and the header callback, which is why it passes itself
 * twice to the adapter.
 */
class TeamFeedFragment : BaseFragment(), FeedMatchHolder.Callback, HeaderTeamFeedHolder.Callback {
    companion object {
        fun newInstance(
            params: TeamFeedParams,
            mainOnly: Boolean = false,
            showMatches: Boolean = false,
            showMatchesSectionName: Boolean = true,
            fromSidebar: Boolean,
            standalone: Boolean = fromSidebar
        ): TeamFeedFragment {
            // Every value is written into the fragment arguments through the BundleDelegate
            // properties, so it survives recreation. mainOnly is stored inside the params as 1 or
            // 0 before they are saved, and standalone defaults to fromSidebar.
            val fragment = TeamFeedFragment()
            params.setMainOnly(if (mainOnly) 1 else 0)
            fragment.initialParams = params
            fragment.fromSidebar = fromSidebar
            fragment.isStandalone = standalone
            fragment.showMatches = showMatches
            fragment.showMatchesSectionName = showMatchesSectionName
            return fragment
        }

        /**
         * Passes the TeamInfo's own matches into the params, so getParamsObservable only fetches
         * team info again when that list is empty or null.
         */
        fun newInstance(info: TeamInfo, fromSidebar: Boolean, standalone: Boolean) = newInstance(
            TeamFeedParams(info.id, info.tagId, info.sportId, info.matches),
            showMatches = true, showMatchesSectionName = true,
            fromSidebar = fromSidebar,
            standalone = standalone
        )
    }

    @Inject
    lateinit var uiPrefs: UIPreferences
    @Inject
    lateinit var categoriesManager: CategoriesManager
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var runnerFactory: IContentRunnerFactory
    @Inject
    lateinit var router: MainRouter
    @Inject
    lateinit var calendarDelegate: CalendarDelegate
    @Inject
    lateinit var favManager: FavoritesManager
    @Inject
    lateinit var dataSource: TeamFeedSource
    @Inject
    lateinit var bookmakerCoefsRepository: BookmakerCoefsRepository
    @Inject
    lateinit var bookmakerViewModel: BookmakerBonusViewModel
    @Inject
    internal lateinit var teaserViewTracker: TeaserViewTracker

    @Inject
    internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory
    @Inject
    internal lateinit var urlResolver: UrlOpenResolver
    @Inject
    internal lateinit var bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory

    /**
     * Built once in onCreate; with the instance retained, it outlives recreated views.
     */
    private lateinit var adapter: MatchesTagFeedAdapter
    /**
     * Collects every Glide target started by this fragment so onDestroyView can clear them all at
     * once.
     */
    private val glideTargets = mutableListOf<Target<Drawable>>()
    private var delegate: EndlessListDelegate<Item>? = null
    /**
     * Only one load runs at a time; getFeed, loadMoreFeed and onDestroy unsubscribe this before
     * replacing or dropping it.
     */
    private var contentSubscription: Subscription? = null
    /**
     * Working copy of initialParams that paging mutates (offset, last item id and timestamp), so
     * the stored arguments stay untouched.
     */
    private lateinit var params: TeamFeedParams

    private var initialParams: TeamFeedParams by BundleDelegate(null, null, Fragment::ensureArgs)
    private var fromSidebar: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    private var isStandalone: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    private var showMatches: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)
    private var showMatchesSectionName: Boolean by BundleDelegate(null, null, Fragment::ensureArgs)

    /**
     * -1 means no bookmaker widget; otherwise it is the adapter index where the widget is
     * inserted.
     */
    private var widgetPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so this method and the first load run
        // once while only the view is rebuilt.
        retainInstance = true
        params = initialParams.createClone()

        val callback = MatchViewHolderBaseCallback()
        val sharedInfo = MatchViewHolderBase.SharedInfo(context)
        val widgetCallback = bookmakerWidgetCallbackFactory.create { screenName }
        adapter = MatchesTagFeedAdapter(
            uiPrefs, imageLoader, this, this,
            { url, target -> glideTargets += imageLoader.load(url, target, R.drawable.img_placeholder) },
            sharedInfo, callback, bookmakerSmallBlockCallback, widgetCallback
        )
        val bigNativeAdRequest = UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig)
        // Worked example with the bookmaker block and the widget both shown: bookmakerBlockIndex =
        // 4 + 1 = 5, widgetPosition = 5 + 7 + 1 = 13 and firstAdPosition = 13 + 8 = 21, plus a
        // fixed ad at 5. Without the widget, the first ad sits at 5, or at 4 without the block.
        var bookmakerBlockIndex = 4
        if (isNeedToShowBookmakerBlock) {
            bookmakerBlockIndex += 1
        }
        // With the widget shown, one ad is fixed before it and the repeating ads start after it
        if (bookmakerViewModel.isNeedToShowWidgetInTagFeed(fromSidebar)) {
            widgetPosition = bookmakerBlockIndex + 7 + 1
        }
        var firstAdPosition = if (widgetPosition >= 0) {
            widgetPosition + 7 + 1
        } else {
            bookmakerBlockIndex
        }
        val positioning = UniteAdPositioning(firstAdPosition, 7, 6, bigNativeAdRequest)
        if (widgetPosition >= 0) {
            positioning.addFixedPosition(bookmakerBlockIndex, bigNativeAdRequest)
        }
        // Reload and load-more requests, plus item clicks, come back from the delegate into
        // reloadFeed, loadMoreFeed and handleClick.
        delegate = EndlessListDelegate<Item>(
            adapter,
            { reloadFeed() },
            { item, offset -> loadMoreFeed(item, offset) },
            { item -> handleClick(item) }
        ).setShowAd(showAd)
            .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
            .setClientPositioning(positioning)
            .setSpecialTargetingMap(buildMap())
            .also {
                // The delegate gets its activity here, before onCreateView passes it the view.
                it.onCreate(compatActivity)
                it.trackTeaserViews(teaserViewTracker, screenName, lifecycle)
            }
        calendarDelegate.onCreate(compatActivity)
        // Calendar changes, whether from a tap or a permission result, go to
        // onCalendarEventChanged, which updates the matching list item.
        calendarDelegate.setFragment(this).setOnCalendarEventChangedCallback { item, _ -> onCalendarEventChanged(item) }

        // Loading starts before any view exists; the delegate receives the result through
        // finishLoading.
        loadFeed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_list, container, false)
        delegate?.onCreateView(view)
        delegate?.refreshProgressIndicator(params.categoryId)
        calendarDelegate.onCreateView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The widget state can arrive before the list reaches widgetPosition. With widgetPosition
        // 13 and 10 items, delay() is called instead of inserting at an out-of-range index; with
        // 20 items, the widget goes in at 13.
        bookmakerViewModel.widgetState.observe(viewLifecycleOwner) {
            if (widgetPosition < 0) return@observe
            if (adapter.items.size <= widgetPosition) {
                bookmakerViewModel.delay()
            } else {
                adapter.addItem(it, widgetPosition)
            }
        }
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        uiPrefs.textSizeChangesFlow
            .onEach { delegate!!.onTextSizeChanged() }
            .launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Embedded instances do not report a screen start; only standalone ones do.
        if (isStandalone) {
            analytics.trackScreenStart(screenName)
        }
    }

    override fun getTitleRes(): Int {
        return R.string.sidebar_feed
    }

    private fun loadFeed() {
        getFeed()
    }

    private fun reloadFeed() {
        getFeed(force = true)
    }

    /**
     * A full load clears the paging offsets so the list starts from the top. force is passed to
     * the data source only for user-triggered reloads.
     */
    private fun getFeed(force: Boolean = false) {
        RxUtils.safeUnsubscribe(contentSubscription)
        params.resetOffsets()
        contentSubscription = getParamsObservable(params)
            .flatMap { params ->
                val itemsObservable = getFeedItemsObservable(params, force)
                // getBookmakersObservable emits a single list, so the zip yields one bundle per
                // params emission. Only the last bookmaker block is kept, and it is null when the
                // list is empty.
                Observable.zip(itemsObservable, getBookmakersObservable(params)) { feedItems, bookmakers ->
                    ContentBundle(feedItems, bookmakers.lastOrNull(), params)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Calendar tracking runs on the main thread, while the matches are prepended on
                // the io scheduler below.
                trackCalendarEvents(it.feedItems)
            }
            .observeOn(Schedulers.io())
            .map {
                // The flag is true for the flagman/Tribuna or scores-and-video app configurations
                // and is passed along with the section-name setting.
                dataSource.appendMatchesToStart(
                    it.feedItems,
                    it.bookmakerItem,
                    it.params,
                    ApplicationConfig.isFlagmanOrTribuna(appConfig) || ApplicationConfig.isScoresAndVideo(appConfig),
                    showMatchesSectionName
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Bonuses are requested only when a widget slot was reserved in onCreate.
                    if (widgetPosition >= 0) {
                        bookmakerViewModel.onEvent(BookmakerBonusViewModel.LoadBookmakerBonusesEvent())
                    }
                    delegate!!.finishLoading(it)
                },
                { delegate!!.handleError(it) }
            )
    }

    private fun getParamsObservable(params: TeamFeedParams): Observable<TeamFeedParams> {
        // The rebuilt params live only inside this load. The params field keeps its empty match
        // list, so every full reload fetches team info again.
        if (showMatches && CollectionUtils.emptyOrNull(params.matches)) {
            return dataSource.getTeamInfo(TeamParams(params.teamId, params.tagId, params.categoryId))
                .map { TeamFeedParams(params.teamId, params.tagId, params.categoryId, it.matches) }
        }
        return Observable.just(params)
    }

    /**
     * Ended matches are skipped, and each failing request is turned into an empty result so one
     * match cannot fail the zip. With three matches, one ended and one failing, the list holds one
     * item.
     */
    private fun getBookmakersObservable(params: TeamFeedParams): Observable<List<BookmakerSmallBlockItem>> {
        return if (isNeedToShowBookmakerBlock) {
            Observable.from(params.matches)
                .filter { !MatchStatusExtensions.isEnded(MatchStatus.forValue(it.statusId)) }
                .flatMap {
                    bookmakerCoefsRepository.getBookmakerSmallBlockItem(it.id, funcConfig)
                        .toRx1()
                        .onErrorResumeNext(Observable.empty())
                }
                .toList()
        } else {
            // An empty list, not an empty stream, so the zip in getFeed still emits.
            Observable.just(emptyList())
        }
    }

    /**
     * The block is shown only when ads are shown, the config enables the block and betting ads are
     * allowed.
     */
    private val isNeedToShowBookmakerBlock: Boolean
        get() = showAd.get() && funcConfig.showSmallBookmakerBlockInTeamFeed && showAd.areBettingAdsAllowed()

    /**
     * Pages continue from the last item's id, timestamp and the delegate's offset. They go
     * straight to finishLoadingMore, with no matches or bookmaker block prepended.
     */
    private fun loadMoreFeed(item: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)
        params.offset = offset
        params.lastItemId = item.id
        params.lastItemTimestamp = item.timestamp

        contentSubscription = getFeedItemsObservable(params, false)
            .subscribe(
                {
                    trackCalendarEvents(it)
                    delegate!!.finishLoadingMore(it)
                },
                { delegate!!.handleError(it, true) }
            )
    }

    private fun getFeedItemsObservable(params: TeamFeedParams, force: Boolean) = dataSource.getList(params, force)

    /**
     * Only items that are CalendarEvent are registered with the calendar delegate, so their
     * in-calendar state can be tracked.
     */
    private fun trackCalendarEvents(items: List<Item>) {
        CollectionUtils.perform(items) {
            if (it is CalendarEvent) {
                calendarDelegate.trackEvent(it)
            }
        }
    }

    private fun handleClick(item: Item) {
        if (item is FeedItem) {
            // The runner gets its own clone, so setting the id and post id does not disturb the
            // paging state in params.
            val clone = params.createClone().resetOffsets().setId(item.id).setPostId(item.feed.postId)
            val runner = runnerFactory.build(item, "team_feed_source_key", clone, true)
            when (runner) {
                // When the factory returns no runner, the click is only logged and nothing opens.
                null -> Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
                else -> runner.run(router)
            }
        } else if (item is FeedMatchItem) {
            MatchActivity.start(requireContext(), item.matchId)
        } else if (item is FlagmanFeedMatchItem) {
            MatchActivity.start(requireContext(), item.matchId)
        } else if (item is BookmakerSmallBlockItem) {
            bookmakerSmallBlockCallback.onCoefsClick(item)
        }
    }

    /**
     * Flips the favorite flag and turns on the subscribe animation. The Favorite is then built
     * from the already flipped item, and only that item is redrawn.
     */
    private fun handleSubscribeClick(item: FeedMatchItem) {
        val oldValue = item.isFavorite
        item.isFavorite = !oldValue
        item.isAnimateSubscribe = true
        val favorite = MatchExtensions.toFavorite(params.categoryId, item, resources)
        toggleFavorite(item.matchId, favorite, !oldValue)
        adapter.notifyItemChanged(item)
    }

    private fun toggleFavorite(matchId: Long, favorite: Favorite, subscribe: Boolean) {
        if (subscribe) {
            analytics.track(LegacyEvents.SUBSCRIBE_TO_MATCH, matchId, screenName)
            favManager.addAsync(favorite)
        } else {
            analytics.track(LegacyEvents.UNSUBSCRIBE_FROM_MATCH, matchId, screenName)
            favManager.removeAsync(favorite)
        }
    }

    private fun handleCalendarClick(item: CalendarEvent) {
        calendarDelegate.toggleCalendarEvent(item)
    }

    private fun onCalendarEventChanged(item: CalendarEvent) {
        val matchId = item.calendarEventId
        if (item.isInCalendar) {
            analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, matchId, screenName)
        } else {
            analytics.track(LegacyEvents.REMOVE_MATCH_FROM_CALENDAR, matchId, screenName)
        }
        // Items are found by calendarEventId; only the two feed match item types update their
        // calendar flag and are redrawn.
        val index = adapter.indexOf(item.calendarEventId)
        if (index >= 0) {
            val adapterItem = adapter.getItem(index)
            if (adapterItem is FeedMatchItem) {
                adapterItem.inCalendar = item.isInCalendar
                adapter.notifyItemChanged(index)
            } else if (adapterItem is FlagmanFeedMatchItem) {
                adapterItem.isInCalendar = item.isInCalendar
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The calendar delegate receives the result, which can trigger onCalendarEventChanged.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        // Views and image requests are released here, while the data subscription survives because
        // the instance is retained.
        delegate!!.onDestroyView()
        calendarDelegate.onDestroyView()
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The running load is cancelled only when the fragment itself is destroyed, not on view
        // recreation.
        RxUtils.safeUnsubscribe(contentSubscription)
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    /**
     * Builds the ad targeting map from the tags section type, the tag id as a string and the sport
     * name of the params' category.
     */
    fun buildMap(): HashMap<String, Any> {
        val category = categoriesManager.getBlocking(params.categoryId)
        val sportName = SpecialTargetingHelper.getSportName(category)
        val bld = adRequestMapBuilderFactory.createWithStandardFields().withSectionType("tags")
        return bld.withTagId(params.tagId.toString()).withSportName(sportName).build()
    }

    override fun inject(injector: Injector) {
        injector.component<MatchComponent>().inject(this)
    }

    /**
     * Recomputed on every read from initialParams, so paging changes to params never change it.
     */
    val screenName: String
        get() {
            val type = TagScreens.Type.TEAM
            return TagScreens.getScreenName(type, TagScreens.getFeedTabName(type), initialParams.teamId, fromSidebar)
        }

    override fun loadTeamLogo(teamLogoUrl: String, target: ImageView) {
        // Kept with the other targets so the logo request is cleared in onDestroyView.
        glideTargets.add(imageLoader.loadTeamLogo(teamLogoUrl, target))
    }

    override fun onCalendarIconClick(item: FeedMatchItem) {
        handleCalendarClick(item)
    }

    override fun onSubscribeIconClick(item: FeedMatchItem) {
        handleSubscribeClick(item)
    }

    /**
     * Both buttons open a URL from the item through openUrl, and a bookmaker block tap in the list
     * goes to onCoefsClick.
     */
    private val bookmakerSmallBlockCallback = object : BookmakerSmallBlockViewHolder.Callback {
        override fun onBroadcastClick(item: BookmakerSmallBlockItem) =
            openUrl(item.broadcastUrl)

        override fun onCoefsClick(item: BookmakerSmallBlockItem) =
            openUrl(item.coeffsUrl)
    }

    private fun openUrl(url: String) {
        // The progress dialog stays up until the resolver invokes its completion callback.
        showProgressDialog(0, R.string.loading, true)
        urlResolver.openUrl(requireContext(), url) {
            dismissRunningProgressDialog()
        }
    }

    /**
     * Carries the zipped result together with the params that produced it, which may be the
     * rebuilt ones from getParamsObservable.
     */
    private class ContentBundle(
        val feedItems: List<Item>,
        val bookmakerItem: BookmakerSmallBlockItem?,
        val params: TeamFeedParams
    )

    /**
     * Adapter callbacks identified by position. The casts expect a match item at that position,
     * and any other item type throws ClassCastException.
     */
    private inner class MatchViewHolderBaseCallback : MatchViewHolderBase.Callback {
        override fun onCalendarIconClick(position: Int) {
            val item = adapter.getItem(position) as BaseMatchItem
            handleCalendarClick(item as CalendarEvent)
        }

        override fun onSubscribeButtonClick(position: Int) {
            // Unlike handleSubscribeClick, this path sets no subscribe animation, reports item.id
            // and redraws by position.
            val item = adapter.getItem(position) as FlagmanFeedMatchItem
            val oldValue = item.isFavorite
            item.isFavorite = !oldValue
            val favorite = MatchExtensions.toFavorite(params.categoryId, item, resources)
            toggleFavorite(item.id, favorite, !oldValue)
            adapter.notifyItemChanged(position)
        }

        /**
         * Match taps reported here do nothing.
         */
        override fun onMatchClick(position: Int) {}
    }
}
