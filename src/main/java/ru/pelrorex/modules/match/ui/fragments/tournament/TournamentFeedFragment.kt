/*
 * Shows a tournament's feed as an endless list of posts, native ads, a bookmaker widget and, at
 * the top, the first match that getMatches returns. onCreate builds the params from the fragment
 * arguments, then the adapter, the ad positioning and the EndlessListDelegate, and starts the
 * first load. The delegate calls back into reloadFeed, loadMoreFeed and handleClick. Every load
 * first cancels the Rx request held in contentSubscription, so only the latest request reaches the
 * list. Favourite and calendar taps on match rows come in through FeedMatchHolder.Callback, change
 * the item in place and then redraw it. Glide targets gathered during image loading are cleared
 * together when the view is destroyed.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.core.ads.unitead.UniteAdPositioning
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.analytics.TagScreens
import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.IDataSource
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.core.util.extensions.BundleDelegate
import ru.pelrorex.modules.core.util.extensions.ensureArgs
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.trackTeaserViews
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.di.components.MatchComponent
import ru.pelrorex.modules.match.legacy.analytics.LegacyEvents
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchesTagFeedAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.match.sources.TournamentFeedSource
import ru.pelrorex.modules.match.sources.params.TournamentFeedParams
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.FeedMatchHolder
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.items.teamfeed.FlagmanFeedMatchItem
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import rx.Observable
import rx.Subscription

import timber.log.Timber

class TournamentFeedFragment : BaseFragment(), FeedMatchHolder.Callback {
    @Inject internal lateinit var adRequestMapBuilderFactory: AdRequestMapBuilder.Factory
    private lateinit var adapter: MatchesTagFeedAdapter
    @Inject lateinit var bookmakerViewModel: BookmakerBonusViewModel
    @Inject lateinit var bookmakerWidgetCallbackFactory: BookmakerWidgetCallback.Factory
    @Inject lateinit var calendarDelegate: CalendarDelegate
    @Inject lateinit var categoriesManager: CategoriesManager
    /**
     * The request in flight. getFeed and loadMoreFeed unsubscribe it before replacing it, and
     * onDestroy cancels it.
     */
    private var contentSubscription: Subscription? = null
    private var dataSource: IDataSource<Item, TournamentFeedParams>? = null
    @Inject lateinit var dataSourceProvider: DataSourceProvider
    private var delegate: EndlessListDelegate<Item>? = null
    @Inject lateinit var favManager: FavoritesManager
    @Inject lateinit var imageLoader: ImageLoader
    /**
     * Set once in onCreate and used with !! elsewhere, so every other method must run after
     * onCreate. Paging writes its cursor into it and full loads reset it.
     */
    private var params: TournamentFeedParams? = null
    @Inject lateinit var router: MainRouter
    @Inject lateinit var runnerFactory: IContentRunnerFactory
    /**
     * Decided once in onCreate. It moves the ad slots and controls whether bonuses are requested
     * after each full load.
     */
    private var showWidget: Boolean = false

    @Inject internal lateinit var teaserViewTracker: TeaserViewTracker

    @Inject lateinit var uiPrefs: UIPreferences
    @Inject internal lateinit var urlOpenResolver: UrlOpenResolver

    /**
     * These five values live in the fragment arguments through BundleDelegate. newInstance writes
     * them, and onCreate copies the first three into params.
     */
    private var tournamentId by BundleDelegate<Long>(null, null, Fragment::ensureArgs)
    private var tournamentTagId by BundleDelegate<Long>(null, null, Fragment::ensureArgs)
    private var sportId by BundleDelegate<Long>(null, null, Fragment::ensureArgs)
    private var fromSidebar by BundleDelegate<Boolean>(null, null, Fragment::ensureArgs)
    private var isStandalone by BundleDelegate<Boolean>(null, null, Fragment::ensureArgs)

    /**
     * Every image request from the adapter lambda and from loadTeamLogo is appended here, so
     * onDestroyView can clear them together.
     */
    private val glideTargets = mutableListOf<Target<GlideDrawable>>()

    override val titleRes: Int
        get() = R.string.sidebar_feed

    /**
     * Combines the tournament type, its feed tab name, tournamentId and fromSidebar. The result is
     * used for analytics, teaser tracking and the widget callback.
     */
    fun getScreenName(): String {
        val type = TagScreens.Type.TOURNAMENT
        return TagScreens.getScreenName(type, TagScreens.getFeedTabName(type), tournamentId, fromSidebar)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A retained instance keeps its fields across configuration changes, so onCreate and the
        // first loadFeed do not run again. onCreateView only rebuilds the view.
        setRetainInstance(true)
        // addMatches later casts the same object to TournamentFeedSource, so the provider must
        // return that type for this key.
        dataSource = dataSourceProvider.getDataSource("tournament_feed_source_key") as IDataSource<Item, TournamentFeedParams>
        params = TournamentFeedParams(tournamentId, tournamentTagId, sportId)
        adapter = MatchesTagFeedAdapter(uiPrefs, imageLoader, this, null, { url, imageView ->
            glideTargets += imageLoader.load(url, R.drawable.img_placeholder, imageView)
        }, MatchViewHolderBase.SharedInfo(context), null, null,
                bookmakerWidgetCallbackFactory.create(this::getScreenName),
                { url -> urlOpenResolver.openUrl(requireContext(), url) })

        showWidget = bookmakerViewModel.isNeedToShowWidgetInTagFeed(fromSidebar)

        // With the bookmaker widget shown, the first big native ad stays at a fixed position and the rest start later
        val bigNativeRequestItem = UniteAdRequestItem.getBigNativeRequestItem(appConfig.nativeAdBig)
        // With the widget, ads start at position 20 and one fixed big native ad sits at position
        // 4. Without the widget, the first ad is at position 4. The other constructor arguments
        // are the same in both cases.
        val firstPos = if (showWidget) 20 else 4
        val positioning = UniteAdPositioning(firstPos, 7, 6, bigNativeRequestItem)
        if (showWidget) {
            positioning.addFixedPosition(4, bigNativeRequestItem)
        }

        // buildMap reads params, so params must be assigned before this chain runs.
        delegate = EndlessListDelegate<Item>(adapter, this::reloadFeed, this::loadMoreFeed, this::handleClick)
                .setShowAd(showAd)
                .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
                .setClientPositioning(positioning)
                .setSpecialTargetingMap(buildMap())

        // Teaser tracking attaches to the delegate only after the delegate's onCreate has run.
        delegate!!.onCreate(compatActivity)
        delegate?.let {
            it.trackTeaserViews(teaserViewTracker, getScreenName(), lifecycle)
        }

        calendarDelegate.onCreate(compatActivity)
        // Calendar add and remove results come back to onCalendarEventChanged.
        calendarDelegate.setFrg(this).setOnCalendarEventChangedCallback { onCalendarEventChanged(it) }
        loadFeed()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list, group,false) as View
        delegate?.onCreateView(view)
        // The progress indicator is keyed by the tournament's category.
        delegate?.refreshProgressIndicator(params!!.categoryId)
        calendarDelegate.onCreateView(view)
        return view
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // With 12 items or fewer, the widget is not inserted and the view model's delay is called
        // instead. With more, the widget goes in at index 12; a list of 30 gets it between the
        // 12th and 13th entries.
        bookmakerViewModel.widgetState.observe(viewLifecycleOwner) {
            when {
                adapter.items.size <= 12 -> bookmakerViewModel.delay()
                else -> adapter.addItem(it, 12)
            }
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        uiPrefs.textSizeChangesFlow.onEach { delegate!!.onTextSizeChanged() }.launchIn(viewLifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Only a standalone screen reports its start. By default isStandalone equals fromSidebar.
        if (isStandalone) {
            analytics.trackScreenStart(getScreenName())
        }
    }

    private fun loadFeed() {
        getFeed()
    }

    private fun reloadFeed() {
        getFeed(true)
    }

    private fun getFeed(force: Boolean = false) {
        RxUtils.safeUnsubscribe(contentSubscription)

        // A full load always restarts from the beginning, dropping any paging cursor left by
        // loadMoreFeed.
        params!!.resetOffsets()
        // The feed list goes through addMatches to get a match at the front. On success, bonuses
        // are requested when the widget is shown, calendar state is tracked, and the list replaces
        // the content. Errors go to the delegate.
        contentSubscription = dataSource!!.getList(params, force)
                .flatMap { list -> addMatches(list) }
                .subscribe(
                        { items ->
                            if (showWidget) {
                                bookmakerViewModel.onEvent(BookmakerBonusViewModel.LoadBookmakerBonusesEvent())
                            }
                            trackCalendarEvents(items)
                            delegate!!.finishLoading(items)
                        },
                        { t -> delegate!!.handleError(t) }
                )
    }

    /**
     * Puts only the first returned match at index 0 of the feed list. For example, feed [A, B]
     * with matches [M1, M2] becomes [M1, A, B]. A null or empty result returns the feed list
     * unchanged.
     */
    private fun addMatches(list: MutableList<Item>): Observable<MutableList<Item>> {
        val tournamentFeedSource = dataSource as TournamentFeedSource

        return tournamentFeedSource.getMatches(params!!, Calendar.getInstance().time)
                .map { items ->
                    if (items != null && items.size > 0) {
                        list.add(0, items[0])
                    }
                    list
                }
    }

    /**
     * The paging cursor comes from the last item shown: its offset, id and timestamp. Later pages
     * skip addMatches, so a match is added only on full loads.
     */
    private fun loadMoreFeed(item: Item, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)

        params!!.offset = offset
        params!!.lastItemId = item.id
        params!!.lastItemTimestamp = item.timestamp
        contentSubscription = dataSource!!.getList(params, false)
                .subscribe(
                        { list ->
                            trackCalendarEvents(list)
                            // Errors while loading more pass true to the delegate, unlike
                            // full-load errors.
                            delegate!!.finishLoadingMore(list)
                        },
                        { throwable -> delegate!!.handleError(throwable, true) }
                )
    }

    private fun trackCalendarEvents(list: List<Item>) {
        // Only items that implement CalendarEvent are handed to the calendar delegate.
        CollectionUtils.perform<Item>(list) { item ->
            if (item is CalendarEvent) {
                calendarDelegate.trackEvent(item)
            }
        }
    }

    private fun handleClick(item: Item) {
        if (item is FeedItem) {
            // The clone gets reset offsets plus the post's id and post id. The runner can then
            // reopen the same source under the same key.
            val clone = params!!.createClone().resetOffsets().setId(item.id).setPostId(item.feed.postId)
            val runner = runnerFactory.build(item, "tournament_feed_source_key", clone, true)
            if (runner != null) {
                runner.run(router)
            } else {
                Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
            }
        } else if (item is FeedMatchItem) {
            MatchActivity.start(requireContext(), item.id)
        } else if (item is FlagmanFeedMatchItem) {
            MatchActivity.start(requireContext(), item.id)
        }
    }

    private fun handleSubscribeClick(feedMatchItem: FeedMatchItem) {
        val isFavorite = feedMatchItem.isFavorite
        // The flag is flipped before the async favourites call, so the row updates at once. The
        // analytics event and the add or remove follow the previous state.
        feedMatchItem.isFavorite = !isFavorite
        feedMatchItem.isAnimateSubscribe = true
        if (isFavorite) {
            analytics.track(LegacyEvents.UNSUBSCRIBE_FROM_MATCH, feedMatchItem.id, getScreenName())

            favManager.removeAsync(MatchExtensions.toFavorite(params!!.categoryId, feedMatchItem, resources))
        } else {
            analytics.track(LegacyEvents.SUBSCRIBE_TO_MATCH, feedMatchItem.id, getScreenName())

            favManager.addAsync(MatchExtensions.toFavorite(params!!.categoryId, feedMatchItem, resources))
        }

        adapter.notifyItemChanged(feedMatchItem)
    }

    private fun handleCalendarClick(feedItem: FeedMatchItem) {
        calendarDelegate.toggleCalendarEvent(feedItem)
    }

    /**
     * Called by the calendar delegate after a toggle. The adapter item is looked up by
     * calendarEventId, and only a FeedMatchItem is updated and redrawn.
     */
    private fun onCalendarEventChanged(event: CalendarEvent) {
        val calendarEventId = event.calendarEventId
        if (event.isInCalendar) {
            analytics.track(LegacyEvents.ADD_MATCH_TO_CALENDAR, calendarEventId, getScreenName())
        } else {
            analytics.track(LegacyEvents.REMOVE_MATCH_FROM_CALENDAR, calendarEventId, getScreenName())
        }
        val item = adapter.getItem(event.calendarEventId)
        if (item is FeedMatchItem) {
            item.isInCalendar = event.isInCalendar
            adapter.notifyItemChanged(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        // View-bound helpers are torn down, and Glide targets are cleared, before the superclass
        // destroys the view.
        delegate!!.onDestroyView()
        calendarDelegate.onDestroyView()
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The retained instance outlives its views, so the request and the delegates are released
        // only here.
        RxUtils.safeUnsubscribe(contentSubscription)
        calendarDelegate.onDestroy()
        delegate?.onDestroy()
        super.onDestroy()
    }

    fun buildMap(): HashMap<String, Any> {
        // Reads the category synchronously during onCreate to get the sport name for ad targeting.
        val sportName = SpecialTargetingHelper.getSportName(categoriesManager.getBlocking(params!!.categoryId))
        return adRequestMapBuilderFactory.createWithStandardFields()
                .withSectionType("tags")
                .withTagId(params?.tagId.toString())
                .withSportName(sportName)
                .build()
    }

    override fun inject(injector: Injector) {
        val component = injector.component() as MatchComponent
        component.inject(this)
    }

    override fun loadTeamLogo(logoUrl: String, target: ImageView) {
        glideTargets += imageLoader.loadTeamLogo(logoUrl, target)
    }

    override fun onCalendarIconClick(item: Item) {
        // The holder must send only FeedMatchItem rows here, or the cast throws. The same applies
        // to onSubscribeIconClick.
        handleCalendarClick(item as FeedMatchItem)
    }

    override fun onSubscribeIconClick(item: Item) {
        handleSubscribeClick(item as FeedMatchItem)
    }

    companion object {
        /**
         * isStandalone defaults to fromSidebar, so sidebar screens track their own start unless
         * the caller says otherwise.
         */
        fun newInstance(tournamentId: Long, tournamentTagId: Long, sportId: Long, fromSidebar: Boolean,
                        isStandalone: Boolean = fromSidebar) = TournamentFeedFragment().apply {
            this.tournamentTagId = tournamentTagId
            this.tournamentId = tournamentId
            this.sportId = sportId
            this.fromSidebar = fromSidebar
            this.isStandalone = isStandalone
        }
    }
}
