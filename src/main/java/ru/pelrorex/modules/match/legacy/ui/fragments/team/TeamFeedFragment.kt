/*
 * Shows a team's feed as an endless list that loads its first page in onCreate, before any view
 * exists. onCreate reads TeamInfo from the arguments, builds the paging params, adapter and ad
 * positioning, and wires an EndlessListDelegate to the reload, load-more and click handlers. Every
 * load goes through dataSource.getList and first cancels the previous contentSubscription, so at
 * most one request stays subscribed. Match rows route clicks to the match screen, the favorites
 * toggle or the calendar toggle. Calendar changes come back through onCalendarEventChanged, which
 * updates the matching row in place.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.target.Target

import java.util.ArrayList

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.admobadapter.AdmobAdPositioning
import ru.pelrorex.modules.core.ads.admobadapter.StaticAdBigContext
import ru.pelrorex.modules.core.calendar.CalendarDelegate
import ru.pelrorex.modules.core.calendar.CalendarEvent
import ru.pelrorex.modules.core.config.MainRouter
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory
import ru.pelrorex.modules.core.ui.delegates.list.EndlessListDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.TextSizeFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.core.util.FavoritesTaskManager
import ru.pelrorex.modules.core.util.rx.RxUtils
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.analytics.Events
import ru.pelrorex.modules.match.legacy.analytics.Screens
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.cache.TeamFeedParams
import ru.pelrorex.modules.match.legacy.cache.TeamFeedSource
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent
import ru.pelrorex.modules.match.legacy.ui.activities.MatchActivity
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchesTagFeedAdapter
import ru.pelrorex.modules.match.legacy.ui.holders.MatchViewHolderBase
import ru.pelrorex.modules.match.legacy.ui.items.team.FeedMatchItem
import ru.pelrorex.modules.match.legacy.util.MatchExtensions
import ru.pelrorex.modules.utils.CollectionUtils
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.func.Func1

import rx.Subscription

import timber.log.Timber

/**
 * Вкладка профиля команды на экране команды
 */
class TeamFeedFragment : TeamFragmentBase() {

    @Inject
    lateinit var dataSource: TeamFeedSource
    @Inject
    lateinit var router: MainRouter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var favManager: FavoritesTaskManager
    @Inject
    lateinit var calendarDelegate: CalendarDelegate
    @Inject
    lateinit var runnerFactory: IContentRunnerFactory
    @Inject
    lateinit var uiPrefs: UIPreferences

    /**
     * Created in onCreate and returned by getAdapter, so it is null until onCreate runs.
     */
    private var adapter: MatchesTagFeedAdapter? = null
    private var teamInfo: TeamInfo? = null
    /**
     * Holds the one active feed request. Each load method unsubscribes it first, so starting a
     * reload drops a pending load-more result, and the reverse.
     */
    private var contentSubscription: Subscription? = null
    /**
     * Built only when arguments are present, yet the load methods dereference it with !!. It is
     * shared and mutated in place by the paging code.
     */
    private var params: TeamFeedParams? = null
    /**
     * Gathers every image load started through the adapter's callback so onDestroyView can clear
     * them together.
     */
    private val glideTargets = ArrayList<Target<GlideDrawable>>()
    private var delegate: EndlessListDelegate<Item>? = null

    private fun handleCalendarClick(item: FeedMatchItem) {
        calendarDelegate.toggleCalendarEvent(item)
    }

    private fun handleClick(item: Item) {
        if (item is FeedItem) {
            // A clone is used so that resetting offsets and setting the ids for the opened content
            // leaves this feed's own paging state in params unchanged.
            val params = params!!.createClone()
                    .resetOffsets()
                    .setId(item.id)
                    .setPostId(item.feed.postId)
            val runner = runnerFactory.build(item, "team_feed_source_key", params, true)
            // When the factory returns no runner, nothing opens and only an error is logged.
            if (runner != null) {
                runner.run(router)
            } else {
                Timber.e("can not open content: null runner is built by %s", runnerFactory.javaClass.simpleName)
            }
        }
    }

    private fun handleSubscribeClick(item: FeedMatchItem) {
        // The row's state is flipped locally before favManager is called. Analytics are tracked
        // only when subscribing, not when unsubscribing.
        val isFavorite = item.isFavorite
        item.isFavorite = !isFavorite
        item.isAnimateStar = true
        if (isFavorite) {
            favManager.remove(MatchExtensions.toFavorite(categoryId, item, resources))
        } else {
            analytics.track(Events.SUBSCRIBE_TO_MATCH, item.id, screenName)
            favManager.add(MatchExtensions.toFavorite(categoryId, item, resources))
        }
        // Redraws the row so it shows the flipped favorite state.
        adapter?.notifyItemChanged(item)
    }

    /**
     * Loads the first page. It differs from reloadFeed only in passing false instead of true to
     * getList.
     */
    private fun loadFeed() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource.getList(params, false)
                .subscribe({ list ->
                    trackCalendarEvents(list)
                    // Only first-page results get the team's matches prepended. loadMoreFeed
                    // appends raw pages.
                    val itemList = dataSource.appendMatchesToStart(list, params)
                    delegate!!.finishLoading(itemList)
                }, { throwable -> delegate!!.handleError(throwable) })
    }

    /**
     * The paging cursor is the offset plus the last item's id and timestamp, all written into the
     * shared params before the request.
     */
    private fun loadMoreFeed(lastItem: Item?, offset: Int) {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.offset = offset
        params!!.lastItemId = lastItem!!.id
        params!!.lastItemTimestamp = lastItem.timestamp
        contentSubscription = dataSource.getList(params, false)
                .subscribe({ list ->
                    trackCalendarEvents(list)
                    // Errors here reach handleError with true, while first-page loads use the
                    // one-argument form.
                    delegate!!.finishLoadingMore(list)
                }, { throwable -> delegate!!.handleError(throwable, true) })
    }

    private fun onCalendarEventChanged(event: CalendarEvent) {
        val calendarEventId = event.calendarEventId
        // Analytics fire only when the event was added to the calendar. The row is updated either
        // way.
        if (event.isInCalendar) {
            analytics.track(Events.ADD_MATCH_TO_CALENDAR, calendarEventId, screenName)
        }
        // Looks the row up by the calendar event id. The safe cast skips rows that are missing or
        // are not match items.
        val item = adapter!!.getItem(event.calendarEventId) as? FeedMatchItem
        if (item != null) {
            item.isInCalendar = event.isInCalendar
            adapter!!.notifyItemChanged(item)
        }
    }

    /**
     * Fires the same first-page flow as loadFeed, but with true passed to getList. The delegate
     * invokes it as the reload callback.
     */
    private fun reloadFeed() {
        RxUtils.safeUnsubscribe(contentSubscription)
        params!!.resetOffsets()
        contentSubscription = dataSource.getList(params, true)
                .subscribe({ list ->
                    trackCalendarEvents(list)
                    val itemList = dataSource.appendMatchesToStart(list, params)
                    delegate!!.finishLoading(itemList)
                }, { throwable -> delegate!!.handleError(throwable) })
    }

    private fun trackCalendarEvents(list: List<Item>) {
        // Passes only the items that are CalendarEvent to calendarDelegate.trackEvent. Other item
        // types are ignored.
        CollectionUtils.perform(list, Func1 { input ->
            if (input is CalendarEvent) {
                calendarDelegate.trackEvent(input)
            }
        })
    }

    override fun getTitleResId(): Int {
        return R.string.tab_profile
    }

    override fun getTabId(): Int {
        return 0
    }

    /**
     * Loading is driven from onCreate and the delegate callbacks, not from this hook.
     */
    override fun executeRequest(forceRefresh: Boolean) {

    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return adapter
    }

    override fun inject(injector: Injector) {
        (injector.component() as LegacyMatchComponent).inject(this)
    }

    override fun getScreenName(): String? {
        // Returns null until teamInfo has been read from the arguments.
        return if (teamInfo != null) Screens.withId("team/%d/profile", teamInfo!!.id) else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the instance retained, onCreate and the load it starts run once per fragment, while
        // views are rebuilt through onCreateView and onDestroyView.
        retainInstance = true

        if (arguments != null) {
            teamInfo = arguments!!.getParcelable<TeamInfo>("team_info_arg")
            // Throws if the arguments lack a "team_info_arg" parcelable, since teamInfo is
            // dereferenced with !!.
            params = TeamFeedParams(teamInfo!!.tagId, teamInfo!!.sportId, teamInfo!!.matches)
        }

        // Pull-to-refresh and the zero and error views of the base fragment are turned off.
        setHasSwipeToRefresh(false)
        setHasZeroView(false)
        setHasErrorView(false)

        adapter = MatchesTagFeedAdapter(uiPrefs)

        val context = StaticAdBigContext(ru.pelrorex.modules.feed.R.layout.item_admob_big, appConfig.nativeAdBig)
        // Ad placement uses the companion constants: offset 4, interval 7, start position 6.
        val positioning = AdmobAdPositioning(ADMOB_OFFSET, ADMOB_INTERVAL, ADMOB_START_POSITION, context)

        // The callbacks are, in order: reload, load-more (receives the last item and the offset)
        // and item click.
        delegate = EndlessListDelegate(adapter!!,
                ACallback { this.reloadFeed() },
                { lastItem, offset -> this.loadMoreFeed(lastItem, offset) },
                { item -> this.handleClick(item) })
                .setShowAd(showAd)
                .addAdLayoutContext(context)
                .setNeedToFixCoordinatorLayoutOverscrollIssue(true)
                .setClientPositioning(positioning)

        // The delegate is created before calendarDelegate, and both are created before any view
        // exists.
        delegate!!.onCreate(compatActivity)

        calendarDelegate.onCreate(compatActivity)
        // Registers the change callback that feeds onCalendarEventChanged.
        calendarDelegate.setFrg(this).setOnCalendarEventChangedCallback { event -> onCalendarEventChanged(event) }

        adapter!!.setMatchSharedInfo(MatchViewHolderBase.SharedInfo(this.context))
                .setLoadImageCallback({ s, imageView -> glideTargets.add(imageLoader.load(s, R.drawable.img_placeholder, imageView)) })
                .setMatchCallback(object : MatchViewHolderBase.Callback {
                    override fun onMatchClick(position: Int) {
                        // This handler reads rows through the delegate, while the other two read
                        // them through the adapter. Only FeedMatchItem rows open MatchActivity.
                        if (delegate!!.getItem(position)!!.viewType == FeedMatchItem.VIEW_TYPE) {
                            MatchActivity.start(activity, delegate!!.getItem(position)!!.id)
                        }
                    }

                    override fun onSubscribeButtonClick(position: Int) {
                        if (adapter!!.getItem(position).viewType == FeedMatchItem.VIEW_TYPE) {
                            // The viewType check guards the cast to FeedMatchItem. Other row types
                            // are ignored.
                            handleSubscribeClick(adapter!!.getItem(position) as FeedMatchItem)
                        }
                    }

                    override fun onCalendarIconClick(position: Int) {
                        if (adapter!!.getItem(position).viewType == FeedMatchItem.VIEW_TYPE) {
                            handleCalendarClick(adapter!!.getItem(position) as FeedMatchItem)
                        }
                    }
                })

        // Each text size stream stays until onDestroy, as onCreate does not run again for a new
        // view of the retained instance, while loadFeed below starts before any view exists.
        uiPrefs.textSize[TextSizeFamily.TITLE]!!
                .compose(unsubscribeOnDestroy())
                .subscribe { delegate!!.onTextSizeChanged() }

        uiPrefs.textSize[TextSizeFamily.NEWS_LIST]!!
                .compose(unsubscribeOnDestroy())
                .subscribe { delegate!!.onTextSizeChanged() }

        uiPrefs.textSize[TextSizeFamily.MATERIALS_LIST]!!
                .compose(unsubscribeOnDestroy())
                .subscribe { delegate!!.onTextSizeChanged() }

        // Starts the first page now. Results go to the delegate even if no view has been attached
        // yet.
        loadFeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_list, container, false)
        // The safe call matches the nullable field, although onCreate always assigns it first.
        delegate?.onCreateView(v)
        calendarDelegate.onCreateView(v)
        return v
    }

    override fun onDestroy() {
        // Cancels any pending feed request so its callbacks do not reach the delegate after
        // destruction.
        RxUtils.safeUnsubscribe(contentSubscription)
        calendarDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        delegate!!.onDestroyView()
        calendarDelegate.onDestroyView()
        // Cancels the image loads tied to the views being destroyed.
        imageLoader.clear(glideTargets)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards only the request code and results to calendarDelegate. The permission names are
        // not passed on.
        calendarDelegate.onRequestPermissionResult(requestCode, grantResults)
    }

    companion object {

        /**
         * Passed, with the two values below, to AdmobAdPositioning in onCreate.
         */
        private val ADMOB_OFFSET = 4
        private val ADMOB_INTERVAL = 7
        private val ADMOB_START_POSITION = 6
    }
}
